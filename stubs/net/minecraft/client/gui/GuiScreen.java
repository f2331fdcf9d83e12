// Stand-in for the Minecraft 1.8.9 client: a screen with buttons, fed the queued mouse and key input.
package net.minecraft.client.gui;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;

public class GuiScreen extends Gui {

    public List<GuiButton> field_146292_n = new ArrayList<>();
    public int field_146294_l;
    public int field_146295_m;
    public FontRenderer field_146289_q;
    private long pressTime;

    public void func_73866_w_() {
    }

    /**
     * Prints only labels and ignores the mouse; the real screen also draws the buttons and a hover
     * colour.
     */
    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
        for(GuiButton button : this.field_146292_n) {
            this.field_146289_q.func_78276_b(button.field_146126_j, button.x + 100 - this.field_146289_q.func_78256_a(button.field_146126_j) / 2,
                    button.y + 6, button.field_146124_l ? 0xE0E0E0 : 0xA0A0A0);
        }
    }

    protected void func_73864_a(int mouseX, int mouseY, int mouseButton) throws IOException {
        if(mouseButton == 0) {
            for(GuiButton button : this.field_146292_n) {
                if(button.field_146124_l && button.contains(mouseX, mouseY)) {
                    func_146284_a(button);
                }
            }
        }
    }

    protected void func_146284_a(GuiButton button) throws IOException {
    }

    protected void func_146273_a(int mouseX, int mouseY, int mouseButton, long timeSinceMouseclick) {
    }

    protected void func_146286_b(int mouseX, int mouseY, int mouseButton) {
    }

    protected void func_73869_a(char typedChar, int keyCode) throws IOException {
        if(keyCode == 1) {
            Minecraft.func_71410_x().func_147108_a(null);
        }
    }

    public void func_73876_c() {
    }

    public void func_146281_b() {
    }

    /**
     * Reads the client's queue instead of the real mouse and keyboard, taking coordinates as
     * already scaled.
     */
    public void func_146269_k() throws IOException {
        for(int[] event; (event = Minecraft.func_71410_x().input.poll()) != null; ) {
            if(event[0] == 0) {
                this.pressTime = System.currentTimeMillis();
                func_73864_a(event[1], event[2], 0);
            } else if(event[0] == 1 && this.pressTime > 0) {
                func_146273_a(event[1], event[2], 0, System.currentTimeMillis() - this.pressTime);
            } else if(event[0] == 2) {
                this.pressTime = 0;
                func_146286_b(event[1], event[2], 0);
            } else if(event[0] == 3) {
                func_73869_a((char)event[1], event[2]);
            }
        }
    }
}
