/*
 * Tests the mod through Example's harness and the stubs in four areas. The example command and
 * login events are checked with their saved flag and delayed hint. The NotificationGui toast's
 * recorded draws are checked at fixed times. The mixin's handlers are checked by reflection. The
 * toasts and subscribers are shared statics, so start runs once per class while the toast list is
 * cleared before each test.
 */
package net.telmevex.lsvoicechatfix;

import static net.telmevex.lsvoicechatfix.Example.*;
import static org.junit.Assert.*;

import de.maxhenkel.voicechat.voice.client.*;
import java.lang.reflect.*;
import java.util.*;
import net.minecraft.client.*;
import net.minecraft.client.gui.GuiGraphics.Draw;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.telmevex.lsvoicechatfix.mixins.RenderEventsMixin;
import org.junit.*;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

public class LsvoicechatfixTest {
    /**
     * The stub GuiGraphics records textures with color -1 and the current pose scale, so the
     * background is at 0,0 and the icon at 8,8.
     */
    private static final Draw BACKGROUND = new Draw("minecraft:toasts", 0, 0, -1, 1);
    private static final Draw ICON = new Draw("lsvoicechatfix:textures/icons/microphone.png", 8, 8, -1, 1);

    @BeforeClass
    public static void startMod() { start(); }

    @Before
    public void clearToasts() { toasts.toasts.clear(); }

    @Test
    public void exampleShowsTheBoundKeyToTheLocalPlayerAndSavesEveryonesFlag() throws Exception {
        ServerPlayer local = new ServerPlayer(1), other = new ServerPlayer(2);
        // Stub entities are equal by id, so this Entity(1) counts as the local player `local` but
        // not `other`.
        Minecraft.m_91087_().f_91074_ = new Entity(1);
        KeyEvents.KEY_VOICE_CHAT.setKey(new KeyMapping.Key(Component.m_237113_("B")));
        registerCommands().execute("example", new CommandSourceStack(local));
        registerCommands().execute("example", new CommandSourceStack(other));
        // Only the command from the local player adds a toast, although both commands run.
        assertEquals(1, toasts.toasts.size());
        // By 2000 ms the description is drawn, and it shows the rebound key B in brackets instead
        // of the default V.
        assertTrue(toasts.render(2000).toString().contains("[B]"));
        // The flag is saved for both players, including the one who got no toast.
        assertTrue(flagged(local) && flagged(other));
    }

    @Test
    public void loginSendsTheHintAfterTheDelayToNewPlayersStillOnline() throws Exception {
        ServerPlayer leaving = new ServerPlayer(3), known = new ServerPlayer(4), fresh = new ServerPlayer(5);
        // Running the command first flags `known`, so its later login must not send another hint.
        registerCommands().execute("example", new CommandSourceStack(known));
        Minecraft.m_91087_().f_91074_ = new Entity(4); // a hint to the known player would show
        long start = System.currentTimeMillis();
        for (ServerPlayer player : List.of(leaving, known, fresh)) post(new PlayerEvent.PlayerLoggedInEvent(player));
        // `leaving` logs out right after logging in, before the delayed hint could be sent.
        post(new PlayerEvent.PlayerLoggedOutEvent(leaving));
        while (!flagged(fresh) && System.currentTimeMillis() < start + 10000) Thread.sleep(50);
        // The loop polls every 50 ms for up to 10 s. The flag must arrive, and no sooner than one
        // second after the logins.
        assertTrue(flagged(fresh) && System.currentTimeMillis() - start > 1000);
        // A player who left before the delay ended is never flagged.
        assertFalse(flagged(leaving));
        // No toast appeared, although `known` is the local player, so an already-flagged player
        // gets no hint.
        assertTrue(toasts.toasts.isEmpty());
    }

    private static void show(String description) {
        // A null description is passed as a null Component rather than an empty one.
        toasts.m_94922_(new NotificationGui(Component.m_237113_("Title"), description == null ? null : Component.m_237113_(description)));
    }

