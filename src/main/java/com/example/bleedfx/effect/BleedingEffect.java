package com.example.bleedfx.effect;

import com.example.bleedfx.logic.MobBloodColors;
import com.example.bleedfx.registry.BloodParticleOptions;
import com.example.bleedfx.registry.ModParticles;

import net.minecraft.class_1291;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1309;
import net.minecraft.class_3218;
import net.minecraft.class_4081;
import net.minecraft.class_5819;

/**
 * The Bleeding effect drips blood from the affected entity.
 *
 * Tuning: an amplifier of 0 bleeds more slowly (one tick every 12 ticks), an amplifier of 1
 * every 8 ticks, higher amplifiers bleed fast (one tick every 4 ticks).
 */
public class BleedingEffect extends class_1291 {

  public BleedingEffect() {
    super(class_4081.field_18272, 0xA01010);
  }

  private static int intervalFor(int amplifier) {
    return switch (amplifier) {
      case 0 -> 12;
      case 1 -> 8;
      default -> 4;
    };
  }

  // activate every 12 ticks at amplifier 0, every 4 at amplifier 2 and above
  @Override
  public boolean method_5552(int duration, int amplifier) {
    return duration % intervalFor(amplifier) == 0;
  }

  @Override
  public void method_5572(class_1309 entity, int amplifier) {
    if (entity.method_37908().field_9236) return;
    if (!(entity.method_37908() instanceof class_3218 serverLevel)) return;
    // regeneration shortens the bleeding
    class_1293 regen = entity.method_6112(class_1294.field_5924);
    if (regen != null) {
      class_1293 self = entity.method_6112(this);
      if (self != null) {
        // each effect tick under regeneration removes three intervals from the remaining time
        int remaining = self.method_5584();
        int newDuration = Math.max(0, remaining - intervalFor(amplifier) * 3);
        if (newDuration <= 0) {
          // the bleeding expires on its own
          entity.method_6016(this);
          return;
        }
        // rebuild: we create a new instance by reusing the current params
        entity.method_26082(
            new class_1293(
                this, newDuration, amplifier, self.method_5591(), self.method_5581(), self.method_5592()),
            entity);
      }
    }
    // a single drip falls near the entity's feet
    class_5819 random = entity.method_6051();
    double x = entity.method_23317() + (random.method_43058() - 0.5) * entity.method_17681();
    double y = entity.method_23318() + 0.1;
    double z = entity.method_23321() + (random.method_43058() - 0.5) * entity.method_17681();
    int color = MobBloodColors.forEntity(entity);
    BloodParticleOptions dripOpts =
        new BloodParticleOptions(ModParticles.DRIP.get(), color);
    serverLevel.method_14199(dripOpts, x, y, z, 0, 0.0, -0.05, 0.0, 0.0);
  }
}
