// Stands in for Minecraft's ItemStack: an item id.
package net.minecraft.world.item;

public record ItemStack(String item) {
}
