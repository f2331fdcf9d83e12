/*
 * Drives the mod end to end: each test feeds action lines to the stub client's main, which builds
 * a new client and a new mod instance on every run. The test then inspects the mod left in
 * Main.mod, the client singleton, or the captured standard output, where the stub font and Gui
 * print every draw call. The settings file is deleted before each test but not between runs inside
 * one test, so a later run loads what an earlier one saved. Screen tests open the settings screen
 * with the command and one tick, then press fixed points on it.
 */
package net.ixdevia.ticksdisplay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import net.ixdevia.ticksdisplay.gui.TicksDisplayGuiScreen;
import net.ixdevia.ticksdisplay.util.Color;
import net.ixdevia.ticksdisplay.util.ConfigUtil;
import net.minecraft.client.Minecraft;
import net.minecraft.client.main.Main;
import net.minecraft.network.NetworkManager;

import org.junit.Before;
import org.junit.Test;

/**
 * Runs the mod in the stand-in client, fed the same actions as its standard input.
 */
public class TicksDisplayModTest {

    // Points on the settings screen, which is 427 x 240.
    private static final String ENABLED = "press 150 115";
    private static final String BACKGROUND = "press 150 137";
    private static final String COLOR = "press 150 159";
    private static final String FIELD = "press 150 180";

    /**
     * The path matches ConfigUtil's file, so every test starts from the default settings.
     */
    @Before
    public void removeSettings() {
        new File("config", "ticksdisplay.cfg").delete();
    }

    private static String run(String... actions) throws Exception {
        // Main reads one action per line and stops at end of input, so main returns once the
        // joined actions run out.
        System.setIn(new ByteArrayInputStream(String.join("\n", actions).getBytes()));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        PrintStream stdout = System.out;
        // Restoring System.out in finally keeps later tests printing to the console even when a
        // run throws.
        System.setOut(new PrintStream(out, true));
        try {
            Main.main(new String[] {TicksDisplayMod.class.getName()});
        } finally {
            System.setOut(stdout);
        }
        return out.toString();
    }

    /** Runs the actions with the settings screen open. */
    private static String runOnScreen(String... actions) throws Exception {
        // The command only schedules the screen, which opens on the next tick, so one tick runs
        // before the given actions.
        List<String> all = new ArrayList<>(Arrays.asList("/ticksdisplay", "tick 1"));
        all.addAll(Arrays.asList(actions));
        return run(all.toArray(new String[0]));
    }

    private static TicksDisplayMod mod() {
        // Main.mod holds the instance from the latest run, so assertions see its state after every
        // action has played.
        return (TicksDisplayMod)Main.mod;
    }

    private static Minecraft mc() {
        return Minecraft.func_71410_x();
    }

    @Test
    public void loadRegistersOnBothBuses() throws Exception {
        // Ticks arrive on FML's bus and the attack on Forge's, so a final count of 20 needs the
        // listeners on both buses.
        run("tick 20", "attack 7");
        assertEquals(20, mod().getFinalTicks());
    }

    @Test
    public void bothCommandNamesOpenTheScreenOnTheNextTick() throws Exception {
        // The alias with extra arguments and the main name are tried in turn; each run builds a
        // new client, so the null check is not affected by the screen from the previous iteration.
        for(String command : new String[] {"/ticksdisplaymod a b", "/ticksdisplay"}) {
            run(command);
            assertNull(mc().field_71462_r);
            run(command, "tick 1");
            assertTrue(mc().field_71462_r instanceof TicksDisplayGuiScreen);
        }
    }

    @Test
    public void handlerGoesBeforePacketHandlerOnEachConnection() throws Exception {
        // join replaces the player and its connection, so the handler must reach the new pipeline
        // too; received being 1 shows the status packet went on past it to packet_handler.
        run("tick 2", "join", "tick 2", "status 7 2");
        NetworkManager connection = mc().field_71439_g.field_71174_a.func_147298_b();
        assertEquals(Arrays.asList("ticks_handler", "packet_handler"), connection.channel().pipeline().names().subList(0, 2));
        assertEquals(1, connection.received);
    }

    @Test
    public void confirmedHitsCountPerEntity() throws Exception {
        run("tick 1", "attack 7", "status 7 2", "attack 7", "status 7 2");
        assertEquals(2, mod().getCurrentTicks());
        run("tick 1", "attack 7", "status 7 2", "attack 8", "status 8 2");
        assertEquals(1, mod().getCurrentTicks());
    }

    @Test
    public void otherStatusesThePlayerAndLateStatusesDoNotCount() throws Exception {
        run("tick 1", "attack 7", "status 7 3");
        assertEquals(1, mod().getCurrentTicks());
        assertEquals(7, mod().getSentAttack());
        run("tick 1", "attack 7", "status 7 2", "status 1 2");
        assertEquals(0, mod().getCurrentTicks());
        run("tick 1", "attack 7", "wait 2100", "status 7 2");
        assertEquals(0, mod().getCurrentTicks());
        assertEquals(-1, mod().getSentAttack());
    }

