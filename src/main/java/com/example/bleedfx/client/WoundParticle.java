/*
 * Client particle for a short spurt from a wound. It moves with the velocity it is spawned with,
 * updates its sprite frame by age each tick, and lowers its alpha linearly toward zero over its
 * lifetime. The nested Provider creates one per spawn request, coloring it from
 * BloodParticleOptions.
 */
package com.example.bleedfx.client;

import com.example.bleedfx.registry.BloodParticleOptions;

import net.minecraft.class_3999;
import net.minecraft.class_4002;
import net.minecraft.class_4003;
import net.minecraft.class_638;
import net.minecraft.class_703;
import net.minecraft.class_707;

/** Small short-lived particle that spurts from a wound. */
public class WoundParticle extends class_4003 {

  private final class_4002 sprites;

  public WoundParticle(
      class_638 level,
      double x,
      double y,
      double z,
      class_4002 sprites,
      int color,
      double vx,
      double vy,
      double vz) {
    super(level, x, y, z);
    this.sprites = sprites;
    this.field_3852 = vx;
    this.field_3869 = vy;
    this.field_3850 = vz;
    // Lifetime is 12 plus a random term. If the call yields 0 to 7, it spans 12 to 19 ticks, much
    // shorter than a drip.
    this.field_3847 = 12 + this.field_3840.method_43048(8);
    this.field_3844 = 0.75f;
    this.field_17867 = 0.08f + this.field_3840.method_43057() * 0.05f;
    // Same 0xRRGGBB unpacking as the drip. For example, 0xFF0000 gives (1, 0, 0).
    float r = ((color >> 16) & 0xFF) / 255f;
    float g = ((color >> 8) & 0xFF) / 255f;
    float b = (color & 0xFF) / 255f;
    this.method_3084(r, g, b);
    this.method_18142(sprites);
  }

  @Override
  public void method_3070() {
    super.method_3070();
    // update the sprite frame for the current age
    this.method_18142(sprites);
    // fade more and more toward the end of life
    float fade = 1f - ((float) this.field_3866 / this.field_3847);
    // The clamp keeps alpha from going negative if age passes the lifetime before removal.
    this.method_3083(Math.max(0f, fade));
  }

  @Override
  public class_3999 method_18122() {
    return class_3999.field_17829;
  }

  public static class Provider implements class_707<BloodParticleOptions> {
    private final class_4002 sprites;

    public Provider(class_4002 sprites) {
      this.sprites = sprites;
    }

    @Override
    public class_703 method_3090(
        BloodParticleOptions options,
        class_638 level,
        double x,
        double y,
        double z,
        double vx,
        double vy,
        double vz) {
      return new WoundParticle(
          level, x, y, z, sprites, options.getColor(), vx, vy, vz);
    }
  }
}
