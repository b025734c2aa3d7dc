// Stand-in for Minecraft's PlayerEntityModel: one quad for the body, in the colour it is given.
package net.minecraft;

public class class_591<T extends class_1309> extends class_583<T> {

    private static final float[][] CORNERS = {{-0.25f, 0.75f}, {0.25f, 0.75f}, {0.25f, 1.5f}, {-0.25f, 1.5f}};

    public void method_2828(class_4587 matrices, class_4588 vertices, int light, int overlay, float red,
                            float green, float blue, float alpha) {
        // Draws one fixed quad of four vertices, where Minecraft's model renders each body part's
        // cuboids.
        for (float[] c : CORNERS) {
            vertices.method_22918(matrices.method_23760().method_23761(), c[0], c[1], 0f)
                    .method_1336((int) (red * 255), (int) (green * 255), (int) (blue * 255), (int) (alpha * 255))
                    .method_22913(c[0] + 0.5f, c[1] - 0.75f)
                    .method_22922(overlay)
                    .method_22916(light)
                    .method_23763(matrices.method_23760().method_23762(), 0f, 0f, 1f)
                    .method_1344();
        }
    }
}
