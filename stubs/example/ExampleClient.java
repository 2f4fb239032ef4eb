// Does the game's and the tooltip mod's part, and no more.
package example;

import static dev.obscuria.tooltips.client.registry.TooltipRegistries.ITEM_FILTER_TYPE;
import static dev.obscuria.tooltips.client.registry.TooltipRegistries.TOOLTIP_PARTICLE_TYPE;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.itemrarity.rarity.ItemRarityTier;
import com.itemrarity.rarity.RarityManager;
import com.melsalor.solsobscurerarity.SolsObscureRarity;
import com.mojang.serialization.Codec;
import dev.obscuria.fragmentum.packs.BuiltInPackBuilder;
import dev.obscuria.tooltips.client.ParticleData;
import dev.obscuria.tooltips.client.TooltipState;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;
import javax.imageio.ImageIO;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

public class ExampleClient {
    public static void main(String[] args) throws Exception {
        new SolsObscureRarity();
        for (String arg : args) {
            final var item = arg.split("=");
            if (item.length > 1) RarityManager.TIERS.put(item[0], ItemRarityTier.valueOf(item[1].toUpperCase()));
            final var graphics = new GuiGraphics(64, 64);
            final var matched = draw(new ItemStack(item[0]), graphics);
            ImageIO.write(graphics.image, "png", new File(item[0] + ".png"));
            System.out.printf("%s: matched %s, %d pixels drawn into %1$s.png%n", item[0], matched, pixels(graphics.image));
        }
    }

    public static String draw(ItemStack stack, GuiGraphics graphics) throws Exception {
        graphics.m_280168_().m_252880_(graphics.image.getWidth() / 2f, graphics.image.getHeight() / 2f, 0);
        final var matched = new ArrayList<String>();
        for (var pack : BuiltInPackBuilder.PACKS) {
            final var root = Path.of(ExampleClient.class.getResource("/" + pack.path()).toURI());
            try (var files = Files.walk(root)) {
                for (var file : files.filter(f -> f.getParent().endsWith("tooltips/definition")).sorted().toList()) {
                    final var definition = read(file);
                    if (!decode(ITEM_FILTER_TYPE, definition.getAsJsonObject("filter")).test(stack)) continue;
                    matched.add(file.getFileName().toString().replace(".json", ""));
                    for (var effect : read(root, "style", definition.get("style")).getAsJsonArray("effects")) {
                        final var particle = read(root, "element/effect", effect).getAsJsonObject("particle");
                        // Each particle is drawn once into a still image, not redrawn every frame
                        // as in the game.
                        decode(TOOLTIP_PARTICLE_TYPE, particle).render(graphics, new TooltipState(), new ParticleData());
                    }
                }
            }
        }
        return matched.isEmpty() ? "none" : String.join(", ", matched);
    }

    public static long pixels(BufferedImage image) {
        return Arrays.stream(image.getRGB(0, 0, image.getWidth(), image.getHeight(), null, 0, image.getWidth())).filter(argb -> argb != 0).count();
    }

    private static <T> T decode(Map<ResourceLocation, Codec<? extends T>> registry, JsonObject json) {
        // A type id without a colon throws here, whereas Minecraft's ResourceLocation defaults the
        // namespace to minecraft.
        return registry.get(new ResourceLocation(json.get("type").getAsString())).decode(json);
    }

    private static JsonObject read(Path root, String kind, JsonElement id) throws Exception {
        final var location = new ResourceLocation(id.getAsString());
        return read(root.resolve("assets/" + location.namespace() + "/tooltips/" + kind + "/" + location.path() + ".json"));
    }

    private static JsonObject read(Path file) throws Exception {
        return JsonParser.parseString(Files.readString(file)).getAsJsonObject();
    }
}
