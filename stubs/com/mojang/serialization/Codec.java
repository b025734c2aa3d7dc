// Stand-in for DataFixerUpper's Codec: only made and handed on, never encoding or decoding.
package com.mojang.serialization;

import com.mojang.serialization.codecs.PrimitiveCodec;

import java.util.function.Function;

public interface Codec<A> {

    PrimitiveCodec<Integer> INT = new PrimitiveCodec<>() {
    };

    default <S> Codec<S> xmap(Function<? super A, ? extends S> to, Function<? super S, ? extends A> from) {
        return new Codec<>() {
        };
    }
}
