/*
 * On the client only, this registers the rarity item filter and the bolt tooltip particle, and
 * adds a built-in resource pack of tooltip styles. It then checks two other mods' config files and
 * logs a warning when a setting differs from the value these styles expect. On a dedicated server
 * the constructor returns before any of this runs.
 */
package com.melsalor.solsobscurerarity;

import com.electronwill.nightconfig.core.file.CommentedFileConfig;

import dev.obscuria.fragmentum.packs.BuiltInPackBuilder;

import java.nio.file.Path;

import net.minecraft.network.chat.Component;
import net.minecraft.server.packs.repository.PackSource;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.loading.FMLEnvironment;
import net.minecraftforge.fml.loading.FMLPaths;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Mod(SolsObscureRarity.MOD_ID)
public class SolsObscureRarity {

    public static final String MOD_ID = "sols_obscure_rarity";
    private static final Logger LOGGER = LoggerFactory.getLogger("Sol's Obscure Rarity");

    public SolsObscureRarity() {
        // Everything below is client-only tooltip content.
        if (FMLEnvironment.dist == Dist.DEDICATED_SERVER) return;

        SolsRarityFilter.register();
        BoltParticle.register();

        // Bundles the packs/rarity_tooltips folder as a resource pack registered under this mod's
        // id.
        BuiltInPackBuilder.resourcePack("packs/rarity_tooltips")
                .displayName(Component.m_237113_("Sol's Rarity Tooltips"))
                .packSource(PackSource.f_10528_)
                .register(MOD_ID);

        logSetupNoticesIfNeeded();
    }

    private void logSetupNoticesIfNeeded() {
        checkConfigFlag("solsitemrarity-common.toml", "general.borderRenderMode", "\"OFF\"",
                "Sol's Item Rarity's borderRenderMode is not \"OFF\" - its animated hover-tooltip overlay may visually conflict with Sol's Obscure Rarity's tooltip styles. See this mod's README for the recommended config.");
        checkConfigFlag("obscuria/obscure_tooltips-client.toml", "labelsEnabled", "false",
                "Obscure Tooltips' labelsEnabled is not false - a vanilla-rarity label line may show alongside Sol's Item Rarity's own rarity text. See this mod's README for the recommended config.");
    }

    private void checkConfigFlag(String relativePath, String key, String expectedValue, String warning) {
        final Path configPath = FMLPaths.CONFIGDIR.get().resolve(relativePath);
        // A missing file is skipped silently, so no warning appears when the other mod has no
        // config file.
        if (!configPath.toFile().exists()) return;
        try (final var config = CommentedFileConfig.of(configPath)) {
            config.load();
            final Object value = config.get(key);
            // Quotes are stripped from the expected value and case is ignored, so "\"OFF\""
            // accepts a stored off or OFF. An absent key counts as a mismatch and also warns.
            if (value == null || !value.toString().equalsIgnoreCase(expectedValue.replace("\"", ""))) {
                LOGGER.warn(warning);
            }
        } catch (Exception e) {
            // An unreadable or malformed file is only logged at debug level, so a bad config never
            // stops mod construction.
            LOGGER.debug("Could not read {} to check {}: {}", relativePath, key, e.getMessage());
        }
    }
}
