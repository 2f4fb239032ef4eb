// Stands in for Fragmentum's BuiltInPackBuilder: records packs for the host.
package dev.obscuria.fragmentum.packs;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.network.chat.Component;
import net.minecraft.server.packs.repository.PackSource;

public record BuiltInPackBuilder(String path, Component displayName, PackSource source, String modId) {
    public static final List<BuiltInPackBuilder> PACKS = new ArrayList<>();

    public static BuiltInPackBuilder resourcePack(String path) {
        return new BuiltInPackBuilder(path, null, null, null);
    }

    public BuiltInPackBuilder displayName(Component name) {
        return new BuiltInPackBuilder(path, name, source, modId);
    }

    public BuiltInPackBuilder packSource(PackSource packSource) {
        return new BuiltInPackBuilder(path, displayName, packSource, modId);
    }

    public void register(String modId) {
        // Only appends to PACKS; the game is never given the pack.
        PACKS.add(new BuiltInPackBuilder(path, displayName, source, modId));
    }
}
