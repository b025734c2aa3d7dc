/*
 * Wires BloodParticleOptions into the base type: the constructor hands the superclass the text and
 * buffer deserializer and builds a codec bound to this instance, which method_29138 returns.
 */
package com.example.bleedfx.registry;

import com.mojang.serialization.Codec;

import net.minecraft.class_2396;

public class BloodParticleType extends class_2396<BloodParticleOptions> {

    private final Codec<BloodParticleOptions> codec;

    public BloodParticleType(boolean overrideLimiter) {
        super(overrideLimiter, BloodParticleOptions.DESERIALIZER);
        this.codec = BloodParticleOptions.codecFor(this);
    }

    @Override
    public Codec<BloodParticleOptions> method_29138() {
        return codec;
    }
}
