// Stand-in for Minecraft 1.7.10's ResourceLocation (no real game here): textures are not drawn, so it holds nothing.
package net.minecraft.util;

public class ResourceLocation {

    public ResourceLocation(String domain, String path) {
    }
}
