// Stands in for the item-rarity mod's RarityManager: the tier the host gave each item.
package com.itemrarity.rarity;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.world.item.ItemStack;

public class RarityManager {
    public static final Map<String, ItemRarityTier> TIERS = new HashMap<>();

    public static ItemRarityTier getRarityForDisplay(ItemStack stack) {
        return TIERS.get(stack.item());
    }
}