    @Test
    public void attackShowsTheCountOnceItReaches20() throws Exception {
        run("tick 19", "attack 7");
        assertEquals(0, mod().getFinalTicks());
        assertEquals(7, mod().getSentAttack());
        run("tick 20", "attack 7");
        assertEquals(20, mod().getFinalTicks());
        assertEquals(0, mod().getCurrentTicks());
    }

    @Test
    public void hudDrawsTheValueWithTheDefaultSettings() throws Exception {
        // The stub font makes "25 " 3 × 6 = 18 px wide, and the box from offset 5 to 27 is that
        // width plus 4; 50000000 is a black fill with alpha 0x50.
        assertEquals("box 5,5 to 27,18 color 50000000\ntext \"25 \" at 7,8 color ffffff\n", run("tick 25", "attack 7", "render"));
        // key 1 is Escape, which closes the screen before render, so only the HUD prints; ffaaaa
        // is Color.lighten of Red's 0xFF5555.
        assertEquals("text \"0 \" at 7,8 color ffaaaa\n", runOnScreen(BACKGROUND, COLOR, "key 1", "render"));
        assertEquals("", runOnScreen(ENABLED, "key 1", "render"));
    }

    @Test
    public void everyRunOfHashesBecomesThePaddedValue() throws Exception {
        for(String[] formatAndText : new String[][] {{"### x #", "020 x 20"}, {"##", "20 "}, {"# %", "20 %"}}) {
            // key 14 is Backspace, which clears the default "#" in the focused field before the
            // new format is typed.
            String out = run("tick 20", "attack 7", "/ticksdisplay", "tick 1", FIELD, "tick 1", "key 14", "type " + formatAndText[0], "render");
            assertTrue(out.contains("text \"" + formatAndText[1] + "\" at 7,8"));
        }
    }

    @Test
    public void settingsScreenShowsAndChangesTheSettings() throws Exception {
        String out = runOnScreen("render");
        for(String text : new String[] {"Enabled: On", "Draw Background: On", "Color: White", "Format (#)", "Made by Quillmark"}) {
            assertTrue(text, out.contains("text \"" + text + "\""));
        }
        // The stub field accepts any character from a space upward, so the missing digit in "#ab"
        // is dropped by the mod's own screen.
        out = runOnScreen(ENABLED, BACKGROUND, COLOR, FIELD, "tick 1", "type a1b", "render");
        for(String text : new String[] {"Enabled: Off", "Draw Background: Off", "Color: Red", "#ab"}) {
            assertTrue(text, out.contains("text \"" + text + "\""));
        }
        assertEquals("#ab", mod().getConfigUtil().getFormat());
    }

    @Test
    public void colorWrapsAndTheFormatIsEditedOnlyAfterTheFirstFocus() throws Exception {
        // Pressing once per colour cycles through every entry and back to index 0.
        runOnScreen(Collections.nCopies(Color.values().length, COLOR).toArray(new String[0]));
        assertEquals(0, mod().getConfigUtil().getColor());
        // Unlike the previous test, no tick runs between the press and the typing, and the format
        // stays "#".
        runOnScreen(FIELD, "type x");
        assertEquals("#", mod().getConfigUtil().getFormat());
    }

    @Test
    public void dragMovesTheCounterFromWhereEachDragStarts() throws Exception {
        // "0 " gives a box 5,5 to 21,18; dragging from 10,10 to 20,15 moves the offset by 10,5 to
        // 15,10, and the second drag, started inside the moved box, adds 3,3 to give 18,13 and a
        // 16 × 13 box.
        String out = runOnScreen("render", "press 10 10", "move 10 10", "move 20 15", "release 20 15", "render",
                "press 17 12", "move 17 12", "move 20 15", "render");
        assertTrue(out.contains("box 18,13 to 34,26"));
    }

    @Test
    public void dragStartsOnlyInsideTheBoxWhileEnabled() throws Exception {
        // 30,30 lies outside the 5,5 to 21,18 box, so no drag starts; in the second run, ENABLED
        // turns the counter off first, so a press inside the box does not start one either.
        runOnScreen("render", "press 30 30", "move 30 30", "move 40 40");
        assertEquals(5, mod().getConfigUtil().getOffsetX());
        runOnScreen("render", ENABLED, "press 10 10", "move 10 10", "move 20 20");
        assertEquals(5, mod().getConfigUtil().getOffsetX());
    }

    @Test
    public void closingTheScreenSavesTheSettingsForTheNextStart() throws Exception {
        // Main keeps everything after the first space of a line, so "type  hits" types " hits" and
        // the format becomes "# hits"; the drag of 10,5 gives offsets 15,10, and one COLOR press
        // gives index 1.
        runOnScreen("render", "press 10 10", "move 10 10", "move 20 15", BACKGROUND, COLOR, FIELD, "tick 1", "type  hits", ENABLED, "key 1");
        // A run with no actions only starts the client and loads the saved file.
        run();
        ConfigUtil config = mod().getConfigUtil();
        assertEquals(Arrays.asList(false, false, 1, "# hits", 15, 10), Arrays.asList(config.isEnabled(),
                config.isDrawBackground(), config.getColor(), config.getFormat(), config.getOffsetX(), config.getOffsetY()));
    }
}
