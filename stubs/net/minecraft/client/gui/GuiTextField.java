// Stand-in for the Minecraft 1.8.9 client: a one-line text field; typing appends, Backspace deletes.
package net.minecraft.client.gui;

public class GuiTextField {

    private final FontRenderer font;
    private final int x;
    private final int y;
    private final int width;
    private final int height;
    private String text = "";
    private int maxLength = 32;
    /**
     * Defaults to 0 here; the real field starts with a light grey text colour.
     */
    private int color;
    private boolean focused;

    public GuiTextField(int id, FontRenderer font, int x, int y, int width, int height) {
        this.font = font;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public void func_146193_g(int color) {
        this.color = color;
    }

    /** The stand-in's field is never disabled, so its disabled colour is never drawn. */
    public void func_146204_h(int color) {
    }

    public void func_146203_f(int maxLength) {
        this.maxLength = maxLength;
    }

    public void func_146180_a(String text) {
        this.text = text.length() > this.maxLength ? text.substring(0, this.maxLength) : text;
    }

    public String func_146179_b() {
        return this.text;
    }

    public void func_146194_f() {
        this.font.func_78276_b(this.text, this.x + 4, this.y + (this.height - 8) / 2, this.color);
    }

    public void func_146192_a(int mouseX, int mouseY, int mouseButton) {
        this.focused = mouseX >= this.x && mouseX < this.x + this.width && mouseY >= this.y && mouseY < this.y + this.height;
    }

    /**
     * Edits only the end; the real field edits at its cursor and refuses § and DEL.
     */
    public boolean func_146201_a(char typedChar, int keyCode) {
        if(!this.focused) {
            return false;
        }
        if(keyCode == 14) {
            if(!this.text.isEmpty()) {
                this.text = this.text.substring(0, this.text.length() - 1);
            }
        } else if(typedChar >= ' ' && this.text.length() < this.maxLength) {
            this.text += typedChar;
        } else {
            return false;
        }
        return true;
    }

    /** The stand-in draws no cursor, so there is nothing to blink. */
    public void func_146178_a() {
    }

    public boolean func_146206_l() {
        return this.focused;
    }
}
