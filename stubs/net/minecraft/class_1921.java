// Stand-in for Minecraft's RenderLayer: names the texture drawn.
package net.minecraft;

public abstract class class_1921 {

    public final class_2960 texture;

    protected class_1921(class_2960 texture) {
        this.texture = texture;
    }

    public static class_1921 method_23580(class_2960 texture) {
        return new class_1921(texture) {
        };
    }
}
