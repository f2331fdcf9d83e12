// Stand-in for the Minecraft 1.8.9 client: a 200 x 20 button.
package net.minecraft.client.gui;

public class GuiButton {

    public int field_146127_k;
    public String field_146126_j;
    public boolean field_146124_l = true;
    final int x;
    final int y;

    public GuiButton(int id, int x, int y, String text) {
        this.field_146127_k = id;
        this.x = x;
        this.y = y;
        this.field_146126_j = text;
    }

    /**
     * Real buttons test their own size and visibility too.
     */
    boolean contains(int mouseX, int mouseY) {
        return mouseX >= this.x && mouseX < this.x + 200 && mouseY >= this.y && mouseY < this.y + 20;
    }
}
