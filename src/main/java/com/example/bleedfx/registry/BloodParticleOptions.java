/*
 * Carries one int color for a particle type and converts it between four forms: an int in a
 * buffer, a decimal string, parsed text and an integer codec. Each instance keeps the type it was
 * built with.
 */
package com.example.bleedfx.registry;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.serialization.Codec;

import net.minecraft.class_2394;
import net.minecraft.class_2396;
import net.minecraft.class_2540;

public class BloodParticleOptions implements class_2394 {

    private final class_2396<BloodParticleOptions> type;
    private final int color;

    public BloodParticleOptions(class_2396<BloodParticleOptions> type, int color) {
        this.type = type;
        this.color = color;
    }

    public int getColor() {
        return color;
    }

    @Override
    public class_2396<?> method_10295() {
        return type;
    }

    @Override
    public void method_10294(class_2540 buffer) {
        // Written as one raw int, so method_10297 must read back exactly one int.
        buffer.writeInt(color);
    }

    @Override
    public String method_10293() {
        // Color 9044739 gives "9044739", with no leading space.
        return Integer.toString(color);
    }

    public static final class_2394.class_2395<BloodParticleOptions> DESERIALIZER = new class_2394.class_2395<>() {

        @Override
        public BloodParticleOptions method_10296(class_2396<BloodParticleOptions> type, StringReader reader) throws CommandSyntaxException {
            // The text must start with a space before the number, and readInt throws on
            // non-numeric input.
            reader.expect(' ');
            return new BloodParticleOptions(type, reader.readInt());
        }

        @Override
        public BloodParticleOptions method_10297(class_2396<BloodParticleOptions> type, class_2540 buffer) {
            return new BloodParticleOptions(type, buffer.readInt());
        }
    };

    public static Codec<BloodParticleOptions> codecFor(class_2396<BloodParticleOptions> type) {
        return Codec.INT.xmap(
                color -> new BloodParticleOptions(type, color),
                BloodParticleOptions::getColor
        );
    }
}
