// Minecraft stand-in.
package net.minecraft.client;

import net.minecraft.network.chat.Component;

public class KeyMapping {
    public record Key(Component m_84875_) {}
    private Key key;
    public KeyMapping(Key key) { this.key = key; }
    public Key getKey() { return key; }
    public void setKey(Key key) { this.key = key; }
}
