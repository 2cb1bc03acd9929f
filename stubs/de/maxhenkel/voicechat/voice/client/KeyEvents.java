// Voice chat mod stand-in.
package de.maxhenkel.voicechat.voice.client;

import net.minecraft.client.KeyMapping;
import net.minecraft.network.chat.Component;

public class KeyEvents {
    public static final KeyMapping KEY_VOICE_CHAT = new KeyMapping(new KeyMapping.Key(Component.m_237113_("V")));
}
