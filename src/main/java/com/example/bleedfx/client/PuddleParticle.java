/*
 * Places a floor decal without drawing a sprite. The constructor searches straight down from the
 * spawn block for a block whose top face is solid. It then asks DecalManager for a decal on that
 * face, passing true as the last argument, and removes the particle at once. Provider forwards
 * only the color from BloodParticleOptions, so velocity and sprites are not used.
 */
package com.example.bleedfx.client;

import com.example.bleedfx.registry.BloodParticleOptions;

import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_3999;
import net.minecraft.class_4002;
import net.minecraft.class_4003;
import net.minecraft.class_638;
import net.minecraft.class_703;
import net.minecraft.class_707;

/** Particle that spawns a large decal on the floor (death puddle). */
public class PuddleParticle extends class_4003 {

  public PuddleParticle(
      class_638 level, double x, double y, double z, class_4002 sprites, int color) {
    super(level, x, y, z);
    // Zero size and a one-tick lifetime keep the particle itself from showing.
    this.field_17867 = 0f;
    this.field_3847 = 1;
    // the puddle is planted straight on the floor: we find the surface below the particle
    class_2338.class_2339 cursor = class_2338.method_49637(x, y, z).method_25503();
    // Checks at most 12 blocks, starting with the block that holds the spawn point. For example, a
    // spawn at y = 70.4 checks y = 70 down to y = 59. If none of them has a solid top face, no
    // decal is made.
    for (int i = 0; i < 12; i++) {
      if (level.method_8320(cursor).method_26206(level, cursor, class_2350.field_11036)) {
        DecalManager.get().addDecal(level, cursor.method_10062(), class_2350.field_11036, color, true);
        break;
      }
      cursor.method_10100(0, -1, 0);
    }
    // Removed whether or not a surface was found.
    this.method_3085();
  }

  @Override
  public class_3999 method_18122() {
    return class_3999.field_17832;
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
      return new PuddleParticle(level, x, y, z, sprites, options.getColor());
    }
  }
}
