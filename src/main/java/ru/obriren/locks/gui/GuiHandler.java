package ru.obriren.locks.gui;

import cpw.mods.fml.common.network.IGuiHandler;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

import ru.obriren.locks.XlvsLocks;

/**
 * GUI 0 is the lockpicking screen for the lock at the given position in the player's dimension.
 * The server side has no container.
 */
public class GuiHandler implements IGuiHandler {

    @Override
    public Object getServerGuiElement(int ID, EntityPlayer player, World world, int x, int y, int z) {
        return null;
    }

    @Override
    public Object getClientGuiElement(int ID, EntityPlayer player, World world, int x, int y, int z) {
        if(ID == 0) {
            return new GuiLock(XlvsLocks.getLockedBlock(player.field_71093_bK, x, y, z));
        }
        return null;
    }
}
