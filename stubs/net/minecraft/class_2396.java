// Stand-in for Minecraft's ParticleType: keeps the factory that reads its effect back.
package net.minecraft;

import com.mojang.serialization.Codec;

public abstract class class_2396<T extends class_2394> {

    final class_2394.class_2395<T> factory;

    protected class_2396(boolean alwaysShow, class_2394.class_2395<T> factory) {
        this.factory = factory;
    }

    public abstract Codec<T> method_29138();
}
