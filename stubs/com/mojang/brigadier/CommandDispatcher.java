// Brigadier stand-in: runs a command by name.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import java.util.*;

public class CommandDispatcher<S> {
    private final Map<String, LiteralArgumentBuilder<S>> commands = new HashMap<>();
    public void register(LiteralArgumentBuilder<S> command) { commands.put(command.getLiteral(), command); }
    /**
     * An unknown name throws NullPointerException here, whereas Brigadier throws
     * CommandSyntaxException.
     */
    public int execute(String name, S source) { return commands.get(name).getCommand().applyAsInt(new CommandContext<>(source)); }
}
