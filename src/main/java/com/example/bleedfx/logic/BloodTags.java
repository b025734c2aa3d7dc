package com.example.bleedfx.logic;

import net.minecraft.class_1299;
import net.minecraft.class_2960;
import net.minecraft.class_6862;
import net.minecraft.class_7924;

/** Entity type tags filled by data pack JSONs. */
public final class BloodTags {
  private BloodTags() {}

  /** Entity types that neither splatter nor bleed. */
  public static final class_6862<class_1299<?>> IGNORES_BLEEDING =
      class_6862.method_40092(
          class_7924.field_41266,
          new class_2960("bleedfx", "ignores_bleeding"));

  /** Entity types that start bleeding more easily (halved damage threshold). */
  public static final class_6862<class_1299<?>> INCREASED_SUSCEPTIBILITY =
      class_6862.method_40092(
          class_7924.field_41266,
          new class_2960("bleedfx", "increased_bleed_susceptibility"));
}
