// Stand-in for DataFixerUpper's PrimitiveCodec.
package com.mojang.serialization.codecs;

import com.mojang.serialization.Codec;

/**
 * Empty here; the real interface declares read and write.
 */
public interface PrimitiveCodec<A> extends Codec<A> {
}
