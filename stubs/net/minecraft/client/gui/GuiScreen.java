// Stand-in for Minecraft 1.7.10's GuiScreen (no real game here): the host calls its input methods; drawing does nothing.
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;

public class GuiScreen extends Gui {

    public Minecraft field_146297_k;
    public int field_146294_l, field_146295_m;

    public void func_146280_a(Minecraft mc, int width, int height) {
        field_146297_k = mc;
        field_146294_l = width;
        field_146295_m = height;
        func_73866_w_();
    }

    public void func_73866_w_() {
    }

    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
    }

    protected void func_73869_a(char typedChar, int keyCode) {
        if (keyCode == 1) {
            // Vanilla also calls setIngameFocus here; this stub only closes the screen.
            field_146297_k.func_147108_a(null);
        }
    }

    protected void func_146273_a(int mouseX, int mouseY, int button, long timeSinceLastClick) {
    }

    protected void func_146286_b(int mouseX, int mouseY, int state) {
    }

    public boolean func_73868_f() {
        return true;
    }

    public void func_146276_q_() {
    }
}
