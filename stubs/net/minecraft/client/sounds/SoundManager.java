// Minecraft stand-in: records each sound.
package net.minecraft.client.sounds;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;

public class SoundManager {
    public final List<SimpleSoundInstance> played = new CopyOnWriteArrayList<>();
    public void m_120367_(SimpleSoundInstance sound) { played.add(sound); }
}
