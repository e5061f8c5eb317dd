// Stand-in for Minecraft 1.7.10's Minecraft client (no real game here): the player, the hotbar message and the current screen.
package net.minecraft.client;

import net.minecraft.client.entity.EntityClientPlayerMP;
import net.minecraft.client.gui.GuiIngame;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.renderer.EntityRenderer;
import net.minecraft.client.renderer.texture.TextureManager;

public class Minecraft {

    private static final Minecraft theMinecraft = new Minecraft();

    public EntityClientPlayerMP field_71439_g;
    public final EntityRenderer field_71460_t = new EntityRenderer();
    public final GuiIngame field_71456_v = new GuiIngame();
    public GuiScreen field_71462_r;

    /** Whether this client runs its own integrated server; the host sets it. */
    public boolean singleplayer;

    private final TextureManager textureManager = new TextureManager();

    public static Minecraft func_71410_x() {
        return theMinecraft;
    }

    public TextureManager func_110434_K() {
        return textureManager;
    }

    public boolean func_71356_B() {
        return singleplayer;
    }

    public void func_147108_a(GuiScreen screen) {
        field_71462_r = screen;
        if (screen != null) {
            screen.func_146280_a(this, 427, 240);
        }
    }
}
