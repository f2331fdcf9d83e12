// Stand-in for the Minecraft 1.8.9 client's GUI drawing: it prints what it draws, one line each.
package net.minecraft.client.gui;

public class Gui {

    public static void func_73734_a(int x1, int y1, int x2, int y2, int argb) {
        System.out.printf("box %d,%d to %d,%d color %08x%n", x1, y1, x2, y2, argb);
    }
}
