// Stand-in for Minecraft's AbstractClientPlayerEntity: a player with a skin.
package net.minecraft;

public abstract class class_742 extends class_1657 {

    private static final class_2960 SKIN = new class_2960("minecraft", "textures/entity/player/wide/steve.png");

    protected class_742(class_1937 world) {
        super(world);
    }

    public class_2960 method_3117() {
        return SKIN;
    }
}
