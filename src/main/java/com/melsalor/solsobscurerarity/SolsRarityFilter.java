/*
 * Supplies an item filter, decoded from one "rarity" string, that tooltip data can use to select
 * stacks by their Sol's Item Rarity tier. register() puts the codec under the "sols_rarity" filter
 * type, which is how tooltip data names this filter.
 */
package com.melsalor.solsobscurerarity;

import com.itemrarity.rarity.ItemRarityTier;
import com.itemrarity.rarity.RarityManager;
import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import dev.obscuria.fragmentum.registry.FragmentumRegistry;
import dev.obscuria.tooltips.client.registry.TooltipRegistries;
import dev.obscuria.tooltips.client.tooltip.filter.ItemFilter;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

/**
 * Matches stacks whose Sol's Item Rarity display tier (via
 * {@link RarityManager#getRarityForDisplay}) has a name equal, case-insensitively, to
 * {@link #rarity()}. Stacks without a tier never match.
 */
public record SolsRarityFilter(String rarity) implements ItemFilter {

    /**
     * The field is required rather than optional, so filter data without "rarity" fails to decode.
     */
    public static final Codec<SolsRarityFilter> CODEC = RecordCodecBuilder.create(instance -> instance.group(
            Codec.STRING.fieldOf("rarity").forGetter(SolsRarityFilter::rarity)
    ).apply(instance, SolsRarityFilter::new));

    public static void register() {
        FragmentumRegistry.registrar(SolsObscureRarity.MOD_ID).register(
                TooltipRegistries.ITEM_FILTER_TYPE.key(),
                new ResourceLocation(SolsObscureRarity.MOD_ID, "sols_rarity"),
                () -> CODEC
        );
    }

    @Override
    public boolean test(ItemStack stack) {
        final ItemRarityTier tier = RarityManager.getRarityForDisplay(stack);
        // The null check runs first, so a stack with no display tier returns false instead of
        // throwing. Because case is ignored, a configured "Rare" matches a tier named "RARE".
        return tier != null && tier.name().equalsIgnoreCase(rarity);
    }

    @Override
    public Codec<? extends ItemFilter> codec() {
        return CODEC;
    }
}
