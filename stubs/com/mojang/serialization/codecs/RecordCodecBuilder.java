// Stand-in for DataFixerUpper's RecordCodecBuilder: builds the codec of a record from the codecs
// of its fields, each written to and read from its own field of one JSON object.
package com.mojang.serialization.codecs;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mojang.serialization.Codec;

import java.util.function.BiConsumer;
import java.util.function.BiFunction;
import java.util.function.Function;

public final class RecordCodecBuilder<O, F> {
    private final BiConsumer<O, JsonObject> writer;
    private final Function<JsonObject, F> reader;

    public RecordCodecBuilder(BiConsumer<O, JsonObject> writer, Function<JsonObject, F> reader) {
        this.writer = writer;
        this.reader = reader;
    }

    /**
     * DataFixerUpper's codecs work through DynamicOps and report failures as DataResult errors.
     * This stub's codec handles only Gson JSON, and decoding a non-object throws from
     * getAsJsonObject.
     */
    public static <O> Codec<O> create(Function<Instance<O>, RecordCodecBuilder<O, O>> builder) {
        RecordCodecBuilder<O, O> record = builder.apply(new Instance<>());
        return new Codec<>() {
            @Override
            public JsonElement encode(O value) {
                JsonObject json = new JsonObject();
                record.writer.accept(value, json);
                return json;
            }

            @Override
            public O decode(JsonElement json) {
                return record.reader.apply(json.getAsJsonObject());
            }
        };
    }

    public static final class Instance<O> {
        public <F1, F2> Group2<O, F1, F2> group(RecordCodecBuilder<O, F1> first, RecordCodecBuilder<O, F2> second) {
            return new Group2<>(first, second);
        }
    }

    public record Group2<O, F1, F2>(RecordCodecBuilder<O, F1> first, RecordCodecBuilder<O, F2> second) {
        public RecordCodecBuilder<O, O> apply(Instance<O> instance, BiFunction<F1, F2, O> constructor) {
            return new RecordCodecBuilder<>(
                (record, json) -> {
                    first.writer.accept(record, json);
                    second.writer.accept(record, json);
                },
                json -> constructor.apply(first.reader.apply(json), second.reader.apply(json)));
        }
    }
}
