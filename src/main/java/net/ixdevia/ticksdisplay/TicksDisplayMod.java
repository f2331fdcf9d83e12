/*
 * Tracks a hit counter for the player's attacks and draws it over the game. onAttack records which
 * entity was attacked and when, and onEntityStatusPacket counts a status 2 packet for that entity
 * if it arrives within 2000 ms. onClientTick adds a TicksPacketHandler, built with this instance,
 * to the network pipeline and opens the settings screen when asked. onRenderTick fills the '#'
 * runs of the configured format with finalTicks, draws the result at the configured offset and
 * stores the drawn box for TicksDisplayGuiScreen's dragging. The command and the screen both work
 * on this one shared instance.
 */
package net.ixdevia.ticksdisplay;

import io.netty.channel.ChannelPipeline;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import net.ixdevia.ticksdisplay.commands.TicksDisplayCommand;
import net.ixdevia.ticksdisplay.gui.TicksDisplayGuiScreen;
import net.ixdevia.ticksdisplay.packet.TicksPacketHandler;
import net.ixdevia.ticksdisplay.util.Color;
import net.ixdevia.ticksdisplay.util.ConfigUtil;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Gui;
import net.minecraft.entity.Entity;
import net.minecraft.network.play.server.S19PacketEntityStatus;
import net.minecraftforge.client.ClientCommandHandler;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.AttackEntityEvent;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.eventhandler.EventPriority;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;

@Mod(
        modid = "ticksdissplay",
        name = "Ticks Display Mod",
        version = "1.0",
        acceptedMinecraftVersions = "1.8.9"
)
public class TicksDisplayMod {

    /**
     * Holds the enabled flag, colour index, format, offsets and background flag; read on every
     * render and changed by the settings screen.
     */
    private final ConfigUtil configUtil = new ConfigUtil();
    private final Minecraft mc = Minecraft.func_71410_x();
    private boolean showGui;
    /**
     * Time in ms of the last recorded attack; a status packet arriving more than 2000 ms later
     * resets the count instead of adding to it.
     */
    private long sentAttackTime;
    /**
     * Set when a packet is counted; once 2000 ms pass without another, onRenderTick zeroes
     * currentTicks.
     */
    private long lastHitTime;
    /**
     * Entity id of the last counted target; a counted packet for a different id restarts
     * currentTicks at 1.
     */
    private int lastAttackId;
    /**
     * Raised on every client tick as well as by counted packets, and zeroed in several places.
     */
    private int currentTicks;
    /**
     * The only number the display prints; it is copied from currentTicks only in onAttack, once
     * currentTicks has reached 20.
     */
    private int finalTicks;
    /**
     * Entity id waiting for a matching status packet, or -1 when none is pending.
     */
    private int sentAttack = -1;
    /**
     * minX to maxY hold the box drawn on the last enabled render; the screen reads them through
     * getters to test where a drag starts.
     */
    private int minX;
    private int minY;
    private int maxX;
    private int maxY;

    @Mod.EventHandler
    public void init(FMLInitializationEvent event) {
        // Registers the command first, then this instance on both buses so the @SubscribeEvent
        // handlers receive events; the config is loaded last.
        ClientCommandHandler.instance.func_71560_a(new TicksDisplayCommand(this));
        FMLCommonHandler.instance().bus().register(this);
        MinecraftForge.EVENT_BUS.register(this);

        this.configUtil.loadConfig();
    }

    @SubscribeEvent(
            priority = EventPriority.HIGHEST
    )
    public void onClientTick(TickEvent.ClientTickEvent event) {
        // The counter advances before the null check, so it keeps rising even while
        // mc.field_71441_e is null.
        ++this.currentTicks;
        if(this.mc.field_71441_e == null) {
            return;
        }

        ChannelPipeline pipeline = this.mc.field_71439_g.field_71174_a.func_147298_b().channel().pipeline();

        // The "ticks_handler" check keeps one handler per pipeline, and "packet_handler" must
        // exist as the anchor for addBefore; a new connection's pipeline lacks the handler and
        // gets it on the next tick.
        if(pipeline.get("ticks_handler") == null && pipeline.get("packet_handler") != null) {
            try
            {
                // Sitting before "packet_handler" makes inbound traffic pass through it first;
                // errors are printed and the insert is retried on the next tick.
                pipeline.addBefore("packet_handler", "ticks_handler", new TicksPacketHandler(this));
            }
            catch (NoSuchElementException | IllegalArgumentException | NullPointerException e)
            {
                e.printStackTrace();
            }
        }

        // The screen is opened here rather than by the command; clearing the flag opens it once
        // per request.
        if(this.showGui) {
            this.mc.func_147108_a(new TicksDisplayGuiScreen(this));
            this.showGui = false;
        }
    }

