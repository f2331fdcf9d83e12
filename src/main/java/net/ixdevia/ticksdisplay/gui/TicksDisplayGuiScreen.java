/*
 * A settings screen for the counter that TicksDisplayMod opens and keeps drawing the counter over.
 * Three buttons toggle the enabled and background flags and cycle the colour, and a text field
 * edits the format. Dragging inside the box drawn last moves the counter's offset. Every change
 * goes straight into the shared ConfigUtil, and closing the screen saves it.
 */
package net.ixdevia.ticksdisplay.gui;

import java.io.IOException;

import net.ixdevia.ticksdisplay.TicksDisplayMod;
import net.ixdevia.ticksdisplay.util.Color;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.GuiTextField;

import org.lwjgl.input.Keyboard;

public class TicksDisplayGuiScreen extends GuiScreen {

    private final TicksDisplayMod ticksDisplayMod;
    private GuiTextField textField;
    /**
     * True from a drag start inside the counter box until the left button is released.
     */
    private boolean dragging;
    /**
     * Set the first time the text field gains focus; until then keystrokes are not saved, so the
     * label text never becomes the format.
     */
    private boolean focused;
    private int lastMouseX;
    private int lastMouseY;
    /**
     * lastOffsetX and lastOffsetY hold the offsets at drag start; each drag event sets the offset
     * from these plus the total mouse movement, rather than adding a step per event.
     */
    private int lastOffsetX;
    private int lastOffsetY;

    public void func_73866_w_() {
        // Button ids 1, 2 and 0 match the cases in func_146284_a.
        field_146292_n.add(new GuiButton(1, field_146294_l / 2 - 100,
                field_146295_m / 2 - 10, "Enabled: " +
                (this.ticksDisplayMod.getConfigUtil().isEnabled() ? "On" : "Off")));
        field_146292_n.add(new GuiButton(2, field_146294_l / 2 - 100,
                field_146295_m / 2 + 12, "Draw Background: " +
                (this.ticksDisplayMod.getConfigUtil().isDrawBackground() ? "On" : "Off")));
        field_146292_n.add(new GuiButton(0, field_146294_l / 2 - 100,
                field_146295_m / 2 + 34, "Color: " +
                Color.values()[this.ticksDisplayMod.getConfigUtil().getColor()].getName()));
        Keyboard.enableRepeatEvents(true);
        (this.textField = new GuiTextField(this.lastMouseX, field_146289_q,
                field_146294_l / 2 - 100,
                field_146295_m / 2 + 58, 199, 17))
                .func_146193_g(-1);
        this.textField.func_146204_h(-1);
        // The field accepts at most 64 characters.
        this.textField.func_146203_f(64);
        // Shows the format inside a label until the first focus, when func_73876_c puts the raw
        // format in its place.
        this.textField.func_146180_a("Format (" + this.ticksDisplayMod.getConfigUtil().getFormat() + ")");
    }

