// Stand-in for the Minecraft 1.8.9 client: the client object, its world, player, screen and font.
package net.minecraft.client;

import java.util.ArrayDeque;
import java.util.Deque;

import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.world.World;

public class Minecraft {

    private static Minecraft instance;
    public World field_71441_e;
    public EntityPlayerSP field_71439_g;
    public GuiScreen field_71462_r;
    public final FontRenderer field_71466_p = new FontRenderer();
    public int field_71440_d = 854;
    /** Mouse and key input waiting for the open screen: {0 press | 1 move | 2 release, x, y} or {3, char, keyCode}. */
    public final Deque<int[]> input = new ArrayDeque<>();

    public Minecraft() {
        instance = this;
        join();
    }

    public static Minecraft func_71410_x() {
        return instance;
    }

    /** A fresh world holding the local player (id 1) and a fresh connection. */
    public void join() {
        this.field_71441_e = new World();
        this.field_71439_g = new EntityPlayerSP(1);
        this.field_71441_e.entities.put(1, this.field_71439_g);
    }

    public void func_147108_a(GuiScreen screen) {
        if(this.field_71462_r != null) {
            this.field_71462_r.func_146281_b();
        }
        this.field_71462_r = screen;
        if(screen != null) {
            // GUI scale 2
            screen.field_146294_l = this.field_71440_d / 2;
            screen.field_146295_m = 240;
            screen.field_146289_q = this.field_71466_p;
            screen.field_146292_n.clear();
            screen.func_73866_w_();
        }
    }
}
