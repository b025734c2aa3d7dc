// Stand-in for Minecraft's EntityRenderDispatcher: the player's renderer, whose features mods register when it is built.
package net.minecraft;

import net.fabricmc.fabric.api.client.rendering.v1.LivingEntityFeatureRendererRegistrationCallback;

public class class_898 {

    /** Host: the player's renderer. */
    public final class_922<class_742, class_591<class_742>> player = new class_922<>(new class_591<>()) {
    };

    public class_898() {
        LivingEntityFeatureRendererRegistrationCallback.EVENT.invoker().registerRenderers(class_1299.field_6097, player,
                new LivingEntityFeatureRendererRegistrationCallback.RegistrationHelper() {
                    @SuppressWarnings({"unchecked", "rawtypes"})
                    public <T extends class_1309> void register(class_3887<T, ? extends class_583<T>> feature) {
                        player.addFeature((class_3887) feature);
                    }
                }, new class_5617.class_5618());
    }

    @SuppressWarnings("unchecked")
    public <E extends class_1297> class_897<? super E> method_3953(E entity) {
        // Non-player entities get null here, whereas Minecraft returns the renderer registered for
        // the entity's type.
        return entity instanceof class_742 ? (class_897<? super E>) (class_897<?>) player : null;
    }
}
