// Stand-in for Minecraft 1.7.10's Blocks (no real game here): the blocks the mod names.
package net.minecraft.init;

import net.minecraft.block.Block;

public class Blocks {

    public static final Block field_150350_a = new Block(), // air
            field_150348_b = new Block(), // stone
            field_150429_aA = new Block(), // redstone torch
            field_150339_S = new Block(), // iron block
            field_150430_aB = new Block(); // stone button
}
