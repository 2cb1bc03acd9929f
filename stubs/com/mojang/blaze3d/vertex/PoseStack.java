// Minecraft stand-in: keeps the scale.
package com.mojang.blaze3d.vertex;

import java.util.*;

public class PoseStack {
    private final Deque<Float> scales = new ArrayDeque<>(List.of(1F));
    public void m_85836_() { scales.push(scales.peek()); }
    /**
     * Only x is kept, while y and z are ignored, unlike Minecraft's PoseStack.
     */
    public void m_85841_(float x, float y, float z) { scales.push(scales.pop() * x); }
    public void m_85849_() { scales.pop(); }
    public float scale() { return scales.peek(); }
}
