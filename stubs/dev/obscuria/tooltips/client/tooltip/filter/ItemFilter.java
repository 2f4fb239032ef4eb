// Stands in for the tooltip mod's ItemFilter.
package dev.obscuria.tooltips.client.tooltip.filter;

import com.mojang.serialization.Codec;
import net.minecraft.world.item.ItemStack;

public interface ItemFilter {
    boolean test(ItemStack stack);

    Codec<? extends ItemFilter> codec();
}
