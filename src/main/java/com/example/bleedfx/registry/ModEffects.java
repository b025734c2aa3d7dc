/*
 * Registers one BleedingEffect under the id bleedfx:bleeding when the class initializes, and
 * exposes it through a Supplier.
 */
package com.example.bleedfx.registry;

import com.example.bleedfx.effect.BleedingEffect;

import java.util.function.Supplier;

import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

public class ModEffects {

    private static final BleedingEffect BLEEDING_EFFECT = register(
            "bleeding",
            new BleedingEffect()
    );

    private static BleedingEffect register(String name, BleedingEffect effect) {
        return class_2378.method_10230(class_7923.field_41174, new class_2960("bleedfx", name), effect);
    }

    public static final Supplier<BleedingEffect> BLEEDING = () -> BLEEDING_EFFECT;

    /**
     * Calling this initializes the class, which runs the static registration above; it does
     * nothing else.
     */
    public static void init() {}
}
