/*
 * Checks locks on creatures through EntityInteractEvent and LivingDeathEvent, posted through Host.
 * A fresh creature is added to world 0 before each test, and locked entities are found by the
 * string form of the creature's UUID. Players cannot be locked, and only the owner's kill returns
 * the lock as an item that can be placed again.
 */
package ru.obriren.locks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static ru.obriren.locks.Host.click;
import static ru.obriren.locks.Host.hold;
import static ru.obriren.locks.Host.shown;
import static ru.obriren.locks.item.XlvsLocksItems.*;


import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.util.DamageSource;
import net.minecraftforge.event.entity.living.LivingDeathEvent;

import org.junit.Before;
import org.junit.Test;

import ru.obriren.locks.gui.GuiLock;
import ru.obriren.locks.util.LockedEntity;

public class EntityLockTest extends Host {

    /**
     * Made new for each test, so locks from one test never point at the next test's creature.
     */
    private Entity creature;

    @Before
    public void newCreature() {
        creature = Host.creature();
    }

    @Test
    public void aTaggedLockLocksACreatureButNotAPlayer() throws Exception {
        ItemStack stack = hold(Host.onServer(), lock, "E");
        // With pinCount 2 on the tag, the lock gets two pins. The creature's entity data also gets
        // hasLock set.
        stack.func_77978_p().func_74768_a("pinCount", 2);
        assertTrue(click(Host.alice, creature));
        LockedEntity locked = XlvsLocks.getLockedEntity(creature.func_110124_au().toString());
        assertEquals("E", locked.getUUID());
        assertEquals(Host.alice.func_110124_au().toString(), locked.getOwnerUUID());
        assertEquals(2, locked.getPins().length);
        assertTrue(creature.getEntityData().func_74767_n("hasLock"));
        assertEquals(0, stack.field_77994_a);
        // Saving happens at once, keyed by the creature's UUID.
        assertTrue(Host.saved().contains("entityUUID=" + creature.func_110124_au()));

        // A click on a player is refused: it is not cancelled, the stack keeps its item and the
        // list still holds one entity.
        ItemStack another = hold(Host.alice, lock, "P");
        assertFalse(click(Host.alice, new EntityPlayerMP(Host.world, "Bob")));
        assertEquals(1, another.field_77994_a);
        assertEquals(1, XlvsLocks.lockedEntities.size());
    }

    @Test
    public void keysPinsAndRaspsWorkOnACreature() {
        LockedEntity locked = Host.lockCreature(creature, "E");
        hold(Host.alice, key, "E"); // the server sees the client's hand
        hold(Host.onRemoteClient(), key, "E");
        // A remote client's key click unlocks the shared lock.
        assertTrue(click(Host.aliceOnClient, creature));
        assertFalse(locked.isLocked());

        EntityPlayer alice = Host.onSingleplayer();
        // A wrong key only shows the message; the right key then locks again.
        hold(alice, key, "X");
        click(alice, creature);
        assertEquals("\u00a7cWrong key!", shown());
        hold(alice, key, "E");
        click(alice, creature);
        assertTrue(locked.isLocked());

        ItemStack pins = hold(alice, lock_pin, null);
        pins.field_77994_a = 10;
        // All six clicks are cancelled, but only five pins are used, 10 to 5, going from one pin
        // to six; the sixth is refused.
        for (int i = 0; i < 6; i++) assertTrue(click(alice, creature));
        assertEquals(6, locked.getPins().length);
        assertEquals(5, pins.field_77994_a);
        assertEquals("\u00a7aLock was upgraded! Current level is 6", shown());

        hold(alice, rasp, null).field_77994_a = 10;
        // Five clicks, with the last one refused, leave four lines, the most allowed.
        for (int i = 0; i < 5; i++) assertTrue(click(alice, creature));
        assertEquals(4, locked.getWhettedLineCount());
        assertEquals("\u00a7cYou can whet the lock only 4 times!", shown());
    }

    @Test
    public void aLockedCreatureRefusesUseButALockpickOpensTheLockpickingScreen() {
        Host.lockCreature(creature, "E");
        // A vanilla item held on a remote client brings up the creature's refusal text.
        hold(Host.onRemoteClient(), Items.field_151042_j, null);
        click(Host.aliceOnClient, creature);
        assertEquals("\u00a7cEntity is locked!", shown());

        // The lockpick is used on the server click, yet the test expects the shared client screen
        // to be GuiLock.
        ItemStack pick = hold(Host.onServer(), lockpick, null);
        assertTrue(click(Host.alice, creature));
        assertEquals(0, pick.field_77994_a);
        assertTrue(Minecraft.func_71410_x().field_71462_r instanceof GuiLock);
    }

    @Test
    public void onlyTheOwnersKillGivesTheLockBack() {
        LockedEntity locked = Host.lockCreature(creature, "E");
        // Upgraded to two pins, so that the item placed again later can be told apart from a new
        // lock.
        locked.upgrade();
        // A kill by Bob, who is not the owner, leaves the lock entry in place.
        Host.post(new LivingDeathEvent(creature, new DamageSource(new EntityPlayerMP(Host.world, "Bob"))));
        assertEquals(1, XlvsLocks.lockedEntities.size());

        // The owner's kill removes the entry and drops the lock tagged E.
        Host.post(new LivingDeathEvent(creature, new DamageSource(Host.alice)));
        assertTrue(XlvsLocks.lockedEntities.isEmpty());
        ItemStack drop = Host.dropped();
        assertEquals("E", drop.func_77978_p().func_74779_i("uuid"));

        Host.alice.field_71071_by.current = drop;
        Entity next = Host.creature();
        // Placed on another creature, the item restores two pins.
        click(Host.alice, next);
        assertNotNull(XlvsLocks.getLockedEntity(next.func_110124_au().toString()));
        assertEquals(2, XlvsLocks.getLockedEntity(next.func_110124_au().toString()).getPins().length);
    }
}
