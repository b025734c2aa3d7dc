// Stand-in for Minecraft's StatusEffectInstance: an effect, its time left, amplifier and flags.
package net.minecraft;

public class class_1293 {

    /**
     * Public fields here; Minecraft's class keeps the effect and amplifier private behind getters.
     */
    public final class_1291 effect;
    public final int amplifier;
    /**
     * Minecraft's instance counts its own duration down in an update method; this stub has no such
     * method and leaves the field package-visible instead.
     */
    int duration;
    private final boolean ambient;
    private final boolean showParticles;
    private final boolean showIcon;

    public class_1293(class_1291 effect, int duration, int amplifier, boolean ambient, boolean showParticles,
                      boolean showIcon) {
        this.effect = effect;
        this.duration = duration;
        this.amplifier = amplifier;
        this.ambient = ambient;
        this.showParticles = showParticles;
        this.showIcon = showIcon;
    }

    public int method_5584() {
        return duration;
    }

    public boolean method_5591() {
        return ambient;
    }

    public boolean method_5581() {
        return showParticles;
    }

    public boolean method_5592() {
        return showIcon;
    }
}
