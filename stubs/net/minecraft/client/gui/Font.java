// Minecraft stand-in: every character is 6 px wide.
package net.minecraft.client.gui;

import java.util.*;
import net.minecraft.network.chat.Component;
import net.minecraft.util.FormattedCharSequence;

public class Font {
    public List<FormattedCharSequence> m_92923_(Component text, int width) {
        // This cuts every width/6 characters, ignoring the word breaks Minecraft uses.
        return Arrays.stream(text.getString().split("(?<=\\G.{" + width / 6 + "})")).map(FormattedCharSequence::new).toList();
    }
}
