/*
 * Carries lock state over one custom network channel: each payload starts with a one-byte type,
 * then fields that the receive handlers must read in the same order the static send methods write
 * them. The server sends block and entity lock syncs to every player in the lock's dimension, and
 * sends rule values and a GUI-open request to a single player. The client sends only lock
 * open/close requests, which is the one type the server handler accepts and the client handler
 * ignores. The constructor must run before any send method, since it creates the shared static
 * channel.
 */
package ru.obriren.locks.network;

import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.common.network.FMLEventChannel;
import cpw.mods.fml.common.network.FMLNetworkEvent;
import cpw.mods.fml.common.network.NetworkRegistry;
import cpw.mods.fml.common.network.internal.FMLProxyPacket;

import io.netty.buffer.ByteBufInputStream;
import io.netty.buffer.ByteBufOutputStream;
import io.netty.buffer.Unpooled;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.network.NetHandlerPlayServer;
import net.minecraft.server.MinecraftServer;
import net.minecraftforge.common.MinecraftForge;

import ru.obriren.locks.XlvsLocks;
import ru.obriren.locks.gui.GuiLock;
import ru.obriren.locks.item.XlvsLocksItems;
import ru.obriren.locks.util.Lock;
import ru.obriren.locks.util.LockedBlock;
import ru.obriren.locks.util.LockedEntity;
import ru.obriren.locks.util.XlvsLocksConfig;

public class PacketHandler {

    private static final String CHANNEL_XLVS_LOCKS = "xlvslocks";

    /**
     * Type bytes. Each value picks one case in a receive switch, and an unknown value is read and
     * otherwise ignored.
     */
    private static final byte LOCK_OPEN = 0;
    private static final byte LOCKED_BLOCK_SYNC = 1;
    private static final byte LOCKED_ENTITY_SYNC = 2;
    private static final byte RULES_SYNC = 3;
    private static final byte LOCKED_ENTITY_OPEN_GUI = 4;

    /**
     * Static so the static send methods can reach it; it stays null until the constructor runs.
     */
    private static FMLEventChannel channel;

    /** Player name to the uuid of the lock that the server took their lockpick for. */
    public static final Map<String, String> lockpicking = new ConcurrentHashMap<>();

    public PacketHandler() {
        channel = NetworkRegistry.INSTANCE.newEventDrivenChannel(CHANNEL_XLVS_LOCKS);
        // Registering on the channel routes the server and client custom packet events to the two
        // onPacket methods below.
        channel.register(this);
        MinecraftForge.EVENT_BUS.register(this);
    }

    /**
     * Runs on the server for client requests. Any type byte other than LOCK_OPEN is read and then
     * dropped.
     */
    @SubscribeEvent
    @SuppressWarnings("all")
    public void onPacket(FMLNetworkEvent.ServerCustomPacketEvent event) throws IOException {
        ByteBufInputStream bbis = new ByteBufInputStream(event.packet.payload());
        switch (bbis.readByte()) {
            case LOCK_OPEN:
                // The name must be that of the player on this connection, who holds the lock's key
                // or opens it after the server took their lockpick for it.
                EntityPlayerMP sender = ((NetHandlerPlayServer) event.handler).field_147369_b;
                // Fields are read in the order sendPacketLockOpenUp writes them. If the looked-up
                // player is not the very object bound to this connection, the uuid and flag are
                // never read.
                if(MinecraftServer.func_71276_C().func_71203_ab().func_152612_a(bbis.readUTF()) == sender) {
                    Lock lock = XlvsLocks.getLock(bbis.readUTF());
                    boolean locked = bbis.readBoolean();
                    ItemStack held = sender.field_71071_by.func_70448_g();
                    // Grants the change when the held item is a key whose NBT uuid matches the
                    // lock. For an unlock only, it is also granted when a pending lockpick entry
                    // for this player names this lock. Because of short-circuiting, the entry is
                    // removed only when the key test fails and locked is false. So a key holder
                    // keeps any pending entry, while a mismatched uuid still consumes it.
                    if(lock != null && (held != null && held.func_77973_b() == XlvsLocksItems.key
                            && held.func_77978_p() != null && lock.getUUID().equals(held.func_77978_p().func_74779_i("uuid"))
                            || !locked && lock.getUUID().equals(lockpicking.remove(sender.func_70005_c_())))) {
                        // Only the server copy changes here; this method sends no sync packet.
                        lock.setLocked(locked);
                    }
                }
                break;
        }
        bbis.close();
    }

