// Stand-in for Minecraft's Particle: ages, falls, moves by its velocity (no collision) and dies at its max age.
package net.minecraft;

public abstract class class_703 {

    protected final class_638 field_3851;
    protected double field_3874;
    protected double field_3854;
    protected double field_3871;
    protected double field_3852;
    protected double field_3869;
    protected double field_3850;
    protected int field_3866;
    /**
     * Fixed at 20 in this stub, whereas Minecraft randomizes a particle's default max age.
     */
    protected int field_3847 = 20;
    protected float field_3844;
    protected boolean field_3843;
    protected final class_5819 field_3840 = class_5819.create();
    /** Host: the colour and alpha set by the particle. */
    public float red = 1f;
    public float green = 1f;
    public float blue = 1f;
    public float alpha = 1f;

    protected class_703(class_638 world, double x, double y, double z) {
        this.field_3851 = world;
        this.field_3874 = x;
        this.field_3854 = y;
        this.field_3871 = z;
    }

    public void method_3070() {
        if (field_3866++ >= field_3847) {
            method_3085();
            return;
        }
        // Unlike Minecraft, this stub never scales velocity by a damping multiplier after moving.
        field_3869 -= 0.04 * field_3844;
        field_3874 += field_3852;
        field_3854 += field_3869;
        field_3871 += field_3850;
    }

    public void method_3084(float red, float green, float blue) {
        this.red = red;
        this.green = green;
        this.blue = blue;
    }

    public void method_3083(float alpha) {
        this.alpha = alpha;
    }

    public void method_3085() {
        field_3843 = true;
    }

    public abstract class_3999 method_18122();
}
