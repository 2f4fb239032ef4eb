// Stands in for the tooltip mod's registries: codecs by type id.
package dev.obscuria.tooltips.client.registry;

import com.mojang.serialization.Codec;
import dev.obscuria.tooltips.client.tooltip.filter.ItemFilter;
import dev.obscuria.tooltips.client.tooltip.particle.TooltipParticle;
import java.util.HashMap;
import net.minecraft.resources.ResourceLocation;

public class TooltipRegistries {
    public static final Registry<Codec<? extends ItemFilter>> ITEM_FILTER_TYPE = new Registry<>();
    public static final Registry<Codec<? extends TooltipParticle>> TOOLTIP_PARTICLE_TYPE = new Registry<>();

    public static class Registry<T> extends HashMap<ResourceLocation, T> {
        public Registry<T> key() {
            return this;
        }
    }
}
