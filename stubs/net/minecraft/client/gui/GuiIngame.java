// Stand-in for Minecraft 1.7.10's in-game overlay (no real game here): it keeps the message shown over the hotbar.
package net.minecraft.client.gui;

public class GuiIngame {

    /** The message over the hotbar, for the host to see. */
    public String recordPlaying;

    public void func_110326_a(String message, boolean rainbow) {
        recordPlaying = message;
    }
}
