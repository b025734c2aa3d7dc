/*
 * Client particle for a blood droplet that moves under its spawn velocity and, on each tick,
 * traces a ray along the path it just travelled. On the first block face that ray meets, it asks
 * DecalManager for a stain in its own color and removes itself once the stain is accepted. The
 * nested Provider builds one droplet per spawn request, taking the color from BloodParticleOptions
 * and passing along its sprite set.
 */
package com.example.bleedfx.client;

import com.example.bleedfx.registry.BloodParticleOptions;

import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_239;
import net.minecraft.class_243;
import net.minecraft.class_3959;
import net.minecraft.class_3965;
import net.minecraft.class_3999;
import net.minecraft.class_4002;
import net.minecraft.class_4003;
import net.minecraft.class_638;
import net.minecraft.class_703;
import net.minecraft.class_707;

/** Droplet that flies from the source and "paints" a decal on the first solid surface it hits. */
public class DripParticle extends class_4003 {

  private final class_4002 sprites;
  private final int color;
  /**
   * Set true only when DecalManager accepts a decal. After that, no more raycasts run.
   */
  private boolean painted;
  /**
   * Position at the start of the current tick, used as the start point of the traced segment.
   */
  private double prevX, prevY, prevZ;

  public DripParticle(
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
    this.color = color;
    this.field_3852 = vx;
    this.field_3869 = vy;
    this.field_3850 = vz;
    // Lifetime in ticks is 60 plus a random term. If the call yields 0 to 29, the lifetime spans
    // 60 to 89.
    this.field_3847 = 60 + this.field_3840.method_43048(30);
    this.field_3844 = 1.1f;
    this.field_17867 = 0.07f + this.field_3840.method_43057() * 0.03f;
    // Unpacks a 0xRRGGBB color into 0..1 channels. For example, 0x8A0303 gives r = 138/255 ≈ 0.54
    // and g = b = 3/255 ≈ 0.01. Bits above the red byte are ignored.
    float r = ((color >> 16) & 0xFF) / 255f;
    float g = ((color >> 8) & 0xFF) / 255f;
    float b = (color & 0xFF) / 255f;
    this.method_3084(r, g, b);
    this.method_18142(sprites);
    // Seeded with the spawn point so the first tick traces from where the droplet appeared.
    this.prevX = x;
    this.prevY = y;
    this.prevZ = z;
  }

  @Override
  public void method_3070() {
    // Captured before super moves the particle, so the from and to points cover exactly this
    // tick's movement.
    prevX = field_3874;
    prevY = field_3854;
    prevZ = field_3871;
    super.method_3070();
    // update the sprite frame for the current age
    this.method_18142(sprites);
    if (painted || this.field_3843) return;
    // raycast from the previous to the current position to find the decal surface
    class_243 from = new class_243(prevX, prevY, prevZ);
    class_243 to = new class_243(field_3874, field_3854, field_3871);
    class_3965 hit =
        field_3851.method_17742(
            new class_3959(
                from,
                to,
                class_3959.class_3960.field_17558,
                class_3959.class_242.field_1348,
                null));
    // Only a block hit produces a decal. On a miss, the droplet keeps flying and tries again next
    // tick.
    if (hit != null && hit.method_17783() == class_239.class_240.field_1332) {
      class_2338 support = hit.method_17777();
      class_2350 face = hit.method_17780();
      // If the manager refuses, painted stays false and the next tick traces its new segment and
      // tries again.
      painted = DecalManager.get().addDecal(field_3851, support, face, color, false);
      if (painted) {
        // the droplet leaves a stain and vanishes
        this.method_3085();
      }
    }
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
      return new DripParticle(
          level, x, y, z, sprites, options.getColor(), vx, vy, vz);
    }
  }
}
