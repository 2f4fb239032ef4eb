// Stands in for Fragmentum's ARGB: a colour as one 0xAARRGGBB int.
package dev.obscuria.fragmentum.util.color;

public record ARGB(int value) {
    public ARGB lerp(ARGB to, float t) {
        int mixed = 0;
        for (int shift = 0; shift < 32; shift += 8) {
            final int from = value >>> shift & 0xFF;
            mixed |= Math.round(from + ((to.value >>> shift & 0xFF) - from) * t) << shift;
        }
        return new ARGB(mixed);
    }
}
