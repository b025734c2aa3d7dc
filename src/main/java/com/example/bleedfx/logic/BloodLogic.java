package com.example.bleedfx.logic;

import com.example.bleedfx.BloodConfig;
import com.example.bleedfx.registry.BloodParticleOptions;
import com.example.bleedfx.registry.ModEffects;
import com.example.bleedfx.registry.ModParticles;

import net.minecraft.class_1267;
import net.minecraft.class_1282;
import net.minecraft.class_1293;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_5819;

/** Main entry point for blood logic: splatter, particles, sounds, bleeding effect. */
public final class BloodLogic {

  private BloodLogic() {}

  /**
   * Spawns blood particles, plays the squelch sound and may apply bleeding when a living entity
   * takes damage. Runs on the server only.
   */
  public static void onDamage(class_1309 victim, class_1282 source, float amount) {
    BloodConfig cfg = BloodConfig.get();
    if (!cfg.enable_mod || amount <= 0f) return;
    if (victim.method_37908().field_9236) return;
    if (!(victim.method_37908() instanceof class_3218 level)) return;

    if (isSuppressedFor(victim, cfg)) return;
    if (victim.method_5864().method_20210(BloodTags.IGNORES_BLEEDING)) return;

    int bloodColor =
        cfg.mob_specific_blood_colors ? MobBloodColors.forEntity(victim) : MobBloodColors.DEFAULT_RED;
    double mult = cfg.wound_blood_particle_multiplier;
    class_5819 rng = victim.method_6051();

    // 1. hurt sound: we scale the volume with the amount of damage dealt
    if (cfg.squelch_sound_volume > 0) {
      float vol = (float) Math.min(1.0, cfg.squelch_sound_volume * (0.5 + clamped(amount) / 40.0));
      float pitch = 0.7f + rng.method_43057() * 0.4f;
      level.method_43128(
          null,
          victim.method_23317(),
          victim.method_23318(),
          victim.method_23321(),
          class_3417.field_15194,
          class_3419.field_15248,
          vol,
          pitch);
    }

    // 2. wound particles: small drops that spurt live on the spot
    int woundCount = (int) Math.max(1, Math.round(clamped(amount) * 1.5 * mult));
    BloodParticleOptions woundOpts =
        new BloodParticleOptions(ModParticles.WOUND.get(), bloodColor);
    for (int i = 0; i < woundCount; i++) {
      double vx = (rng.method_43058() - 0.5) * 0.35;
      double vy = rng.method_43058() * 0.25 + 0.05;
      double vz = (rng.method_43058() - 0.5) * 0.35;
      level.method_14199(
          woundOpts,
          victim.method_23317(),
          victim.method_23318() + victim.method_17682() * 0.6,
          victim.method_23321(),
          0,
          vx,
          vy,
          vz,
          0.0);
    }

    // 3. droplets that "paint" decals on nearby surfaces
    if (rng.method_43058() < cfg.splatter_chance) {
      int splatCount = (int) Math.max(1, Math.round(clamped(amount) * mult));
      BloodParticleOptions dripOpts =
          new BloodParticleOptions(ModParticles.DRIP.get(), bloodColor);
      for (int i = 0; i < splatCount; i++) {
        double angle = rng.method_43058() * Math.PI * 2;
        double speed = 0.12 + rng.method_43058() * 0.18;
        double vx = Math.cos(angle) * speed;
        double vy = 0.12 + rng.method_43058() * 0.18;
        double vz = Math.sin(angle) * speed;
        level.method_14199(
            dripOpts,
            victim.method_23317(),
            victim.method_23318() + victim.method_17682() * 0.5,
            victim.method_23321(),
            0,
            vx,
            vy,
            vz,
            0.0);
      }
    }

    // 4. bleeding effect
    double threshold = cfg.bleed_damage_threshold;
    if (victim.method_5864().method_20210(BloodTags.INCREASED_SUSCEPTIBILITY)) {
      threshold *= 0.5; // half the damage is enough to start bleeding
    }
    if (amount >= threshold) {
      // amplifier by damage: 9 and above gives 2, 6.5 and above gives 1, otherwise 0
      int amp = amount >= 9f ? 2 : (amount >= 6.5f ? 1 : 0);
      int time = 2400;
      victim.method_26082(
          new class_1293(ModEffects.BLEEDING.get(), time, amp, false, true, true), victim);
    }
  }

  /**
   * Blood burst when the victim dies: radial drips, a wound spray and, if enabled, a puddle on
   * the ground.
   */
  public static void onDeath(class_1309 victim, class_1282 source) {
    BloodConfig cfg = BloodConfig.get();
    if (!cfg.enable_mod) return;
    if (victim.method_37908().field_9236) return;
    if (!(victim.method_37908() instanceof class_3218 level)) return;
    if (isSuppressedFor(victim, cfg)) return;
    if (victim.method_5864().method_20210(BloodTags.IGNORES_BLEEDING)) return;

    int bloodColor =
        cfg.mob_specific_blood_colors ? MobBloodColors.forEntity(victim) : MobBloodColors.DEFAULT_RED;
    int puddleColor =
        cfg.mob_specific_blood_colors
            ? MobBloodColors.puddleColorFor(victim)
            : MobBloodColors.PUDDLE_DARK_RED;
    class_5819 rng = victim.method_6051();

    // the burst leaves from the center of the body and disperses in all directions
    double cx = victim.method_23317();
    double cy = victim.method_23318() + victim.method_17682() * 0.5;
    double cz = victim.method_23321();
    int dripCount = 18;
    BloodParticleOptions dripOpts =
        new BloodParticleOptions(ModParticles.DRIP.get(), bloodColor);
    for (int i = 0; i < dripCount; i++) {
      double angle = rng.method_43058() * Math.PI * 2;
      double speed = 0.1 + rng.method_43058() * 0.28;
      level.method_14199(
          dripOpts,
          cx,
          cy,
          cz,
          0,
          Math.cos(angle) * speed,
          0.1 + rng.method_43058() * 0.2,
          Math.sin(angle) * speed,
          0.0);
    }

    // some small drops that spurt in the air before collapsing
    int woundCount = 12;
    BloodParticleOptions woundOpts =
        new BloodParticleOptions(ModParticles.WOUND.get(), bloodColor);
    for (int i = 0; i < woundCount; i++) {
      level.method_14199(
          woundOpts,
          cx,
          cy,
          cz,
          0,
          (rng.method_43058() - 0.5) * 0.5,
          rng.method_43058() * 0.4,
          (rng.method_43058() - 0.5) * 0.5,
          0.0);
    }

    // death puddle: a single particle that the client converts into a planted decal
    if (cfg.enable_death_puddles) {
      BloodParticleOptions puddleOpts =
          new BloodParticleOptions(ModParticles.PUDDLE.get(), puddleColor);
      level.method_14199(puddleOpts, cx, victim.method_23318() + 0.05, cz, 0, 0.0, 0.0, 0.0, 0.0);
    }
  }

  private static boolean isSuppressedFor(class_1309 entity, BloodConfig cfg) {
    if (cfg.creative_disable && entity instanceof class_1657 p && p.method_7337()) return true;
    if (cfg.peaceful_mode_disable && entity.method_37908().method_8407() == class_1267.field_5801) {
      return true;
    }
    return false;
  }

  private static float clamped(float amount) {
    return Math.max(0f, Math.min(amount, 20f));
  }
}
