/*
 * Registers three BloodParticleTypes, all with overrideLimiter false, as bleedfx:wound,
 * bleedfx:drip and bleedfx:puddle in that order when the class initializes, and exposes each
 * through a Supplier.
 */
package com.example.bleedfx.registry;

import java.util.function.Supplier;

import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

public class ModParticles {

    private static final BloodParticleType WOUND_TYPE = register(
            "wound",
            new BloodParticleType(false)
    );

    private static final BloodParticleType DRIP_TYPE = register(
            "drip",
            new BloodParticleType(false)
    );

    private static final BloodParticleType PUDDLE_TYPE = register(
            "puddle",
            new BloodParticleType(false)
    );

    private static BloodParticleType register(String name, BloodParticleType type) {
        return class_2378.method_10230(class_7923.field_41180, new class_2960("bleedfx", name), type);
    }

    /**
     * The Supplier reads the field on each call, so it returns the instance registered once at
     * class initialization.
     */
    public static final Supplier<BloodParticleType> WOUND = () -> WOUND_TYPE;

    public static final Supplier<BloodParticleType> DRIP = () -> DRIP_TYPE;

    public static final Supplier<BloodParticleType> PUDDLE = () -> PUDDLE_TYPE;

    /**
     * Calling this runs the static registrations above; it has no body of its own.
     */
    public static void init() {}
}
