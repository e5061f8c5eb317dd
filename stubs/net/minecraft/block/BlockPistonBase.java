// Stand-in for Minecraft 1.7.10's piston block (no real game here).
package net.minecraft.block;

public class BlockPistonBase extends Block {
}
