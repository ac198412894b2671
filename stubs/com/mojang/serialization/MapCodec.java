// Stand-in for DataFixerUpper's MapCodec: a codec for one named field of a JSON object.
package com.mojang.serialization;

import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.function.Function;

public final class MapCodec<A> {
    private final String name;
    private final Codec<A> codec;

    MapCodec(String name, Codec<A> codec) {
        this.name = name;
        this.codec = codec;
    }

    /** The field of a record of type O, read from the record by getter. */
    public <O> RecordCodecBuilder<O, A> forGetter(Function<O, A> getter) {
        return new RecordCodecBuilder<>(
            (record, json) -> json.add(name, codec.encode(getter.apply(record))),
            json -> codec.decode(json.get(name)));
    }
}
