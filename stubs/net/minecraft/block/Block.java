// Stand-in for Minecraft 1.7.10's Block (no real game here).
package net.minecraft.block;

import net.minecraft.item.Item;

public class Block {

    /** The item that stands for this block in stacks. */
    public final Item item = new Item();
}
