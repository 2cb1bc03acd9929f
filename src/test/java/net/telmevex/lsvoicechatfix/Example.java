/*
 * Runs the mod outside a game by standing in for Forge: start constructs Lsvoicechatfix and
 * gathers the @SubscribeEvent methods of its nested @Mod.EventBusSubscriber classes. post then
 * hands each event to every gathered method whose first parameter type accepts it. main makes
 * player 1 the local player and runs "example" through a dispatcher that the subscribers fill. It
 * then renders the shared toasts at four times and prints the sounds played and whether the
 * player's flag was saved. The tests reuse start, post, registerCommands, flagged and toasts, so
 * start must run before any event is posted.
 */
package net.telmevex.lsvoicechatfix;

import com.mojang.brigadier.CommandDispatcher;
import java.lang.reflect.Method;
import java.util.*;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.toasts.ToastComponent;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

// Plays the host: starts the mod as Forge would, posts events, runs /example, renders the toasts.
public class Example {
    static final ToastComponent toasts = Minecraft.m_91087_().m_91300_();
    /**
     * Filled only by start, which adds every matching method again on each call, so post reaches a
     * handler once per start.
     */
    private static final List<Method> subscribers = new ArrayList<>();

    static void start() {
        new Lsvoicechatfix();
        for (Class<?> type : Lsvoicechatfix.class.getDeclaredClasses())
            if (type.isAnnotationPresent(Mod.EventBusSubscriber.class))
                for (Method method : type.getDeclaredMethods())
                    if (method.isAnnotationPresent(SubscribeEvent.class)) {
                        // Handlers may be non-public, and post invokes them through reflection, so
                        // access is opened here.
                        method.setAccessible(true);
                        subscribers.add(method);
                    }
    }

    static void post(Object event) throws ReflectiveOperationException {
        // Matching uses only the first parameter type, and the receiver is null, so every handler
        // must be static. A handler that throws surfaces as InvocationTargetException.
        for (Method method : subscribers) if (method.getParameterTypes()[0].isInstance(event)) method.invoke(null, event);
    }

    static CommandDispatcher<CommandSourceStack> registerCommands() throws ReflectiveOperationException {
        CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();
        // Each call builds a fresh dispatcher, so commands are registered anew every time and
        // nothing carries over between calls.
        post(new RegisterCommandsEvent(dispatcher));
        return dispatcher;
    }

    static boolean flagged(ServerPlayer player) {
        // A missing PlayerPersisted compound or receivedNotification key reads as false, because
        // the stub CompoundTag returns an empty tag and then false.
        return player.getPersistentData().m_128469_("PlayerPersisted").m_128471_("receivedNotification");
    }

    public static void main(String[] args) throws Exception {
        ServerPlayer player = new ServerPlayer(1);
        Minecraft.m_91087_().f_91074_ = player;
        start();
        registerCommands().execute("example", new CommandSourceStack(player));
        // The toast is asked to draw at 100, 1350, 2000 and 5000 ms since it was shown, and each
        // recorded draw is printed with its time.
        for (long time : new long[] {100, 1350, 2000, 5000}) toasts.render(time).forEach(draw -> System.out.println(time + " ms: " + draw));
        System.out.println("Sounds played: " + Minecraft.m_91087_().m_91106_().played);
        System.out.println("Flag saved: " + flagged(player));
    }
}
