// Stand-in for Minecraft 1.7.10's EntityRenderer (no real game here): the lightmap calls do nothing.
package net.minecraft.client.renderer;

public class EntityRenderer {

    public void func_78463_b(double partialTicks) {
    }

    public void func_78483_a(double partialTicks) {
    }
}