    @SubscribeEvent(
            priority = EventPriority.HIGHEST
    )
    public void onRenderTick(TickEvent.RenderTickEvent event) {
        // Draws only when no screen is open or the mod's own screen is, so the counter stays
        // visible while it is being dragged.
        if(this.mc.field_71462_r == null || this.mc.field_71462_r instanceof TicksDisplayGuiScreen) {

            Color textColor = Color.values()[this.configUtil.getColor()];
            int textHex = textColor.getHex();

            if(textColor == Color.RAINBOW) {
                // The hue comes from the milliseconds within the current second, so the colour
                // cycles once a second, e.g. at ...250 ms the hue is 0.25.
                textHex = java.awt.Color.HSBtoRGB((float)(System.currentTimeMillis() % 1000L) / 1000.0F, 0.8F, 0.8F);
            }

            if(this.mc.field_71462_r != null) {
                this.mc.field_71466_p.func_78276_b("Made by Quillmark", 2, this.mc.field_71440_d /
                                2 - this.mc.field_71466_p.field_78288_b - 2,
                        textColor == Color.RAINBOW ? textHex : Color.lighten(textHex));
            }

            // Returning here skips measuring the box, so minX to maxY keep their last enabled
            // values.
            if(!this.configUtil.isEnabled()) {
                return;
            }

            // Uses lastHitTime from onEntityStatusPacket: with no counted packet for 2000 ms, the
            // running count is dropped.
            if(System.currentTimeMillis() - this.lastHitTime > 2000L) {
                this.currentTicks = 0;
                this.currentTicks = 0;
            }

            String format = this.configUtil.getFormat();

            // A format of one run alone, e.g. "##", splits into nothing and would give zero
            // replacements; "## " splits into two parts, so the lone run is still replaced.
            if(format.matches("#+")) {
                format = format + ' ';
            }

            // lengths of each run of '#' placeholders in the format
            List<Integer> counts = new ArrayList<>();

            int currentCount = 0;

            // For example, "Hit ## of #" gives counts [2, 1].
            for(char aChar : format.toCharArray()) {
                if(aChar == '#') {
                    ++currentCount;
                } else if(currentCount > 0) {
                    counts.add(currentCount);
                    currentCount = 0;
                }

            }

            if(currentCount > 0) {
                counts.add(currentCount);
            }

            // longest runs first so shorter runs don't match inside them
            Collections.sort(counts);
            // Ascending sort then reverse gives descending order, e.g. [1, 2] becomes [2, 1].
            Collections.reverse(counts);

            Iterator<Integer> iterator = counts.iterator();

            while(iterator.hasNext()) {

                Integer element = iterator.next();
                String rep = "";

                int n;
                for(n = 0; n < element; ++n) {
                    rep = rep + "#";
                }

                if(element > 0) {
                    // Split's piece count bounds the passes; trailing empty pieces are dropped, so
                    // "Ticks: ##" gives 1 and becomes "Ticks: %02d", then "Ticks: 07" for
                    // finalTicks 7. An extra pass finds no run, and String.format just turns each
                    // "%%" back into "%".
                    n = format.split(rep).length;

                    for(int i = 0; i < n; ++i) {
                        // A run of width w becomes %0wd and is formatted at once, e.g. "##" with 5
                        // gives "05"; only finalTicks is printed. Typed '%' signs are doubled first
                        // so they print as typed.
                        format = format.replace("%", "%%").replaceFirst(rep,
                                "%" + (element > 0 ? "0" + element : "") + "d");
                        format = String.format(format, this.finalTicks);
                    }
                }
            }

            int minX = this.configUtil.getOffsetX();
            int minY = this.configUtil.getOffsetY();
            // The box adds 4 px to the text width and the font height; the text is drawn 2 px in
            // and 3 px down inside it.
            int maxX = this.configUtil.getOffsetX() + 4 + this.mc.field_71466_p.func_78256_a(format);
            int maxY = this.configUtil.getOffsetY() + 4 + this.mc.field_71466_p.field_78288_b;

            if(this.configUtil.isDrawBackground()) {
                Gui.func_73734_a(minX, minY, maxX, maxY, 1342177280);
            } else if(textColor != Color.RAINBOW) {
                textHex = Color.lighten(textHex);
            }

            this.mc.field_71466_p.func_78276_b(format, minX + 2, minY + 3, textHex);
            // Kept in fields for the drag test in TicksDisplayGuiScreen.
            this.minX = minX;
            this.minY = minY;
            this.maxX = maxX;
            this.maxY = maxY;

            if(this.mc.field_71462_r != null) {
                try {
                    // Reached only with TicksDisplayGuiScreen open, given the outer condition; an
                    // IOException is printed and drawing goes on.
                    this.mc.field_71462_r.func_146269_k();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @SubscribeEvent(
            priority = EventPriority.HIGHEST
    )
    public void onAttack(AttackEntityEvent event) {
        // Canceled attacks change nothing.
        if(event.isCanceled()) {
            return;
        }

        // This runs before the attacker check, so any attack event once currentTicks is 20 or more
        // publishes it to finalTicks and restarts the count without recording a target; since
        // currentTicks rises every client tick, 20 ticks without a reset are enough.
        if(this.currentTicks >= 20) {
            this.finalTicks = this.currentTicks;
            this.currentTicks = 0;
            return;
        }

        // Only attacks by the entity in mc.field_71439_g are recorded.
        if(event.entity != this.mc.field_71439_g) {
            return;
        }

        // One pending target at a time; a later attack replaces it.
        this.sentAttack = event.target.func_145782_y();
        this.sentAttackTime = System.currentTimeMillis();
    }

    public void onEntityStatusPacket(S19PacketEntityStatus packet) {
        // Every status value other than 2 is ignored.
        if(packet.func_149160_c() != 2) {
            return;
        }

        // Looked up in mc.field_71441_e; ids it cannot resolve are ignored.
        Entity target = packet.func_149161_a(this.mc.field_71441_e);
        if(target == null) {
            return;
        }

        // A match clears sentAttack, so a second packet for the same attack is not counted.
        if(this.sentAttack != -1 && target.func_145782_y() == this.sentAttack) {
            this.sentAttack = -1;
            if(System.currentTimeMillis() - this.sentAttackTime > 2000L) {
                this.sentAttackTime = 0L;
                this.currentTicks = 0;
                return;
            }

            // Example: three matched packets in a row on entity 42 add one each; a following match
            // on entity 17 sets the count back to 1.
            if(this.lastAttackId == target.func_145782_y()) {
                ++this.currentTicks;
            } else {
                this.currentTicks = 1;
            }

            this.lastHitTime = System.currentTimeMillis();
            this.lastAttackId = target.func_145782_y();
        } else if(target.func_145782_y() == this.mc.field_71439_g.func_145782_y()) {
            this.currentTicks = 0;
        }
    }

    /**
     * Only sets the flag; onClientTick opens the screen on its next tick.
     */
    public void showGui() {
        this.showGui = true;
    }

    public ConfigUtil getConfigUtil() {
        return this.configUtil;
    }

    public Minecraft getMc() {
        return this.mc;
    }

    public boolean isShowGui() {
        return this.showGui;
    }

    public long getSentAttackTime() {
        return this.sentAttackTime;
    }

    public long getLastHitTime() {
        return this.lastHitTime;
    }

    public int getLastAttackId() {
        return this.lastAttackId;
    }

    public int getCurrentTicks() {
        return this.currentTicks;
    }

    public int getFinalTicks() {
        return this.finalTicks;
    }

    public int getSentAttack() {
        return this.sentAttack;
    }

    public int getMinX() {
        return this.minX;
    }

    public int getMinY() {
        return this.minY;
    }

    public int getMaxX() {
        return this.maxX;
    }

    public int getMaxY() {
        return this.maxY;
    }
}
