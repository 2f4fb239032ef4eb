// Stands in for the tooltip mod's GraphicUtils: sets pixels through the graphics' current pose.
package dev.obscuria.tooltips.client.tooltip.particle;

import dev.obscuria.fragmentum.util.color.ARGB;
import net.minecraft.client.gui.GuiGraphics;
import org.joml.Vector3f;

public class GraphicUtils {
    public static void drawHLineOverlay(GuiGraphics graphics, int x, int y, int length, ARGB from, ARGB to) {
        for (int i = 0; i < length; i++) {
            final var p = graphics.m_280168_().last().transformPosition(new Vector3f(x + i, y, 0));
            final int px = Math.round(p.x), py = Math.round(p.y);
            if (graphics.image.getRaster().getBounds().contains(px, py)) {
                // Sets pixels outright, without the game renderer's alpha blending.
                graphics.image.setRGB(px, py, from.lerp(to, (float) i / length).value());
            }
        }
    }
}
