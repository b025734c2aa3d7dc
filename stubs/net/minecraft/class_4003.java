// Stand-in for Minecraft's SpriteBillboardParticle: a scale and a sprite from its provider.
package net.minecraft;

public abstract class class_4003 extends class_703 {

    /**
     * Fixed here; the game randomizes each particle's scale.
     */
    protected float field_17867 = 0.1f;
    /** Host: the sprite shown. */
    public class_2960 sprite;

    protected class_4003(class_638 world, double x, double y, double z) {
        super(world, x, y, z);
    }

    public void method_18142(class_4002 sprites) {
        sprite = sprites.getSprite(field_3866, field_3847);
    }
}
