// Stands in for DataFixerUpper's Codec: decodes Gson JSON, throwing on bad input.
package com.mojang.serialization;

import com.google.gson.JsonElement;

public interface Codec<A> {
    Codec<Integer> INT = JsonElement::getAsInt;
    Codec<Float> FLOAT = JsonElement::getAsFloat;
    Codec<String> STRING = JsonElement::getAsString;

    A decode(JsonElement json);

    default MapCodec<A> fieldOf(String name) {
        return object -> {
            // Throws; DataFixerUpper's fieldOf gives an error DataResult for missing keys.
            if (!object.has(name)) throw new IllegalArgumentException("No key " + name);
            return decode(object.get(name));
        };
    }

    default MapCodec<A> optionalFieldOf(String name, A fallback) {
        return object -> object.has(name) ? decode(object.get(name)) : fallback;
    }
}
