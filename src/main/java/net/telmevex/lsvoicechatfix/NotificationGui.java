package net.telmevex.lsvoicechatfix;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.List;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.toasts.Toast;
import net.minecraft.client.gui.components.toasts.ToastComponent;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.FormattedCharSequence;
import net.minecraft.util.Mth;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class NotificationGui implements Toast {
    private static final ResourceLocation SPEAKER_ICON = new ResourceLocation(Lsvoicechatfix.MODID, "textures/icons/microphone.png");
    public static final int DISPLAY_TIME = 5000; // Total time in milliseconds
    private boolean playedSound;
    private final Component title;
    private final Component description;

    public NotificationGui(Component title, Component description) {
        this.title = title;
        this.description = description;
    }

    @Override
    public Visibility m_7172_(GuiGraphics guiGraphics, ToastComponent toastComponent, long timeSinceLastVisible) {

        if (title == null || description == null) {
            return Visibility.HIDE; //If it wasn't filled with text, don't show anything
        }
        guiGraphics.m_280218_(f_94893_, 0, 0, 0, 0, this.m_7828_(), this.m_94899_());
        // Lines are wrapped at 165 pixels. A single line gets the compact layout; more lines
        // switch to the timed title-then-text layout.
        List<FormattedCharSequence> descriptionLines = toastComponent.m_94929_().f_91062_.m_92923_(description, 165);
        int titleColor = 0xFFFF00;
        if (descriptionLines.size() == 1) {
            // Draw the title and the single description line
            guiGraphics.m_280614_(toastComponent.m_94929_().f_91062_, title, 30, 7, titleColor | 255 << 24, false);
            guiGraphics.m_280649_(toastComponent.m_94929_().f_91062_, descriptionLines.get(0), 30, 18, -1, false);
        } else {
            // If there are multiple lines, handle accordingly (draw them vertically centered)
            float fadeDuration = 300.0F;
            // Up to 1500 ms only the title is drawn. It stays at full alpha until 1200 ms, then
            // fades over fadeDuration (300 ms): at 1350 ms, 150/300 gives 0.5, so alpha is 127.
            if (timeSinceLastVisible < 1500L) {
                // Show the title, fading it out
                int fadeAlpha = Mth.m_14143_(Mth.m_14036_((1500L - timeSinceLastVisible) / fadeDuration, 0.0F, 1.0F) * 255.0F) << 24 | 67108864;
                guiGraphics.m_280614_(toastComponent.m_94929_().f_91062_, title, 30, 11, titleColor | fadeAlpha, false);
            }
            else {
                // Past DISPLAY_TIME the text phase stops drawing and the toast hides.
                if (timeSinceLastVisible > DISPLAY_TIME) {
                    return Visibility.HIDE;
                }

                // Fade in the multiline description in white
                int fadeAlpha = Mth.m_14143_(Mth.m_14036_((timeSinceLastVisible - 1500L) / fadeDuration, 0.0F, 1.0F) * 252.0F) << 24 | 67108864;
                // Centres the text block using 9 px per line. For 3 lines: height/2 - 13 + 5.
                int initialY = m_94899_() / 2 - descriptionLines.size() * 9 / 2 + 5;
                PoseStack matrixStack = guiGraphics.m_280168_();
                // The 0.8 scale is pushed and popped here so it only shrinks the text lines, not
                // the icon drawn later.
                matrixStack.m_85836_();
                matrixStack.m_85841_(0.8F, 0.8F, 0.8F);
                for (FormattedCharSequence line : descriptionLines) {
                    guiGraphics.m_280649_(toastComponent.m_94929_().f_91062_, line, 38, initialY, 16777215 | fadeAlpha, false);
                    initialY += 9;
                }
                matrixStack.m_85849_();
            }
        }
        // Play a sound if it wasn't played before
        if (!playedSound && timeSinceLastVisible > 0) {
            playedSound = true;
            toastComponent.m_94929_().m_91106_().m_120367_(SimpleSoundInstance.m_119755_(SoundEvents.f_12475_, 1.0F, 1.0F));
        }
        guiGraphics.m_280163_(SPEAKER_ICON, 8, 8, 0.0F, 0.0F, 16, 16, 16, 16);
        // Hides the toast once 5000 ms have passed.
        return timeSinceLastVisible >= DISPLAY_TIME ? Toast.Visibility.HIDE : Toast.Visibility.SHOW;
    }
}
