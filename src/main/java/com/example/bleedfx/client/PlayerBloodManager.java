package com.example.bleedfx.client;

import com.example.bleedfx.BloodConfig;

import net.minecraft.class_310;
import net.minecraft.class_746;

/**
 * Tracks a client-side blood intensity for the local player: lost health raises it and it decays
 * every tick. {@link PlayerBloodLayer} uses it to tint the player model.
 */
public final class PlayerBloodManager {
  private static float bloodIntensity;
  private static float lastHealth = -1f;

  private PlayerBloodManager() {}

  public static void clientTick() {
    class_310 mc = class_310.method_1551();
    class_746 player = mc.field_1724;
    BloodConfig cfg = BloodConfig.get();
    if (player == null || !cfg.player_skin_splatter) {
      bloodIntensity = 0f;
      lastHealth = -1f;
      return;
    }
    float health = player.method_6032();
    if (lastHealth >= 0f && health < lastHealth) {
      // if the player took damage, we add intensity proportional to the damage dealt
      float delta = lastHealth - health;
      bloodIntensity = Math.min(1f, bloodIntensity + delta * 0.08f);
    }
    lastHealth = health;
    // we fade over time (intensity decays gradually)
    bloodIntensity = Math.max(0f, bloodIntensity - 0.016f);
  }

  /** Current blood intensity, used by the layer to regulate the alpha of the dark shadow. */
  public static float getIntensity() {
    return bloodIntensity;
  }

  public static void clear() {
    bloodIntensity = 0f;
    lastHealth = -1f;
  }
}
