/*
 * Checks mod start-up without Host's per-test reset. A config file with two settings is written
 * first, then Host.start runs init. The test checks that the settings loaded, that missing
 * defaults were written back, and that items, recipes and handlers were registered. A second init
 * on the client side must add the client-only event listener.
 */
package ru.obriren.locks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.network.NetworkRegistry;
import cpw.mods.fml.common.registry.GameRegistry;
import cpw.mods.fml.relauncher.Side;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.item.crafting.CraftingManager;
import net.minecraftforge.common.MinecraftForge;

import org.junit.Test;

import ru.obriren.locks.gui.GuiHandler;
import ru.obriren.locks.network.PacketHandler;
import ru.obriren.locks.util.XlvsLocksConfig;

public class StartTest {

    /**
     * Turns listener objects into their classes, so a test can check registration by type.
     */
    private static List<Class<?>> types(List<Object> listeners) {
        List<Class<?>> types = new ArrayList<>();
        for (Object listener : listeners) types.add(listener.getClass());
        return types;
    }

    @Test
    public void initKeepsTheSettingsAndRegistersItemsRecipesAndHandlers() throws Exception {
        Files.createDirectories(Paths.get("config"));
        // Only two settings are written; the other two must appear in the file after init with
        // their defaults.
        Files.write(Paths.get("config/xlvslocks.cfg"), "settings {\n    lockpickingMaxTries=5\n    allowBreakingLockedBlocks=false\n}\n".getBytes());
        Host.start(Side.SERVER);

        assertEquals(5, XlvsLocksConfig.lockpickingMaxTries);
        assertFalse(XlvsLocksConfig.allowBreakingLockedBlocks);
        String settings = new String(Files.readAllBytes(Paths.get("config/xlvslocks.cfg")));
        for (String setting : new String[]{"lockpickingMaxTries=5", "allowBreakingLockedBlocks=false", "allowKillingLockedEntities=true", "enableHardLockpickingMode=true"}) {
            assertTrue(setting, settings.contains(setting));
        }
        // The assertion depends on the registry keeping items in the order they were added.
        assertEquals(Arrays.asList("item.rasp", "item.lockpick", "item.lock_pin", "item.lock", "item.key", "item.key_blank", "item.pocket_key_machine"),
                new ArrayList<>(GameRegistry.items.keySet()));
        // Ten recipes in all are in the crafting list after start-up.
        assertEquals(10, CraftingManager.func_77594_a().func_77592_b().size());
        assertTrue(NetworkRegistry.INSTANCE.channels.get("xlvslocks").bus.listeners.get(0) instanceof PacketHandler);
        assertTrue(NetworkRegistry.INSTANCE.guiHandlers.get(XlvsLocks.instance) instanceof GuiHandler);
        assertTrue(types(FMLCommonHandler.instance().bus().listeners).contains(TickHandler.Server.class));
        assertTrue(types(MinecraftForge.EVENT_BUS.listeners).contains(Events.class));
        // On the server, only Events is registered and Events.Client is not.
        assertFalse(types(MinecraftForge.EVENT_BUS.listeners).contains(Events.Client.class));

        FMLCommonHandler.instance().side = Side.CLIENT;
        // After the side is switched to CLIENT, running init again registers Events.Client.
        XlvsLocks.instance.init(new FMLPreInitializationEvent(new File("config/xlvslocks.cfg")));
        assertTrue(types(MinecraftForge.EVENT_BUS.listeners).contains(Events.Client.class));
    }
}
