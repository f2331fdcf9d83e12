// Stand-in for the Minecraft 1.8.9 client's start: it does FML's part (constructs the @Mod class
// named on the command line and calls its @Mod.EventHandler method), then plays the actions read
// from standard input, one a line, until end of input.
package net.minecraft.client.main;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.util.Arrays;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraft.network.play.server.S19PacketEntityStatus;
import net.minecraftforge.client.ClientCommandHandler;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.AttackEntityEvent;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.eventhandler.EventBus;
import net.minecraftforge.fml.common.gameevent.TickEvent;

public class Main {

    /** The loaded mod. */
    public static Object mod;

    public static void main(String[] args) throws Exception {
        // Each call makes new buses and a new command handler, so listeners and commands from an
        // earlier run are dropped; in Forge these are created once and kept for the whole game.
        MinecraftForge.EVENT_BUS = new EventBus();
        FMLCommonHandler.reset();
        ClientCommandHandler.instance = new ClientCommandHandler();
        Minecraft mc = new Minecraft();
        mod = Class.forName(args[0]).getConstructor().newInstance();
        for(Method method : mod.getClass().getMethods()) {
            if(method.isAnnotationPresent(Mod.EventHandler.class)) {
                method.invoke(mod, new FMLInitializationEvent());
            }
        }

        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for(String line; (line = in.readLine()) != null; ) {
            String[] words = line.split(" ", 2);
            String[] numbers = words.length > 1 ? words[1].split(" ") : new String[0];
            switch(words[0].startsWith("/") ? "/" : words[0]) {
                case "/":
                    ClientCommandHandler.instance.executeCommand(mc.field_71439_g, line);
                    break;
                case "tick":
                    for(int i = Integer.parseInt(numbers[0]); i > 0; --i) {
                        // One event per tick and no phase; the real client posts a start and an
                        // end event around each tick, with the screen update between them.
                        FMLCommonHandler.instance().bus().post(new TickEvent.ClientTickEvent());
                        if(mc.field_71462_r != null) {
                            mc.field_71462_r.func_73876_c();
                        }
                    }
                    break;
                case "render":
                    FMLCommonHandler.instance().bus().post(new TickEvent.RenderTickEvent());
                    if(mc.field_71462_r != null) {
                        // The screen always gets mouse 0,0 and partial tick 0, where the real
                        // client passes the scaled cursor and the frame's partial tick.
                        mc.field_71462_r.func_73863_a(0, 0, 0.0F);
                    }
                    break;
                case "attack":
                    Entity target = mc.field_71441_e.entities.computeIfAbsent(Integer.parseInt(numbers[0]), Entity::new);
                    MinecraftForge.EVENT_BUS.post(new AttackEntityEvent(mc.field_71439_g, target));
                    break;
                case "status":
                    mc.field_71439_g.field_71174_a.func_147298_b().channel().writeInbound(
                            new S19PacketEntityStatus(Integer.parseInt(numbers[0]), Byte.parseByte(numbers[1])));
                    break;
                case "join":
                    mc.join();
                    break;
                case "press":
                case "move":
                case "release":
                    input(mc, Arrays.asList("press", "move", "release").indexOf(words[0]), Integer.parseInt(numbers[0]), Integer.parseInt(numbers[1]));
                    break;
                case "type":
                    for(char typedChar : words[1].toCharArray()) {
                        input(mc, 3, typedChar, 0);
                    }
                    break;
                case "key":
                    input(mc, 3, 0, Integer.parseInt(numbers[0]));
                    break;
                case "wait":
                    Thread.sleep(Long.parseLong(numbers[0]));
                    break;
                default:
                    System.out.println("Unknown action: " + line);
            }
        }
    }

    /** Queues one input event and hands it to the open screen at once. */
    private static void input(Minecraft mc, int... event) throws Exception {
        mc.input.add(event);
        if(mc.field_71462_r != null) {
            mc.field_71462_r.func_146269_k();
        }
        mc.input.clear();
    }
}
