// Stand-in for DataFixerUpper's Codec, which no registry here serves: encodes a value to JSON and
// decodes it back, through Gson.
package com.mojang.serialization;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;

public interface Codec<A> {
    Codec<Integer> INT = new Codec<>() {
        @Override public JsonElement encode(Integer value) { return new JsonPrimitive(value); }
        @Override public Integer decode(JsonElement json) { return json.getAsInt(); }
    };

    JsonElement encode(A value);

    A decode(JsonElement json);

    /** This codec as the named field of an object. */
    default MapCodec<A> fieldOf(String name) {
        return new MapCodec<>(name, this);
    }
}