    @Test
    public void emptyToastDrawsNothingAndHidesAndOneLineIsCompact() {
        show(null);
        // With no description the toast draws nothing and returns HIDE on its first render, so it
        // is removed at once.
        assertTrue(toasts.render(100).isEmpty());
        assertTrue(toasts.toasts.isEmpty());
        show("Press V");
        // A single line puts the yellow title at y 7 and the white description at y 18, both at
        // scale 1, with the icon drawn last.
        assertEquals(List.of(BACKGROUND, new Draw("Title", 30, 7, 0xFFFFFF00, 1), new Draw("Press V", 30, 18, -1, 1), ICON), toasts.render(100));
    }

    @Test
    public void toastWithManyLinesShowsTheTitleThenScaledLinesAndHidesOnTime() {
        List<?> played = Minecraft.m_91087_().m_91106_().played;
        // The SoundManager list is shared across tests, so it is emptied before counting this
        // toast's sound.
        played.clear();
        // The stub Font splits every 27 characters for this toast's width, so 30 x's become lines
        // of 27 and 3.
        show("x".repeat(30));
        // At 0 ms only the title is drawn, centred at y 11, because the description is longer than
        // one line.
        assertEquals(List.of(BACKGROUND, new Draw("Title", 30, 11, 0xFFFFFF00, 1), ICON), toasts.render(0));
        // At 1350 ms the title's alpha has dropped from 0xFF to 0x7F, so it is fading out.
        assertEquals(new Draw("Title", 30, 11, 0x7FFFFF00, 1), toasts.render(1350).get(1));
        // At 2000 ms the title is gone and the lines are drawn at scale 0.8 from x 38, 9 px apart
        // at y 12 and 21, with alpha 0xFC.
        assertEquals(List.of(BACKGROUND, new Draw("x".repeat(27), 38, 12, 0xFCFFFFFF, 0.8F), new Draw("xxx", 38, 21, 0xFCFFFFFF, 0.8F), ICON), toasts.render(2000));
        toasts.render(NotificationGui.DISPLAY_TIME - 1);
        // The sound has played exactly once by the last visible moment.
        assertEquals(1, played.size());
        assertEquals(1, toasts.toasts.size());
        // At DISPLAY_TIME the toast reports HIDE and ToastComponent removes it.
        toasts.render(NotificationGui.DISPLAY_TIME);
        assertTrue(toasts.toasts.isEmpty());
    }

    // Mixin's runtime needs Forge's launcher: this follows the mixin's files.
    @Test
    public void mixinConfigNamesTheMixinWhoseHandlersMatchTheirTargetsAndCancelThem() throws Exception {
        // Reads the mixin config from the test classpath and only checks that it names
        // RenderEventsMixin.
        assertTrue(new String(getClass().getResourceAsStream("/lsvoicechatfix.mixins.json").readAllBytes()).contains("\"RenderEventsMixin\""));
        Method[] handlers = RenderEventsMixin.class.getDeclaredMethods();
        // Exactly two handlers are expected, and each is checked below.
        assertEquals(2, handlers.length);
        for (Method handler : handlers) {
            // Only the first method named in each @Inject is checked.
            String target = handler.getAnnotation(Inject.class).method()[0];
            Class<?>[] types = handler.getParameterTypes();
            int last = types.length - 1;
            // Every parameter except the trailing CallbackInfo must match the target's. Otherwise
            // getDeclaredMethod throws NoSuchMethodException and the test fails.
            RenderEvents.class.getDeclaredMethod(target, Arrays.copyOf(types, last));
            Object[] args = new Object[types.length];
            // A one-element array of each type yields that type's default, such as 0, false or
            // null, as a harmless argument.
            for (int i = 0; i < last; i++) args[i] = Array.get(Array.newInstance(types[i], 1), 0);
            // The CallbackInfo is marked cancellable, so the handler is allowed to cancel it.
            args[last] = new CallbackInfo(target, true);
            handler.setAccessible(true);
            // An anonymous subclass gives an instance whether or not the mixin class is abstract.
            handler.invoke(new RenderEventsMixin() {}, args);
            assertTrue(((CallbackInfo) args[last]).isCancelled());
        }
    }
}
