// Stands in for DataFixerUpper's RecordCodecBuilder: builds a record from decoded fields.
package com.mojang.serialization.codecs;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import java.util.function.Function;

public final class RecordCodecBuilder {
    public static <O> Codec<O> create(Function<Instance<O>, Codec<O>> builder) {
        return builder.apply(new Instance<>());
    }

    public static final class Instance<O> {
        public <A> P1<O, A> group(MapCodec<A> a) {
            // Decodes only and ignores the instance; DataFixerUpper's record codecs also encode,
            // through each field's forGetter.
            return (instance, constructor) -> json -> constructor.apply(a.decode(json.getAsJsonObject()));
        }

        public <A, B, C, D, E> P5<O, A, B, C, D, E> group(MapCodec<A> a, MapCodec<B> b, MapCodec<C> c, MapCodec<D> d, MapCodec<E> e) {
            return (instance, constructor) -> json -> {
                final var o = json.getAsJsonObject();
                return constructor.apply(a.decode(o), b.decode(o), c.decode(o), d.decode(o), e.decode(o));
            };
        }
    }

    public interface P1<O, A> {
        Codec<O> apply(Instance<O> instance, Function<A, O> constructor);
    }

    public interface P5<O, A, B, C, D, E> {
        Codec<O> apply(Instance<O> instance, Function5<A, B, C, D, E, O> constructor);
    }

    public interface Function5<A, B, C, D, E, O> {
        O apply(A a, B b, C c, D d, E e);
    }
}
