package com.melsalor.solsobscurerarity;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;
import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import dev.obscuria.fragmentum.registry.FragmentumRegistry;
import dev.obscuria.fragmentum.util.color.ARGB;
import dev.obscuria.tooltips.client.ParticleData;
import dev.obscuria.tooltips.client.TooltipState;
import dev.obscuria.tooltips.client.registry.TooltipRegistries;
import dev.obscuria.tooltips.client.tooltip.particle.GraphicUtils;
import dev.obscuria.tooltips.client.tooltip.particle.TooltipParticle;
import dev.obscuria.tooltips.config.ARGBProvider;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.resources.ResourceLocation;

/**
 * A "branching lightning" particle, drawn in the particle's own pose (via
 * {@link GuiGraphics#m_280168_()}): {@code render(...)} builds the main branch by applying a
 * small rotation per segment ({@code m_252781_(Axis.f_252403_...)}), drawing the segment as a
 * few horizontal rows of {@link GraphicUtils#drawHLineOverlay} calls at integer {@code y}
 * offsets in the rotated local frame, then advancing along local x with
 * {@code m_252880_}. Up to two sub-branches fork off the main branch at joints chosen
 * deterministically from the particle data's identity. The particle keeps no state of its own.
 */
public record BoltParticle(ARGBProvider coreColor, ARGBProvider glowColor, int segments, float length, float jitterDegrees)
        implements TooltipParticle {

    /**
     * Omitted optional fields default to 4 segments, length 20 and 35 degrees of jitter; both
     * colors are required.
     */
    public static final Codec<BoltParticle> CODEC = RecordCodecBuilder.create(instance -> instance.group(
            ARGBProvider.CODEC.fieldOf("core_color").forGetter(BoltParticle::coreColor),
            ARGBProvider.CODEC.fieldOf("glow_color").forGetter(BoltParticle::glowColor),
            Codec.INT.optionalFieldOf("segments", 4).forGetter(BoltParticle::segments),
            Codec.FLOAT.optionalFieldOf("length", 20F).forGetter(BoltParticle::length),
            Codec.FLOAT.optionalFieldOf("jitter_degrees", 35F).forGetter(BoltParticle::jitterDegrees)
    ).apply(instance, BoltParticle::new));

    public static void register() {
        FragmentumRegistry.registrar(SolsObscureRarity.MOD_ID).register(
                TooltipRegistries.TOOLTIP_PARTICLE_TYPE.key(),
                new ResourceLocation(SolsObscureRarity.MOD_ID, "bolt"),
                () -> CODEC
        );
    }

    @Override
    public Codec<? extends TooltipParticle> codec() {
        return CODEC;
    }

    @Override
    public void render(GuiGraphics graphics, TooltipState state, ParticleData data) {
        final var seed = System.identityHashCode(data);
        final var core = coreColor.get();
        final var glow = glowColor.get();
        // Rounds the per-segment step and never lets it drop below 1px, so length 20 over 4
        // segments gives 5px, and length 2 over 4 segments still gives 1px.
        final var segmentLength = Math.max(1, Math.round(length / segments));

        // Sub-branch picks are derived from the particle data's identity, so they stay
        // stable for the same particle and vary between particles.
        final var branchCount = Math.floorMod(mix(seed, 900), 3);
        final var branchAfter = new int[branchCount];
        for (int b = 0; b < branchCount; b++) {
            // Joints run from 1 to segments-1, so a branch never forks at the first joint; with 4
            // segments the choices are 1, 2 or 3. Two branches may land on the same joint.
            branchAfter[b] = 1 + Math.floorMod(mix(seed, 1000 + b), Math.max(1, segments - 1));
        }

        final var pose = graphics.m_280168_();
        // Push before the loop and pop after it, so the accumulated rotations and translations
        // never leak into later drawing on this pose.
        pose.m_85836_();
        for (int i = 0; i < segments; i++) {
            // Rotations compound: each one turns the frame relative to the previous segment's
            // direction, not relative to the screen.
            pose.m_252781_(Axis.f_252403_.m_252977_(jitterFor(seed, i, 1f)));
            drawSegment(graphics, segmentLength, core, glow);
            // A sub-branch forks off this segment's joint - drawn before translating so it
            // starts from the same point along the main branch.
            for (int b = 0; b < branchCount; b++) {
                if (branchAfter[b] != i) continue;
                // Branches are half as long as the main path but never shorter than two segments.
                final var branchSegments = Math.max(2, segments / 2);
                drawBranch(graphics, pose, seed, b, segmentLength, branchSegments, core, glow);
            }
            // Runs after any sub-branches, so they fork from this segment's start point rather
            // than its end.
            pose.m_252880_(segmentLength, 0, 0);
        }
        pose.m_85849_();
    }

    private void drawBranch(GuiGraphics graphics, PoseStack pose, int seed, int branchIndex,
                            int segmentLength, int branchSegments, ARGB core, ARGB glow) {
        // Kick the branch off by 30-59 degrees to alternating sides, then jitter each of
        // its own segments.
        final var branchSeed = mix(seed, 2000 + branchIndex);
        final float kick = branchIndex % 2 == 0 ? 1f : -1f;
        // For example, branchSeed % 30 == 12 gives 42 degrees for even branch indices and -42 for
        // odd ones.
        final var kickAngle = kick * (30f + Math.floorMod(branchSeed, 30));
        // The branch has its own push/pop so its kick and translations leave the main branch's
        // frame unchanged.
        pose.m_85836_();
        pose.m_252781_(Axis.f_252403_.m_252977_(kickAngle));
        for (int i = 0; i < branchSegments; i++) {
            // Passing kick as the start sign makes the first jitter bend the same way as the kick.
            pose.m_252781_(Axis.f_252403_.m_252977_(jitterFor(branchSeed, i, kick)));
            drawSegment(graphics, segmentLength, core, glow);
            pose.m_252880_(segmentLength, 0, 0);
        }
        pose.m_85849_();
    }

    private void drawSegment(GuiGraphics graphics, int segmentLength, ARGB core, ARGB glow) {
        // Thick line as a few 1px rows of glow above/below a bright core-colored center row,
        // in the current rotated frame (local +x is "along the joint's own direction").
        final int halfHeight = 2;
        for (int y = -halfHeight; y <= halfHeight; y++) {
            // 0 at the center row, 0.5 at rows +/-1 and 1 at rows +/-2, so the center takes the
            // core color and the outer rows take the glow color.
            final var edge = (float) Math.abs(y) / halfHeight;
            final var color = core.lerp(glow, edge);
            GraphicUtils.drawHLineOverlay(graphics, 0, y, segmentLength, color, color);
        }
    }

    private float jitterFor(int seed, int index, float startSign) {
        final var h = mix(seed, index * 17 + 31);
        // floorMod(h, 500) is 0..499, so the magnitude spans 0.5 up to 0.999 of jitterDegrees.
        final float magnitude = 0.5f + (Math.floorMod(h, 500) / 1000f); // 0.5..1.0
        // Alternate direction per segment so the path meanders instead of spiraling one way.
        final float sign = (index % 2 == 0) ? startSign : -startSign;
        return sign * magnitude * jitterDegrees;
    }

    /**
     * Integer multiply/xor-shift hash; overflow wraps silently, and the final mask clears the sign
     * bit so the result is never negative.
     */
    private static int mix(int value, int salt) {
        int h = value * 31 + salt;
        h ^= (h >>> 16);
        h *= 0x85ebca6b;
        h ^= (h >>> 13);
        return h & 0x7fffffff;
    }
}
