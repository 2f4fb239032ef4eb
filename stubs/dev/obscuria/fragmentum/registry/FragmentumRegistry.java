// Stands in for Fragmentum's registrar: puts values into the registry a key names.
package dev.obscuria.fragmentum.registry;

import java.util.Map;
import java.util.function.Supplier;
import net.minecraft.resources.ResourceLocation;

public class FragmentumRegistry {
    public static FragmentumRegistry registrar(String modId) {
        return new FragmentumRegistry();
    }

    public <T> void register(Map<ResourceLocation, T> key, ResourceLocation id, Supplier<T> value) {
        key.put(id, value.get());
    }
}
