// Stands in for the tooltip mod's ARGBProvider: a colour read from "#AARRGGBB".
package dev.obscuria.tooltips.config;

import com.mojang.serialization.Codec;
import dev.obscuria.fragmentum.util.color.ARGB;

public record ARGBProvider(ARGB get) {
    public static final Codec<ARGBProvider> CODEC =
            json -> new ARGBProvider(new ARGB(Integer.parseUnsignedInt(json.getAsString().substring(1), 16)));
}
