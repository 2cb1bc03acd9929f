// Voice chat mod stand-in: draws nothing.
package de.maxhenkel.voicechat.voice.client;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;

public class RenderEvents {
    public void onRenderHUD(GuiGraphics guiGraphics, float tickDelta) {}
    public void onRenderName(Entity entity, Component name, PoseStack stack, MultiBufferSource buffer, int light) {}
}
