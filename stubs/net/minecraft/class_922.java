// Stand-in for Minecraft's LivingEntityRenderer: keeps its model and features, and runs the features on render.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_922<T extends class_1309, M extends class_583<T>> extends class_897<T>
        implements class_3883<T, M> {

    private final M model;
    private final List<class_3887<T, M>> features = new ArrayList<>();

    protected class_922(M model) {
        this.model = model;
    }

    public M method_4038() {
        return model;
    }

    /** Host: adds a feature renderer. */
    public void addFeature(class_3887<T, M> feature) {
        features.add(feature);
    }

    /** Host: renders the entity's features. */
    public void render(T entity, class_4587 matrices, class_4597 vertexConsumers, int light) {
        for (class_3887<T, M> feature : features) {
            feature.method_4199(matrices, vertexConsumers, light, entity, 0f, 0f, 0f, 0f, 0f, 0f);
        }
    }
}
