// Minecraft stand-in: renders toasts at a given time.
package net.minecraft.client.gui.components.toasts;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;

public class ToastComponent {
    public final List<Toast> toasts = new CopyOnWriteArrayList<>();
    public void m_94922_(Toast toast) { toasts.add(toast); }
    public Minecraft m_94929_() { return Minecraft.m_91087_(); }
    public List<GuiGraphics.Draw> render(long time) {
        GuiGraphics graphics = new GuiGraphics();
        // The caller's time is passed straight to each toast instead of being measured.
        for (Toast toast : toasts) if (toast.m_7172_(graphics, this, time) == Toast.Visibility.HIDE) toasts.remove(toast);
        return graphics.draws;
    }
}
