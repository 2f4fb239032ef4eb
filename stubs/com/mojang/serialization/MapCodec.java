// Stands in for DataFixerUpper's MapCodec: decodes one field of a JSON object.
package com.mojang.serialization;

import com.google.gson.JsonObject;
import java.util.function.Function;

public interface MapCodec<A> {
    A decode(JsonObject object);

    /**
     * The getter is ignored, as nothing here encodes.
     */
    default <O> MapCodec<A> forGetter(Function<O, A> getter) {
        return this;
    }
}
