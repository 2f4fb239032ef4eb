// Stands in for Minecraft's ResourceLocation: a namespaced id.
package net.minecraft.resources;

public record ResourceLocation(String namespace, String path) {
    /**
     * An id without ':' throws here, where Minecraft uses the "minecraft" namespace.
     */
    public ResourceLocation(String id) {
        this(id.split(":")[0], id.split(":")[1]);
    }
}
