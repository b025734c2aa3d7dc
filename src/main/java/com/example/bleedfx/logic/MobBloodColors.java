package com.example.bleedfx.logic;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

/** Blood palette per mob. Values are 24-bit RGBs without alpha. */
public final class MobBloodColors {
  /** Default blood color of the mod. */
  public static final int DEFAULT_RED = 0xA00F0F;

  /** Darker red used for the death puddles. */
  public static final int PUDDLE_DARK_RED = 0x8A1212;

  private static final Map<class_2960, Integer> COLORS = new HashMap<>();

  static {
    // green
    put("minecraft:slime", 0x3FA535);
    // vivid cyan, clearly distinct from the default red
    put("minecraft:guardian", 0x0097A7);
    // deep dark cyan, darker than the base guardian
    put("minecraft:elder_guardian", 0x006978);
    // brown
    put("minecraft:sniffer", 0x8B6F47);
  }

  private MobBloodColors() {}

  private static void put(String id, int color) {
    COLORS.put(new class_2960(id), color);
  }

  /** Returns the defined color, or DEFAULT_RED if the entity is not in the map. */
  public static int forEntity(class_1309 entity) {
    if (entity == null) return DEFAULT_RED;
    class_1299<?> type = entity.method_5864();
    class_2960 key = class_7923.field_41177.method_10221(type);
    if (key != null && COLORS.containsKey(key)) {
      return COLORS.get(key);
    }
    return DEFAULT_RED;
  }

  /**
   * Returns a darker "dried" variant of the base color (used for the death puddle, which is
   * less saturated than the fresh splatter).
   */
  public static int puddleColorFor(class_1309 entity) {
    int base = forEntity(entity);
    int r = (base >> 16) & 0xFF;
    int g = (base >> 8) & 0xFF;
    int b = base & 0xFF;
    // we darken the base by 25% to obtain the "dried blood" shade
    r = (int) (r * 0.75);
    g = (int) (g * 0.75);
    b = (int) (b * 0.75);
    return (r << 16) | (g << 8) | b;
  }
}
