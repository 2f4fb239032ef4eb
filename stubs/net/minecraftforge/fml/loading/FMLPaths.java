// Stands in for Forge's FMLPaths: folders under the game folder, which the host may set.
package net.minecraftforge.fml.loading;

import java.nio.file.Path;

public enum FMLPaths {
    CONFIGDIR;

    public static Path gameDir = Path.of("");

    public Path get() {
        return gameDir.resolve("config");
    }
}
