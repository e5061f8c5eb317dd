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
    public static boolean canPushBlock(BlockPistonBase blockPistonBase, Block p_150080_0_, World p_150080_1_, int p_150080_2_, int p_150080_3_, int p_150080_4_, boolean p_150080_5_, @Hook.ReturnValue boolean returnValue) {
        for (LockedBlock lock : XlvsLocks.lockedBlocks) {
            if(lock.dim == p_150080_1_.field_73011_w.field_76574_g && lock.x == p_150080_2_ && lock.y == p_150080_3_ && lock.z == p_150080_4_) {
                return false; // locked blocks can't be moved by pistons
            }
        }
        return returnValue;
    }

}
