/*
 * Checks SolsObscureRarity against the stub libraries. Before each test the static tooltip
 * registries and pack list are emptied, the game folder points at a fresh temporary directory and
 * the mod is constructed again. The tests cover registration by side, config notices on
 * System.err, the sols_rarity filter, the bolt particle and ExampleClient's drawing.
 */
package com.melsalor.solsobscurerarity;

import static com.melsalor.solsobscurerarity.SolsObscureRarity.MOD_ID;
import static dev.obscuria.tooltips.client.registry.TooltipRegistries.ITEM_FILTER_TYPE;
import static dev.obscuria.tooltips.client.registry.TooltipRegistries.TOOLTIP_PARTICLE_TYPE;
import static org.junit.jupiter.api.Assertions.*;

import com.google.gson.JsonParser;
import com.itemrarity.rarity.ItemRarityTier;
import com.itemrarity.rarity.RarityManager;
import com.mojang.serialization.Codec;
import dev.obscuria.fragmentum.packs.BuiltInPackBuilder;
import dev.obscuria.tooltips.client.ParticleData;
import dev.obscuria.tooltips.client.TooltipState;
import example.ExampleClient;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.repository.PackSource;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.loading.FMLEnvironment;
import net.minecraftforge.fml.loading.FMLPaths;
import org.joml.Matrix4f;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class SolsObscureRarityTest {
    @TempDir
    Path gameDir;

    @BeforeEach
    void load() {
        // These are static and shared across tests, so they are emptied before constructing;
        // otherwise earlier registrations would linger.
        ITEM_FILTER_TYPE.clear();
        TOOLTIP_PARTICLE_TYPE.clear();
        BuiltInPackBuilder.PACKS.clear();
        // Set before construction so the mod reads its config from the temporary folder.
        FMLPaths.gameDir = gameDir;
        new SolsObscureRarity();
    }

    private static <T> T decode(Map<ResourceLocation, Codec<? extends T>> registry, String id, String json) {
        return registry.get(new ResourceLocation(MOD_ID, id)).decode(JsonParser.parseString(json));
    }

    @Test
    void loadingRegistersThePackOnTheClientOnly() {
        // Record equality checks path, name, source and mod id, and the list must hold exactly
        // this pack.
        final var pack = new BuiltInPackBuilder("packs/rarity_tooltips", Component.m_237113_("Sol's Rarity Tooltips"), PackSource.f_10528_, MOD_ID);
        assertEquals(List.of(pack), BuiltInPackBuilder.PACKS);

        // dist is static, so it goes back to CLIENT at once for later tests.
        FMLEnvironment.dist = Dist.DEDICATED_SERVER;
        load();
        FMLEnvironment.dist = Dist.CLIENT;
        assertTrue(ITEM_FILTER_TYPE.isEmpty() && TOOLTIP_PARTICLE_TYPE.isEmpty() && BuiltInPackBuilder.PACKS.isEmpty());
    }

    private String notices(String itemRarity, String tooltips) throws Exception {
        // getParent turns config/obscuria into config, so the rarity file sits in config and the
        // tooltips file in its obscuria subfolder.
        final var config = Files.createDirectories(gameDir.resolve("config/obscuria")).getParent();
        // null leaves the file absent, which prints nothing; an empty string writes an empty file,
        // which draws both warnings.
        if (itemRarity != null) Files.writeString(config.resolve("solsitemrarity-common.toml"), itemRarity);
        if (tooltips != null) Files.writeString(config.resolve("obscuria/obscure_tooltips-client.toml"), tooltips);
        final var err = System.err;
        final var out = new ByteArrayOutputStream();
        System.setErr(new PrintStream(out, true));
        new SolsObscureRarity();
        System.setErr(err);
        return out.toString();
    }

    @Test
    void setupNoticesWarnUnlessTheRecommendedConfigIsSet() throws Exception {
        assertEquals("", notices(null, null));
        assertEquals("", notices("[general]\nborderRenderMode = \"off\"", "labelsEnabled = false"));
        for (var warned : List.of(notices("[general]\nborderRenderMode = \"ANIMATED\"", "labelsEnabled = true"), notices("", ""))) {
            assertTrue(warned.contains("borderRenderMode is not") && warned.contains("labelsEnabled is not"), warned);
        }
    }

    @Test
    void rarityFilterMatchesTheTierByName() {
        RarityManager.TIERS.put("sword", ItemRarityTier.EPIC);
        RarityManager.TIERS.put("staff", ItemRarityTier.RARE);
        // Tier EPIC matches "Epic", so the comparison isn't case-exact.
        final var filter = decode(ITEM_FILTER_TYPE, "sols_rarity", "{\"rarity\": \"Epic\"}");
        assertTrue(filter.test(new ItemStack("sword")));
        // stick has no tier in the stub RarityManager, so it fails too.
        assertFalse(filter.test(new ItemStack("staff")) || filter.test(new ItemStack("stick")));
        assertThrows(IllegalArgumentException.class, () -> decode(ITEM_FILTER_TYPE, "sols_rarity", "{}"));
    }

    @Test
    void boltParticleDecodesDefaultsAndDrawsInItsOwnPose() {
        final var bolt = (BoltParticle) decode(TOOLTIP_PARTICLE_TYPE, "bolt", "{\"core_color\": \"#FFFFFFFF\", \"glow_color\": \"#FF0000FF\"}");
        // Omitted fields default to 4, 20 and 35; List.of compares boxed values, so segments must
        // be an Integer and the others Floats.
        assertEquals(List.of(4, 20F, 35F), List.of(bolt.segments(), bolt.length(), bolt.jitterDegrees()));
        // glow_color has no default, so leaving it out throws.
        assertThrows(IllegalArgumentException.class, () -> decode(TOOLTIP_PARTICLE_TYPE, "bolt", "{\"core_color\": \"#FFFFFFFF\"}"));

        final var graphics = new GuiGraphics(64, 64);
        final var pose = graphics.m_280168_();
        pose.m_252880_(32, 32, 0);
        // Comparing this copy after render shows the particle leaves the pose as it found it.
        final var before = new Matrix4f(pose.last());
        bolt.render(graphics, new TooltipState(), new ParticleData());
        assertEquals(before, pose.last());
        final var drawn = Arrays.stream(graphics.image.getRGB(0, 0, 64, 64, null, 0, 64)).boxed().toList();
        // The stub sets pixels without blending, so the exact core and glow colours must each
        // appear somewhere.
        assertTrue(drawn.containsAll(List.of(0xFFFFFFFF, 0xFF0000FF)), "core and glow pixels");
    }

    @Test
    void exampleDrawsTheShippedBoltsForEpicItemsOnly() throws Exception {
        RarityManager.TIERS.put("sword", ItemRarityTier.EPIC);
        final var sword = new GuiGraphics(64, 64);
        final var stick = new GuiGraphics(64, 64);
        // draw returns the matched definition names, comma-joined, or none if no filter passes.
        assertEquals("epic", ExampleClient.draw(new ItemStack("sword"), sword));
        assertEquals("none", ExampleClient.draw(new ItemStack("stick"), stick));
        // pixels counts nonzero ARGB values, so the stick's image must stay untouched.
        assertTrue(ExampleClient.pixels(sword.image) > 0 && ExampleClient.pixels(stick.image) == 0);
    }
}
