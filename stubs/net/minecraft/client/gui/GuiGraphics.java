// Minecraft stand-in: records each draw.
package net.minecraft.client.gui;

import com.mojang.blaze3d.vertex.PoseStack;
import java.util.*;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.FormattedCharSequence;

public class GuiGraphics {
    public record Draw(String what, int x, int y, int color, float scale) {}
    public final List<Draw> draws = new ArrayList<>();
    private final PoseStack pose = new PoseStack();
    private void draw(Object what, int x, int y, int color) { draws.add(new Draw(what.toString(), x, y, color, pose.scale())); }
    public PoseStack m_280168_() { return pose; }
    public void m_280218_(ResourceLocation texture, int x, int y, int u, int v, int w, int h) { draw(texture, x, y, -1); }
    public void m_280163_(ResourceLocation texture, int x, int y, float u, float v, int w, int h, int textureW, int textureH) { draw(texture, x, y, -1); }
    /**
     * This returns nothing, while Minecraft's drawString returns an int.
     */
    public void m_280614_(Font font, Component text, int x, int y, int color, boolean shadow) { draw(text.getString(), x, y, color); }
    public void m_280649_(Font font, FormattedCharSequence text, int x, int y, int color, boolean shadow) { draw(text.text(), x, y, color); }
}
