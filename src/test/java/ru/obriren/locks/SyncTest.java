/*
 * Checks what the server sends to clients and what it keeps on disk. Host.sentToClient collects
 * each payload on the mod's channel, and the first byte of a payload is read as its type. The
 * tests drive server ticks, a login, direct sync calls and a reload. The reload clears the lists
 * in memory and calls XlvsLocksConfig.load, then expects every lock back from config/locks.
 */
package ru.obriren.locks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;


import io.netty.buffer.ByteBuf;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraftforge.event.world.BlockEvent;

import org.junit.Test;

import ru.obriren.locks.item.XlvsLocksItems;
import ru.obriren.locks.network.PacketHandler;
import ru.obriren.locks.util.LockedBlock;
import ru.obriren.locks.util.LockedEntity;
import ru.obriren.locks.util.XlvsLocksConfig;

public class SyncTest extends Host {

    /**
     * Ticks at least once, then until the counter from func_71259_af is a multiple of the period.
     * With the counter at 7 and a period of 20, it runs 13 ticks, to 20.
     */
    private static void tickUntilEvery(int period) {
        do {
            Host.server.tick();
        } while (Host.server.func_71259_af() % period != 0);
    }

    /**
     * The first byte of each captured payload, in the order they were sent.
     */
    private static List<Byte> sentTypes() {
        List<Byte> types = new ArrayList<>();
        for (ByteBuf packet : Host.sentToClient) types.add(packet.getByte(0));
        return types;
    }

    /**
     * Acts as a restart: memory is cleared, and only the load call can bring the locks back.
     */
    private static void restart() {
        XlvsLocks.lockedBlocks.clear();
        XlvsLocks.lockedEntities.clear();
        XlvsLocksConfig.load(new File("config/xlvslocks.cfg"));
    }

    @Test
    public void every20TicksTheLocksGoToTheClientsAndLocksOnAirLeave() throws Exception {
        Host.lockBlock(1, 2, 3, "A");
        Host.lockBlock(4, 5, 6, "B");
        // The block under lock B is replaced. At the next 20-tick pass B's lock is dropped, so one
        // block packet (type 1) and one entity packet (type 2) are sent.
        Host.world.func_147449_b(4, 5, 6, Blocks.field_150350_a);
        Host.lockCreature(Host.creature(), "E");
        Host.sentToClient.clear();
        tickUntilEvery(20);
        assertEquals(Arrays.asList((byte) 1, (byte) 2), sentTypes());
        assertEquals(1, XlvsLocks.lockedBlocks.size());
        assertEquals("A", XlvsLocks.lockedBlocks.get(0).getUUID());

        // By a 200-tick boundary the saved file no longer lists B.
        tickUntilEvery(200);
        assertFalse(Host.saved().contains("uuid=B"));
    }

    @Test
    public void theClientAddsUnknownLocksAndUpdatesKnownOnes() {
        // A lock that exists only on the server side, with face 2 and two pins after the upgrade.
        LockedBlock onServer = new LockedBlock("", "U", 0, 7, 8, 9, 2);
        onServer.upgrade();
        // In this harness the send reaches the client handler at once, which adds the lock with
        // the same pin heights.
        PacketHandler.sendPacketLockedBlockSync(onServer);
        LockedBlock onClient = XlvsLocks.getLockedBlock(0, 7, 8, 9);
        assertEquals("U", onClient.getUUID());
        assertEquals(2, onClient.face);
        assertEquals(onServer.getPins()[1].getYDesired(), onClient.getPins()[1].getYDesired());
        onServer.setWhettedLineCount(3);
        onServer.setLocked(false);
        // A second send for a known position updates the same object and adds nothing, so the size
        // stays 1.
        PacketHandler.sendPacketLockedBlockSync(onServer);
        assertEquals(1, XlvsLocks.lockedBlocks.size());
        assertEquals(3, onClient.getWhettedLineCount());
        assertFalse(onClient.isLocked());

        LockedEntity entityOnServer = new LockedEntity("", "V", "some-entity", 0);
        PacketHandler.sendPacketLockedEntitySync(entityOnServer);
        entityOnServer.lastDim = 1;
        // The same holds for entities: the second send only updates lastDim.
        PacketHandler.sendPacketLockedEntitySync(entityOnServer);
        assertEquals(1, XlvsLocks.lockedEntities.size());
        assertEquals("V", XlvsLocks.getLockedEntity("some-entity").getUUID());
        assertEquals(1, XlvsLocks.getLockedEntity("some-entity").lastDim);
    }

    @Test
    public void atLoginAPlayerGetsTheRules() {
        // Set just before login, so the rules packet must carry the current value.
        XlvsLocksConfig.lockpickingMaxTries = 5;
        Host.server.func_71203_ab().login(new EntityPlayerMP(Host.world, "Bob"));
        ByteBuf rules = Host.sentToClient.get(0);
        // Type 3, a boolean at offset 1 that is true under the reset rules, and the try count as
        // an int at offset 2.
        assertEquals(3, rules.getByte(0));
        assertTrue(rules.getBoolean(1));
        assertEquals(5, rules.getInt(2));
    }

    @Test
    public void aRestartLoadsEveryLockBack() {
        Entity creature = Host.creature();
        LockedEntity onCreature = Host.lockCreature(creature, "E");
        // Two pins on the creature, two lines on the block, and the key click leaves the block
        // unlocked before the restart.
        onCreature.upgrade();
        LockedBlock onBlock = Host.lockBlock(1, 2, 3, "A");
        onBlock.setWhettedLineCount(2);
        Host.hold(Host.onServer(), XlvsLocksItems.key, "A");
        Host.click(Host.alice, 1, 2, 3);
        restart();

        assertEquals(1, XlvsLocks.lockedBlocks.size());
        LockedBlock block = XlvsLocks.lockedBlocks.get(0);
        assertEquals(Host.alice.func_110124_au().toString(), block.getOwnerUUID());
        assertEquals("A", block.getUUID());
        assertEquals(Arrays.asList(0, 1, 2, 3), Arrays.asList(block.dim, block.x, block.y, block.z));
        assertEquals(2, block.getWhettedLineCount());
        // The unlocked state survives the reload, and the creature's lock is still locked.
        assertFalse(block.isLocked());
        assertEquals(1, XlvsLocks.lockedEntities.size());
        LockedEntity entity = XlvsLocks.lockedEntities.get(0);
        assertEquals("E", entity.getUUID());
        assertEquals(creature.func_110124_au().toString(), entity.entityUUID);
        assertEquals(2, entity.getPins().length);
        assertTrue(entity.isLocked());
    }

    @Test
    public void aRemovedLockStaysRemoved() {
        Host.lockBlock(1, 2, 3, "A");
        // The break removes the lock and also its saved copy, so the reload finds nothing.
        Host.post(new BlockEvent.BreakEvent(1, 2, 3, Host.world, Host.alice));
        restart();
        assertTrue(XlvsLocks.lockedBlocks.isEmpty());
    }
}
