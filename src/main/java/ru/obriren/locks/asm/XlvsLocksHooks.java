/*
 * Hooks the piston push check so that a block at a position listed in XlvsLocks.lockedBlocks
 * cannot be pushed. The hook runs on exit and always supplies the result, so positions that are
 * not locked pass the original returnValue through unchanged.
 */
package ru.obriren.locks.asm;

import gloomyfolken.hooklib.asm.Hook;
import gloomyfolken.hooklib.asm.ReturnCondition;

import net.minecraft.block.Block;
import net.minecraft.block.BlockPistonBase;
import net.minecraft.world.World;

import ru.obriren.locks.XlvsLocks;
import ru.obriren.locks.util.LockedBlock;

public class XlvsLocksHooks {

    @Hook(injectOnExit = true, returnCondition = ReturnCondition.ALWAYS)
    public static boolean canPushBlock(BlockPistonBase blockPistonBase, Block block, World world, int x, int y, int z, boolean p_150080_5_, @Hook.ReturnValue boolean returnValue) {
        for (LockedBlock lock : XlvsLocks.lockedBlocks) {
            // A lock matches only when its dim equals world.field_73011_w.field_76574_g and all
            // three coordinates match, and the list is scanned linearly on every call.
            if(lock.dim == world.field_73011_w.field_76574_g && lock.x == x && lock.y == y && lock.z == z) {
                return false; // locked blocks can't be moved by pistons
            }
        }
        return returnValue;
    }

}
