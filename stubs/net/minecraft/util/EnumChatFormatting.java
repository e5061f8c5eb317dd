// Stand-in for Minecraft 1.7.10's EnumChatFormatting (no real game here): the colours the mod uses.
package net.minecraft.util;

public enum EnumChatFormatting {

    GREEN('a'), RED('c');

    private final char code;

    EnumChatFormatting(char code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return "\u00a7" + code;
    }
}
