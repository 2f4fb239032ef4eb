// Stands in for the tooltip mod's TooltipParticle.
package dev.obscuria.tooltips.client.tooltip.particle;

import com.mojang.serialization.Codec;
import dev.obscuria.tooltips.client.ParticleData;
import dev.obscuria.tooltips.client.TooltipState;
import net.minecraft.client.gui.GuiGraphics;

public interface TooltipParticle {
    Codec<? extends TooltipParticle> codec();

    void render(GuiGraphics graphics, TooltipState state, ParticleData data);
}
