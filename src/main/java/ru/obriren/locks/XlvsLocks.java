/*
 * Mod entry point: during pre-init it loads the config and registers items, networking, the GUI
 * handler and event handlers. It also holds the two static lock lists that the event handlers,
 * tick handler and lookups all read and change. Each lookup is a linear scan that returns the
 * first match or null.
 */
package ru.obriren.locks;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.network.NetworkRegistry;
import cpw.mods.fml.relauncher.Side;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.Item;
import net.minecraftforge.common.MinecraftForge;

import ru.obriren.locks.gui.GuiHandler;
import ru.obriren.locks.item.XlvsLocksItems;
import ru.obriren.locks.network.PacketHandler;
import ru.obriren.locks.util.Lock;
import ru.obriren.locks.util.LockedBlock;
import ru.obriren.locks.util.LockedEntity;
import ru.obriren.locks.util.XlvsLocksConfig;

@Mod(modid = XlvsLocks.MODID, name = XlvsLocks.NAME, version = XlvsLocks.VERSION)
public class XlvsLocks {

    public static final String NAME = "Xlv's Locks";
    public static final String MODID = "xlvslocks";
    public static final String VERSION = "1.0";

    @Mod.Instance
    public static XlvsLocks instance;

    /**
     * Shared, unsynchronized lists kept in insertion order, so the lookups return the earliest
     * matching record.
     */
    public  static List<LockedBlock> lockedBlocks = new ArrayList<>();
    public static List<LockedEntity> lockedEntities = new ArrayList<>();

    /**
     * The creative tab uses the lock item as its icon.
     */
    public static CreativeTabs tab = new CreativeTabs( NAME ) {
        public Item func_78016_d() {
            return XlvsLocksItems.lock;
        }
    };

    @Mod.EventHandler
    public void init(FMLPreInitializationEvent event) {
        XlvsLocksConfig.load(event.getSuggestedConfigurationFile());
        XlvsLocksItems.register();
        new PacketHandler();
        NetworkRegistry.INSTANCE.registerGuiHandler(this, new GuiHandler());
        FMLCommonHandler.instance().bus().register(new TickHandler.Server());
        MinecraftForge.EVENT_BUS.register(new Events());
        if(event.getSide() == Side.CLIENT) MinecraftForge.EVENT_BUS.register(new Events.Client());
    }

    public static LockedEntity getLockedEntity(String uuid) {
        for(LockedEntity lockedEntity : lockedEntities) {
            if(lockedEntity.entityUUID.equals(uuid)) return lockedEntity;
        }
        return null;
    }

    /**
     * Searches by lock uuid (the one a key must carry), blocks first, so an id found in both lists
     * returns the block lock.
     */
    public static Lock getLock(String uuid) {
        for(Lock lock : lockedBlocks) {
            if(lock.getUUID().equals(uuid)) return lock;
        }
        for(Lock lock : lockedEntities) {
            if(lock.getUUID().equals(uuid)) return lock;
        }
        return null;
    }

    /**
     * All four values must match; the same coordinates in another dimension are a separate lock.
     */
    public static LockedBlock getLockedBlock(int dim, int x, int y, int z){
        for(LockedBlock lockedBlock : lockedBlocks) {
            if(lockedBlock.dim == dim && x == lockedBlock.x && y == lockedBlock.y && z == lockedBlock.z) {
                return lockedBlock;
            }
        }
        return null;
    }

}