    /**
     * Runs on the client for server packets, applying each type to the client's copies of locks
     * and rules.
     */
    @SubscribeEvent
    public void onPacket(FMLNetworkEvent.ClientCustomPacketEvent event) throws IOException {
        ByteBufInputStream bbis = new ByteBufInputStream(event.packet.payload());
        switch (bbis.readByte()) {
            case LOCKED_BLOCK_SYNC: {
                int dim = bbis.readInt();
                int x = bbis.readInt();
                int y = bbis.readInt();
                int z = bbis.readInt();
                int face = bbis.readInt();
                // An existing client copy is found by dimension and coordinates, and only its face
                // is taken from the packet.
                LockedBlock lock = XlvsLocks.getLockedBlock(dim, x, y, z);
                if(lock != null) {
                    lock.face = face;
                    //lock uuid - not needed for an already known lock
                    bbis.readUTF();
                    lock.setWhettedLineCount(bbis.readInt());
                    lock.setLocked(bbis.readBoolean());
                    // Pins are in the payload only while the lock is locked, so an unlocked sync
                    // keeps the client's earlier pins. Rebuilt pins start at height 0 and take the
                    // server's desired heights.
                    if(lock.isLocked()) {
                        Lock.Pin[] pins = new Lock.Pin[bbis.readInt()];
                        for (int i = 0; i < pins.length; i++) {
                            pins[i] = lock.createPin(bbis.readInt());
                        }
                        lock.setPins(pins);
                    }
                } else {
                    // For an unknown lock, the owner is left empty on the client and the uuid
                    // comes from the packet. If the lock arrives unlocked, the constructor's one
                    // random pin stays.
                    lock = new LockedBlock("", bbis.readUTF(), dim, x, y, z, face);
                    lock.setWhettedLineCount(bbis.readInt());
                    lock.setLocked(bbis.readBoolean());
                    if(lock.isLocked()) {
                        Lock.Pin[] pins = new Lock.Pin[bbis.readInt()];
                        for (int i = 0; i < pins.length; i++) {
                            pins[i] = lock.createPin(bbis.readInt());
                        }
                        lock.setPins(pins);
                    }
                    // The lock is added only in the unknown branch, so repeated syncs update one
                    // entry instead of adding duplicates.
                    XlvsLocks.lockedBlocks.add(lock);
                }
                break;
            }
            case LOCKED_ENTITY_SYNC: {
                String eid = bbis.readUTF();
                int dim = bbis.readInt();
                // An entity lock is keyed by the entity string, not by coordinates, and its last
                // dimension is refreshed from the packet.
                LockedEntity lock = XlvsLocks.getLockedEntity(eid);
                if(lock != null) {
                    lock.lastDim = dim;
                    //lock uuid - not needed for an already known lock
                    bbis.readUTF();
                    lock.setWhettedLineCount(bbis.readInt());
                    lock.setLocked(bbis.readBoolean());
                    if(lock.isLocked()) {
                        Lock.Pin[] pins = new Lock.Pin[bbis.readInt()];
                        for (int i = 0; i < pins.length; i++) {
                            pins[i] = lock.createPin(bbis.readInt());
                        }
                        lock.setPins(pins);
                    }
                } else {
                    lock = new LockedEntity("", bbis.readUTF(), eid, dim);
                    lock.setWhettedLineCount(bbis.readInt());
                    lock.setLocked(bbis.readBoolean());
                    if(lock.isLocked()) {
                        Lock.Pin[] pins = new Lock.Pin[bbis.readInt()];
                        for (int i = 0; i < pins.length; i++) {
                            pins[i] = lock.createPin(bbis.readInt());
                        }
                        lock.setPins(pins);
                    }
                    XlvsLocks.lockedEntities.add(lock);
                }
                break;
            }
            // Overwrites the client's static rule values, which Lock's private createPin() reads
            // when it rolls random pins.
            case RULES_SYNC: {
                XlvsLocksConfig.enableHardLockpickingMode = bbis.readBoolean();
                XlvsLocksConfig.lockpickingMaxTries = bbis.readInt();
                break;
            }
            case LOCKED_ENTITY_OPEN_GUI: {
                // Looks up the client copy by the string sent from openLockedEntityGui and opens
                // the lock screen with it.
                LockedEntity lock = XlvsLocks.getLockedEntity(bbis.readUTF());
                Minecraft.func_71410_x().func_147108_a(new GuiLock(lock));
                break;
            }
        }
        bbis.close();
    }