    @Override
    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
        this.textField.func_146194_f();
        super.func_73863_a(mouseX, mouseY, partialTicks);
    }

    @Override
    protected void func_73864_a(int mouseX, int mouseY, int mouseButton) throws IOException {
        super.func_73864_a(mouseX, mouseY, mouseButton);
        this.textField.func_146192_a(mouseX, mouseY, mouseButton);
    }

    @Override
    protected void func_73869_a(char typedChar, int keyCode) throws IOException {
        // Digit keys are dropped entirely, never reaching super or the field, so typing cannot add
        // digits to the format.
        if(!Character.isDigit(typedChar)) {
            super.func_73869_a(typedChar, keyCode);
            this.textField.func_146201_a(typedChar, keyCode);
            // Once focused, the format is written to the config after every keystroke.
            if(this.focused) {
                this.ticksDisplayMod.getConfigUtil().setFormat(this.textField.func_146179_b());
            }
        }
    }

    @Override
    public void func_73876_c() {
        super.func_73876_c();
        this.textField.func_146178_a();
        // replace the placeholder label with the raw format on first focus
        if(this.textField.func_146206_l() && !this.focused) {
            this.textField.func_146180_a(this.ticksDisplayMod.getConfigUtil().getFormat());
            this.focused = true;
        }
    }

    protected void func_146284_a(GuiButton guiButton) {
        // Clicks on disabled buttons are ignored.
        if(guiButton.field_146124_l) {
            switch(guiButton.field_146127_k) {
                case 0:
                    // The colour index wraps: with N colours, index N-1 steps to N and is set back
                    // to 0.
                    this.ticksDisplayMod.getConfigUtil().setColor(this.ticksDisplayMod.getConfigUtil().getColor() + 1);
                    if(this.ticksDisplayMod.getConfigUtil().getColor() == Color.values().length) {
                        this.ticksDisplayMod.getConfigUtil().setColor(0);
                    }

                    String colorName = Color.values()[this.ticksDisplayMod.getConfigUtil().getColor()].getName();
                    guiButton.field_146126_j = "Color: " + colorName;
                    break;
                case 1:
                    this.ticksDisplayMod.getConfigUtil().setEnabled(!this.ticksDisplayMod.getConfigUtil().isEnabled());
                    guiButton.field_146126_j = "Enabled: " +
                            (this.ticksDisplayMod.getConfigUtil().isEnabled() ? "On" : "Off");
                    break;
                case 2:
                    this.ticksDisplayMod.getConfigUtil().setDrawBackground(!this.ticksDisplayMod.getConfigUtil().isDrawBackground());
                    guiButton.field_146126_j = "Draw Background: " +
                            (this.ticksDisplayMod.getConfigUtil().isDrawBackground() ? "On" : "Off");
            }
        }
    }

    protected void func_146286_b(int mouseX, int mouseY, int mouseButton) {
        super.func_146286_b(mouseX, mouseY, mouseButton);
        // Releasing the left button ends a drag.
        if(mouseButton == 0) {
            this.dragging = false;
        }
    }

    @Override
    protected void func_146273_a(int mouseX, int mouseY, int lastButtonClicked, long timeSinceMouseclick) {
        super.func_146273_a(mouseX, mouseY, lastButtonClicked, timeSinceMouseclick);

        // A drag begins only while the counter is enabled and the cursor is strictly inside the
        // last drawn box; the first event only records the start point, so movement applies from
        // the next event.
        if(!this.dragging && this.ticksDisplayMod.getConfigUtil().isEnabled() &&
                mouseX > this.ticksDisplayMod.getMinX() && mouseX < this.ticksDisplayMod.getMaxX() &&
                mouseY > this.ticksDisplayMod.getMinY() && mouseY < this.ticksDisplayMod.getMaxY()) {
            this.dragging = true;
            this.lastMouseX = mouseX;
            this.lastMouseY = mouseY;
            this.lastOffsetX = this.ticksDisplayMod.getConfigUtil().getOffsetX();
            this.lastOffsetY = this.ticksDisplayMod.getConfigUtil().getOffsetY();
        } else if(this.dragging) {
            // Example: a drag that starts at mouse (50, 20) with offset (10, 10) and is now at
            // (60, 25) sets the offset to (20, 15).
            this.ticksDisplayMod.getConfigUtil().setOffsetX(this.lastOffsetX + (mouseX - this.lastMouseX));
            this.ticksDisplayMod.getConfigUtil().setOffsetY(this.lastOffsetY + (mouseY - this.lastMouseY));
        }
    }

    @Override
    public void func_146281_b() {
        super.func_146281_b();
        // Changes made while the screen was open are saved only when it closes.
        this.ticksDisplayMod.getConfigUtil().saveConfig();
    }

    public TicksDisplayGuiScreen(TicksDisplayMod ticksDisplayMod) {
        this.ticksDisplayMod = ticksDisplayMod;
    }
}
