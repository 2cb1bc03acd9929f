package net.telmevex.lsvoicechatfix.mixins;

import com.mojang.blaze3d.vertex.PoseStack;

import de.maxhenkel.voicechat.voice.client.RenderEvents;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(value = {RenderEvents.class}, remap = false)
public abstract class RenderEventsMixin {
    // Cancelling at HEAD skips the whole voice chat HUD drawing each frame.
    @Inject(method = {"onRenderHUD"}, at = {@At("HEAD")}, cancellable = true)
    private void onRenderHUD(GuiGraphics guiGraphics, float tickDelta, CallbackInfo ci) {
        ci.cancel();
    }

    // Cancelling at HEAD skips the voice chat drawing on entity name tags.
    @Inject(method = {"onRenderName"}, at = {@At("HEAD")}, cancellable = true)
    private void onRenderName(Entity entity, Component originalName, PoseStack matrixStack, MultiBufferSource buffer, int light, CallbackInfo ci) {
        ci.cancel();
    }
}
