// Stand-in for Minecraft 1.7.10's MinecraftServer (no real game here): its worlds, its players and its tick loop.
package net.minecraft.server;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.gameevent.TickEvent;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.server.management.ServerConfigurationManager;
import net.minecraft.world.WorldServer;

public class MinecraftServer {

    private static MinecraftServer server;

    private final Map<Integer, WorldServer> worlds = new HashMap<>();
    private final ServerConfigurationManager configManager = new ServerConfigurationManager();
    private int tickCounter;

    public MinecraftServer() {
        server = this;
    }

    public static MinecraftServer func_71276_C() {
        return server;
    }

    public int func_71259_af() {
        return tickCounter;
    }

    public WorldServer func_71218_a(int dimension) {
        return worlds.computeIfAbsent(dimension, WorldServer::new);
    }

    public ServerConfigurationManager func_71203_ab() {
        return configManager;
    }

    /** One tick of the server's loop: the counter goes up and the tick is posted on the FML bus. */
    public void tick() {
        tickCounter++;
        FMLCommonHandler.instance().bus().post(new TickEvent.ServerTickEvent());
    }
}