    /**
     * Sends to one player only. The player must be a server-side EntityPlayerMP, or the cast
     * throws.
     */
    public static void openLockedEntityGui(EntityPlayer player, String uuid) {
        ByteBufOutputStream bbos = new ByteBufOutputStream(Unpooled.buffer());
        try {
            bbos.writeByte(LOCKED_ENTITY_OPEN_GUI);
            bbos.writeUTF(uuid);

            FMLProxyPacket packet = new FMLProxyPacket(bbos.buffer(), CHANNEL_XLVS_LOCKS);
            channel.sendTo(packet, (EntityPlayerMP) player);
            bbos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes the two values the RULES_SYNC case reads, in the same order.
     */
    public static void syncRulesWith(EntityPlayer player) {
        ByteBufOutputStream bbos = new ByteBufOutputStream(Unpooled.buffer());
        try {
            bbos.writeByte(RULES_SYNC);

            bbos.writeBoolean(XlvsLocksConfig.enableHardLockpickingMode);
            bbos.writeInt(XlvsLocksConfig.lockpickingMaxTries);

            FMLProxyPacket packet = new FMLProxyPacket(bbos.buffer(), CHANNEL_XLVS_LOCKS);
            channel.sendTo(packet, (EntityPlayerMP) player);
            bbos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends to every player in the entity's last known dimension. The field order matches the
     * LOCKED_ENTITY_SYNC case, and pin heights are written only while the lock is locked.
     */
    public static void sendPacketLockedEntitySync(LockedEntity lockedEntity) {
        ByteBufOutputStream bbos = new ByteBufOutputStream(Unpooled.buffer());
        try {
            bbos.writeByte(LOCKED_ENTITY_SYNC);

            bbos.writeUTF(lockedEntity.entityUUID);
            bbos.writeInt(lockedEntity.lastDim);
            bbos.writeUTF(lockedEntity.getUUID());
            bbos.writeInt(lockedEntity.getWhettedLineCount());
            bbos.writeBoolean(lockedEntity.isLocked());

            if(lockedEntity.isLocked()) {
                bbos.writeInt(lockedEntity.getPins().length);
                for (Lock.Pin pin : lockedEntity.getPins()) {
                    bbos.writeInt(pin.getYDesired());
                }
            }

            FMLProxyPacket packet = new FMLProxyPacket(bbos.buffer(), CHANNEL_XLVS_LOCKS);
            channel.sendToDimension(packet, lockedEntity.lastDim);
            bbos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends to every player in the block's dimension. The field order matches the
     * LOCKED_BLOCK_SYNC case, with coordinates and face before the uuid.
     */
    public static void sendPacketLockedBlockSync(LockedBlock lockedBlock) {
        ByteBufOutputStream bbos = new ByteBufOutputStream(Unpooled.buffer());
        try {
            bbos.writeByte(LOCKED_BLOCK_SYNC);

            bbos.writeInt(lockedBlock.dim);
            bbos.writeInt(lockedBlock.x);
            bbos.writeInt(lockedBlock.y);
            bbos.writeInt(lockedBlock.z);
            bbos.writeInt(lockedBlock.face);
            bbos.writeUTF(lockedBlock.getUUID());
            bbos.writeInt(lockedBlock.getWhettedLineCount());
            bbos.writeBoolean(lockedBlock.isLocked());

            if(lockedBlock.isLocked()) {
                bbos.writeInt(lockedBlock.getPins().length);
                for (Lock.Pin pin : lockedBlock.getPins()) {
                    bbos.writeInt(pin.getYDesired());
                }
            }

            FMLProxyPacket packet = new FMLProxyPacket(bbos.buffer(), CHANNEL_XLVS_LOCKS);
            channel.sendToDimension(packet, lockedBlock.dim);
            bbos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Client side only: writes the local player's own name, which the server compares with the
     * connection before using the uuid and flag.
     */
    public static void sendPacketLockOpenUp(String uuid, boolean locked) {
        ByteBufOutputStream bbos = new ByteBufOutputStream(Unpooled.buffer());
        try {
            bbos.writeByte(LOCK_OPEN);
            bbos.writeUTF(Minecraft.func_71410_x().field_71439_g.func_70005_c_());
            bbos.writeUTF(uuid);
            bbos.writeBoolean(locked);

            FMLProxyPacket packet = new FMLProxyPacket(bbos.buffer(), CHANNEL_XLVS_LOCKS);
            channel.sendToServer(packet);
            bbos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

}
