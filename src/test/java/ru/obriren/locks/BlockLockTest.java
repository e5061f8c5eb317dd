/*
 * Checks block locking end to end by posting Forge events through Host: right clicks with a lock,
 * key, lock pin, rasp or lockpick, break events, and a direct call into the piston hook. Each test
 * starts from Host.reset, so the lists are empty, the rules are the defaults and the player is on
 * the server. The results are read back through the static lookups on XlvsLocks, the saved file
 * config/locks, the text shown on screen and the open screen. In this harness the server and the
 * client share one JVM and the static lock lists, so a click on any side changes the same
 * LockedBlock.
 */
package ru.obriren.locks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static ru.obriren.locks.Host.click;
import static ru.obriren.locks.Host.hold;
import static ru.obriren.locks.Host.shown;
import static ru.obriren.locks.item.XlvsLocksItems.*;


import gloomyfolken.hooklib.minecraft.HookLoader;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraftforge.event.world.BlockEvent;

import org.junit.Test;

import ru.obriren.locks.asm.XlvsLocksHookLoader;
import ru.obriren.locks.asm.XlvsLocksHooks;
import ru.obriren.locks.gui.GuiLock;
import ru.obriren.locks.util.LockedBlock;
import ru.obriren.locks.util.XlvsLocksConfig;

public class BlockLockTest extends Host {

    /**
     * Posts a break at 1,2,3 in world 0 by the given player. It returns true when a listener
     * cancelled the break.
     */
    private static boolean breakBlock(EntityPlayer player) {
        return Host.post(new BlockEvent.BreakEvent(1, 2, 3, Host.world, player));
    }

    @Test
    public void aTaggedLockLocksTheBlockWithWhatItCarries() throws Exception {
        EntityPlayer alice = Host.onServer();
        // field_70177_z is set to 90 before the click, and with that value the assertions below
        // expect the lock to face side 1.
        alice.field_70177_z = 90;
        ItemStack stack = hold(alice, lock, "L");
        // The tag values on the held stack carry into the new lock: three pins and two whetted
        // lines.
        stack.func_77978_p().func_74768_a("pinCount", 3);
        stack.func_77978_p().func_74768_a("whettedLineCount", 2);
        // The click is cancelled when the lock is placed, and the stack is used up to zero.
        assertTrue(click(alice, 1, 2, 3));

        LockedBlock locked = XlvsLocks.getLockedBlock(0, 1, 2, 3);
        assertEquals(alice.func_110124_au().toString(), locked.getOwnerUUID());
        assertEquals("L", locked.getUUID());
        assertEquals(1, locked.face);
        assertEquals(3, locked.getPins().length);
        assertEquals(2, locked.getWhettedLineCount());
        assertTrue(locked.isLocked());
        assertEquals(0, stack.field_77994_a);
        // The file already holds the lock right after it is placed, so saving does not wait for a
        // tick.
        assertTrue(Host.saved().contains("uuid=L"));

        // A lock with no uuid tag is refused: the click goes through, nothing is locked and the
        // stack keeps its one item.
        ItemStack untagged = hold(alice, lock, null);
        assertFalse(click(alice, 4, 5, 6));
        assertNull(XlvsLocks.getLockedBlock(0, 4, 5, 6));
        assertEquals(1, untagged.field_77994_a);
    }

    @Test
    public void theMatchingKeyOpensAndClosesOnEverySide() throws Exception {
        LockedBlock locked = Host.lockBlock(1, 2, 3, "L");
        hold(Host.onServer(), key, "L");
        // The key toggles the lock; the server click unlocks it and writes isLocked=false to the
        // file.
        assertTrue(click(Host.alice, 1, 2, 3));
        assertFalse(locked.isLocked());
        assertTrue(Host.saved().contains("isLocked=false"));

        // Singleplayer and then a remote client each toggle the same shared lock again: locked,
        // then open.
        hold(Host.onSingleplayer(), key, "L");
        assertTrue(click(Host.aliceOnClient, 1, 2, 3));
        assertTrue(locked.isLocked());

        hold(Host.onRemoteClient(), key, "L");
        assertTrue(click(Host.aliceOnClient, 1, 2, 3));
        assertFalse(locked.isLocked());

        // A key with another uuid still cancels the click, but it only shows the message and
        // leaves the state as it was.
        hold(Host.aliceOnClient, key, "X");
        assertTrue(click(Host.aliceOnClient, 1, 2, 3));
        assertEquals("\u00a7cWrong key!", shown());
        assertFalse(locked.isLocked());
    }

