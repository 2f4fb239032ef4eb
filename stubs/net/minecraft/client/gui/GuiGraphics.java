// Stands in for Minecraft's GuiGraphics: draws into an image.
package net.minecraft.client.gui;

import com.mojang.blaze3d.vertex.PoseStack;
import java.awt.image.BufferedImage;

public class GuiGraphics {
    public final BufferedImage image;
    private final PoseStack pose = new PoseStack();

    public GuiGraphics(int width, int height) {
        image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
    }

    public PoseStack m_280168_() {
        return pose;
    }
}
