// Stand-in for FML starting a dedicated server (no real game here): it loads the mod, runs the server's ticks and prints what the host holds.
package host;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.registry.GameRegistry;
import cpw.mods.fml.relauncher.Side;

import java.io.File;

import net.minecraft.item.crafting.CraftingManager;
import net.minecraft.server.MinecraftServer;

import ru.obriren.locks.XlvsLocks;

public class Start {

    public static void main(String[] args) {
        int ticks = args.length > 0 ? Integer.parseInt(args[0]) : 200;
        FMLCommonHandler.instance().side = Side.SERVER;
        MinecraftServer server = new MinecraftServer();
        XlvsLocks.instance = new XlvsLocks();
        XlvsLocks.instance.init(new FMLPreInitializationEvent(new File("config/xlvslocks.cfg")));
        System.out.println("Items: " + GameRegistry.items.keySet());
        System.out.println("Recipes: " + CraftingManager.func_77594_a().func_77592_b().size());
        System.out.println("Locks loaded from config/locks: " + XlvsLocks.lockedBlocks.size() + " on blocks, " + XlvsLocks.lockedEntities.size() + " on entities");
        // Unlike a real dedicated server, which ticks until it is stopped, this runs a set number
        // of ticks: 200, or the first argument.
        for (int i = 0; i < ticks; i++) {
            server.tick();
        }
        System.out.println("After " + ticks + " ticks: " + XlvsLocks.lockedBlocks.size() + " block locks, " + XlvsLocks.lockedEntities.size() + " entity locks");
    }
}
