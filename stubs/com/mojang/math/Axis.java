// Stands in for Minecraft's Axis: rotations about a fixed axis.
package com.mojang.math;

import org.joml.Quaternionf;

public interface Axis {
    Axis f_252403_ = degrees -> new Quaternionf().rotateZ((float) Math.toRadians(degrees));

    Quaternionf m_252977_(float degrees);
}