    @Test
    public void pinsGoUpToSixAndWhettedLinesUpToFour() {
        LockedBlock locked = Host.lockBlock(1, 2, 3, "L");
        EntityPlayer alice = Host.onSingleplayer();
        ItemStack pins = hold(alice, lock_pin, null);
        pins.field_77994_a = 10;
        // Each accepted click uses one pin. Ten are held and five are used to reach six, so a new
        // lock starts with one pin.
        for (int i = 0; i < 5; i++) assertTrue(click(alice, 1, 2, 3));
        assertEquals(6, locked.getPins().length);
        assertEquals("\u00a7aLock was upgraded! Current level is 6", shown());
        // The sixth click is refused without using a pin, 10 - 5 = 5 left. It falls through to the
        // locked-block message.
        assertTrue(click(alice, 1, 2, 3));
        assertEquals(6, locked.getPins().length);
        assertEquals(5, pins.field_77994_a);
        assertEquals("\u00a7cBlock is locked!", shown());

        ItemStack rasps = hold(alice, rasp, null);
        rasps.field_77994_a = 10;
        // Four rasps take the lock from zero to four lines; the fifth is refused and uses nothing,
        // 10 - 4 = 6 left.
        for (int i = 0; i < 4; i++) assertTrue(click(alice, 1, 2, 3));
        assertEquals("\u00a7aLock was whetted!", shown());
        assertTrue(click(alice, 1, 2, 3));
        assertEquals(4, locked.getWhettedLineCount());
        assertEquals(6, rasps.field_77994_a);
        assertEquals("\u00a7cYou can whet the lock only 4 times!", shown());
    }

    @Test
    public void aLockedBlockRefusesUseButALockpickOpensTheLockpickingScreen() {
        Host.lockBlock(1, 2, 3, "L");
        // Whatever lockBlock left in her hand, a plain click on the locked block is cancelled.
        assertTrue(click(Host.alice, 1, 2, 3));
        EntityPlayer alice = Host.onRemoteClient();
        // A vanilla item from Items on a remote client only brings up the refusal text.
        hold(alice, Items.field_151042_j, null);
        click(alice, 1, 2, 3);
        assertEquals("\u00a7cBlock is locked!", shown());

        // The lockpick is used up and the client opens GuiLock for this lock.
        ItemStack pick = hold(alice, lockpick, null);
        click(alice, 1, 2, 3);
        assertEquals(0, pick.field_77994_a);
        assertTrue(Minecraft.func_71410_x().field_71462_r instanceof GuiLock);
    }

    @Test
    public void onlyTheOwnerBreaksALockedBlockUnlessTheRulesAllowIt() {
        EntityPlayerMP bob = new EntityPlayerMP(Host.world, "Bob");
        Host.lockBlock(1, 2, 3, "L");
        // With breaking forbidden, Bob, who is not the owner, is stopped. The owner's break goes
        // through and removes the lock entry.
        XlvsLocksConfig.allowBreakingLockedBlocks = false;
        assertTrue(breakBlock(bob));
        assertFalse(breakBlock(Host.alice));
        assertTrue(XlvsLocks.lockedBlocks.isEmpty());

        Host.lockBlock(1, 2, 3, "L");
        // With breaking allowed, anyone's break goes through and the lock goes with the block.
        XlvsLocksConfig.allowBreakingLockedBlocks = true;
        assertFalse(breakBlock(bob));
        assertTrue(XlvsLocks.lockedBlocks.isEmpty());

        Host.lockBlock(1, 2, 3, "L");
        // The entity count is taken before a client-side break. It must stay the same, because the
        // lock item is dropped only on the server.
        int items = Host.world.field_72996_f.size();
        Host.onRemoteClient();
        assertFalse(breakBlock(Host.aliceOnClient));
        assertTrue(XlvsLocks.lockedBlocks.isEmpty());
        assertEquals("only the server drops the lock", items, Host.world.field_72996_f.size());
    }

    @Test
    public void aBrokenLockDropsAndComesBackWithItsPinsAndLines() {
        LockedBlock locked = Host.lockBlock(1, 2, 3, "L");
        // Each upgrade adds a pin, so there are three in all.
        locked.upgrade();
        locked.upgrade();
        locked.setWhettedLineCount(3);
        breakBlock(Host.alice);
        // The dropped lock item carries the uuid and the pin count. Whether it also carries the
        // lines is shown only by the lock placed from it below.
        ItemStack drop = Host.dropped();
        assertEquals("L", drop.func_77978_p().func_74779_i("uuid"));
        assertEquals(3, drop.func_77978_p().func_74762_e("pinCount"));

        Host.alice.field_71071_by.current = drop;
        // Placing the dropped item again gives back three pins and three whetted lines.
        click(Host.alice, 1, 2, 3);
        LockedBlock again = XlvsLocks.getLockedBlock(0, 1, 2, 3);
        assertEquals(3, again.getPins().length);
        assertEquals(3, again.getWhettedLineCount());
    }

    @Test
    public void pistonsCannotPushALockedBlock() {
        Host.lockBlock(1, 2, 3, "L");
        // The hook returns false at a locked position. Elsewhere it returns its last argument:
        // true when that is true, false when that is false.
        assertFalse(XlvsLocksHooks.canPushBlock(null, Blocks.field_150348_b, Host.world, 1, 2, 3, false, true));
        assertTrue(XlvsLocksHooks.canPushBlock(null, Blocks.field_150348_b, Host.world, 1, 2, 4, false, true));
        assertFalse(XlvsLocksHooks.canPushBlock(null, Blocks.field_150348_b, Host.world, 1, 2, 4, false, false));

        // Making the loader is enough to put the hook container's class name into
        // HookLoader.containers.
        new XlvsLocksHookLoader();
        assertTrue(HookLoader.containers.contains(XlvsLocksHooks.class.getName()));
    }
}
