// Minecraft stand-in.
package net.minecraft.client;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.components.toasts.ToastComponent;
import net.minecraft.client.sounds.SoundManager;
import net.minecraft.world.entity.Entity;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    public Entity f_91074_;
    public final Font f_91062_ = new Font();
    private final ToastComponent toasts = new ToastComponent();
    private final SoundManager sounds = new SoundManager();
    public static Minecraft m_91087_() { return INSTANCE; }
    public ToastComponent m_91300_() { return toasts; }
    public SoundManager m_91106_() { return sounds; }
}
