// Stand-in for the Minecraft 1.8.9 client's font renderer: it prints what it draws, one line each.
package net.minecraft.client.gui;

public class FontRenderer {

    public int field_78288_b = 9;

    public int func_78276_b(String text, int x, int y, int color) {
        System.out.printf("text \"%s\" at %d,%d color %06x%n", text, x, y, color & 0xFFFFFF);
        return x + func_78256_a(text);
    }

    /** Every character is 6 pixels wide. */
    public int func_78256_a(String text) {
        return text.length() * 6;
    }
}
