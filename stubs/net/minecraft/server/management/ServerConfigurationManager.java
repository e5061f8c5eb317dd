// Stand-in for Minecraft 1.7.10's ServerConfigurationManager (no real game here): the players on the server.
package net.minecraft.server.management;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.gameevent.PlayerEvent;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.player.EntityPlayerMP;

public class ServerConfigurationManager {

    private final List<EntityPlayerMP> players = new ArrayList<>();

    /** A player joins: the host adds them and FML posts the login. */
    public void login(EntityPlayerMP player) {
        players.add(player);
        FMLCommonHandler.instance().bus().post(new PlayerEvent.PlayerLoggedInEvent(player));
    }

    public EntityPlayerMP func_152612_a(String name) {
        for (EntityPlayerMP player : players) {
            if (player.func_70005_c_().equals(name)) return player;
        }
        return null;
    }
}
