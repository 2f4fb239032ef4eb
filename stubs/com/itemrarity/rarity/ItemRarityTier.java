// Stands in for the item-rarity mod's tiers.
package com.itemrarity.rarity;

public enum ItemRarityTier {
    COMMON, UNCOMMON, RARE, EPIC, LEGENDARY
}
