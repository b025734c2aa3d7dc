/*
 * Subclasses class_2400 with a public constructor and makes method_10295 delegate to the
 * superclass method_29140.
 */
package com.example.bleedfx.registry;

import net.minecraft.class_2396;
import net.minecraft.class_2400;

public class PublicSimpleParticleType extends class_2400 {
    
    public PublicSimpleParticleType(boolean overrideLimiter) {
        // The overrideLimiter flag goes to the superclass constructor unchanged.
        super(overrideLimiter);
    }
    
    @Override
    public class_2396 method_10295() {
        return super.method_29140();
    }
}
