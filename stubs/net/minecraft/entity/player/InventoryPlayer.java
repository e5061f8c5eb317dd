// Stand-in for Minecraft 1.7.10's InventoryPlayer (no real game here): only the held stack.
package net.minecraft.entity.player;

import net.minecraft.item.ItemStack;

public class InventoryPlayer {

    /** The stack in the player's hand; the host sets it. */
    public ItemStack current;

    public ItemStack func_70448_g() {
        return current;
    }
}
