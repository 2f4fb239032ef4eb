// Stands in for Minecraft's PoseStack: a stack of JOML matrices.
package com.mojang.blaze3d.vertex;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.List;
import org.joml.Matrix4f;
import org.joml.Quaternionf;

public class PoseStack {
    private final Deque<Matrix4f> stack = new ArrayDeque<>(List.of(new Matrix4f()));

    /**
     * Gives the matrix itself; Minecraft's last() gives a Pose holding it.
     */
    public Matrix4f last() {
        return stack.peek();
    }

    public void m_85836_() {
        stack.push(new Matrix4f(stack.peek()));
    }

    public void m_85849_() {
        stack.pop();
    }

    public void m_252781_(Quaternionf rotation) {
        stack.peek().rotate(rotation);
    }

    public void m_252880_(float x, float y, float z) {
        stack.peek().translate(x, y, z);
    }
}
