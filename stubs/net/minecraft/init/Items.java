// Stand-in for Minecraft 1.7.10's Items (no real game here): the items the mod names.
package net.minecraft.init;

import net.minecraft.item.Item;

public class Items {

    public static final Item field_151042_j = new Item(), // iron ingot
            field_151137_ax = new Item(), // redstone
            field_151045_i = new Item(); // diamond
}
