package ru.obriren.locks;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.eventhandler.Event;
import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.common.network.FMLNetworkEvent;
import cpw.mods.fml.common.network.NetworkRegistry;
import cpw.mods.fml.relauncher.Side;

import io.netty.buffer.ByteBuf;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityClientPlayerMP;
import net.minecraft.entity.Entity;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.EntityInteractEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;

import org.junit.Before;
import org.junit.BeforeClass;

import ru.obriren.locks.item.XlvsLocksItems;
import ru.obriren.locks.util.LockedBlock;
import ru.obriren.locks.util.LockedEntity;
import ru.obriren.locks.util.XlvsLocksConfig;

/**
 * Plays the host for the tests, in the folder where they run: a server with world 0, the player
 * Alice on both sides, and the mod started as FML starts it, with no locks saved before. Each test
 * class runs in its own JVM; those that extend this start on the server and reset before each test.
 */
public abstract class Host {

    public static MinecraftServer server;
    public static World world;
    public static EntityPlayerMP alice;
    public static EntityClientPlayerMP aliceOnClient;
    /** What the server sent to the client on the mod's channel. */
    public static final List<ByteBuf> sentToClient = new ArrayList<>();

    public static void start(Side side) throws IOException {
        Files.deleteIfExists(new File("config/locks").toPath());
        FMLCommonHandler.instance().side = side;
        server = new MinecraftServer();
        world = server.func_71218_a(0);
        XlvsLocks.instance = new XlvsLocks();
        XlvsLocks.instance.init(new FMLPreInitializationEvent(new File("config/xlvslocks.cfg")));
        NetworkRegistry.INSTANCE.channels.get("xlvslocks").register(new Object() {
            @SubscribeEvent
            public void sent(FMLNetworkEvent.ClientCustomPacketEvent event) {
                sentToClient.add(event.packet.payload().copy(0, event.packet.payload().writerIndex()));
            }
        });
        alice = new EntityPlayerMP(world, "Alice");
        Minecraft.func_71410_x().field_71439_g = aliceOnClient = new EntityClientPlayerMP(world, "Alice");
        server.func_71203_ab().login(alice);
    }

    @BeforeClass
    public static void startOnServer() throws IOException {
        start(Side.SERVER);
    }

    /** Before each test: no locks, the default rules, the server side, nothing shown. */
    @Before
    public void reset() {
        XlvsLocks.lockedBlocks.clear();
        XlvsLocks.lockedEntities.clear();
        XlvsLocksConfig.lockpickingMaxTries = 2;
        XlvsLocksConfig.allowBreakingLockedBlocks = true;
        XlvsLocksConfig.enableHardLockpickingMode = true;
        sentToClient.clear();
        onServer();
        Minecraft.func_71410_x().field_71462_r = null;
        Minecraft.func_71410_x().field_71456_v.recordPlaying = null;
    }

    /** The side the events run on, and the player who acts there. */
    public static EntityPlayer onServer() {
        side(Side.SERVER, false);
        return alice;
    }

    public static EntityPlayer onSingleplayer() {
        side(Side.CLIENT, true);
        return aliceOnClient;
    }

    public static EntityPlayer onRemoteClient() {
        side(Side.CLIENT, false);
        return aliceOnClient;
    }

    private static void side(Side side, boolean singleplayer) {
        FMLCommonHandler.instance().side = side;
        Minecraft.func_71410_x().singleplayer = singleplayer;
    }

    /** Puts a stack of the item in the player's hand, tagged with the uuid unless it is null. */
    public static ItemStack hold(EntityPlayer player, Item item, String uuid) {
        ItemStack stack = new ItemStack(item);
        if (uuid != null) {
            stack.func_77982_d(new NBTTagCompound());
            stack.func_77978_p().func_74778_a("uuid", uuid);
        }
        player.field_71071_by.current = stack;
        return stack;
    }

    /** A right click on the block; true when the event was cancelled. */
    public static boolean click(EntityPlayer player, int x, int y, int z) {
        return post(new PlayerInteractEvent(player, PlayerInteractEvent.Action.RIGHT_CLICK_BLOCK, x, y, z, world));
    }

    public static boolean click(EntityPlayer player, Entity target) {
        return post(new EntityInteractEvent(player, target));
    }

    public static boolean post(Event event) {
        return MinecraftForge.EVENT_BUS.post(event);
    }

    /** A stone block at that place in world 0. */
    public static void stone(int x, int y, int z) {
        world.func_147449_b(x, y, z, Blocks.field_150348_b);
    }

    /** A loaded creature in world 0. */
    public static Entity creature() {
        Entity entity = new Entity(world) {
        };
        world.func_72838_d(entity);
        return entity;
    }

    /** Alice locks the stone block there, on the server, with a lock tagged uuid. */
    public static LockedBlock lockBlock(int x, int y, int z, String uuid) {
        stone(x, y, z);
        hold(onServer(), XlvsLocksItems.lock, uuid);
        click(alice, x, y, z);
        return XlvsLocks.getLockedBlock(0, x, y, z);
    }

    public static LockedEntity lockCreature(Entity creature, String uuid) {
        hold(onServer(), XlvsLocksItems.lock, uuid);
        click(alice, creature);
        return XlvsLocks.getLockedEntity(creature.func_110124_au().toString());
    }

    /** The last item dropped in world 0. */
    public static ItemStack dropped() {
        return ((EntityItem) world.field_72996_f.get(world.field_72996_f.size() - 1)).func_92059_d();
    }

    public static String shown() {
        return Minecraft.func_71410_x().field_71456_v.recordPlaying;
    }

    public static String saved() throws IOException {
        return new String(Files.readAllBytes(new File("config/locks").toPath()), "UTF-8");
    }
}
