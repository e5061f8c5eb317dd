package ru.obriren.locks.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;


import net.minecraft.client.Minecraft;

import org.junit.Before;
import org.junit.Test;

import ru.obriren.locks.Host;
import ru.obriren.locks.item.XlvsLocksItems;
import ru.obriren.locks.util.LockedBlock;
import ru.obriren.locks.util.XlvsLocksConfig;

public class LockpickingTest extends Host {

    private LockedBlock lock;
    private GuiLock gui;
    private int left, top;

    @Before
    public void open() {
        lock = Host.lockBlock(1, 2, 3, "L");
        lock.setPins(lock.createPin(10), lock.createPin(14));
        Host.hold(Host.alice, XlvsLocksItems.lockpick, null);
        Host.click(Host.alice, 1, 2, 3); // the server takes the lockpick
        Host.onRemoteClient();
        gui = new GuiLock(lock);
        Minecraft.func_71410_x().func_147108_a(gui);
        left = (gui.field_146294_l - 176) / 2;
        top = (gui.field_146295_m - 165) / 2;
    }

    /** The player drags the pick to x, y, and a frame is drawn. */
    private void drag(int x, int y) {
        gui.func_146286_b(x, y, 0);
        gui.func_146273_a(x, y, 0, 0);
        gui.func_73863_a(x, y, 0);
    }

    /** Lifts the pin to its height, under the pick's nose. */
    private void lift(int pin) {
        drag(left + 58 + 12 * pin, top + 108 - lock.getPins()[pin].getYDesired());
    }

    private void space() {
        gui.func_73869_a(' ', 57);
    }

    private void draw(int frames) {
        for (int i = 0; i < frames; i++) gui.func_73863_a(0, 0, 0);
    }

    private boolean isOpen() {
        return Minecraft.func_71410_x().field_71462_r == gui;
    }

    @Test
    public void settingEveryPinOpensTheLock() {
        for (int pin = 0; pin < 2; pin++) {
            lift(pin);
            space();
            draw(23); // the cursor moves 2 a frame, to 46
            space();
        }
        assertFalse(lock.isLocked());
        assertFalse(isOpen());
        assertEquals("\u00a7aSuccess!", Host.shown());
    }

    @Test
    public void failuresPastTheMaximumCloseTheScreen() {
        space(); // the pin is not at its height
        lift(0);
        space();
        draw(5);
        space(); // the cursor is at 10, outside 45..55
        assertTrue(isOpen());
        space();
        draw(5);
        space();
        assertFalse(isOpen());
        assertTrue(lock.isLocked());
    }

    @Test
    public void inHardModeTouchingAPlankCostsATry() {
        XlvsLocksConfig.enableHardLockpickingMode = false;
        drag(left + 40, top + 76); // the nose's corner at 40, 50 lies in the first centre plank
        draw(3);
        assertTrue(isOpen());
        XlvsLocksConfig.enableHardLockpickingMode = true;
        draw(3); // one touch, one try: the pick goes back to its start
        assertTrue(isOpen());
        drag(left + 40, top + 76);
        drag(left + 40, top + 76);
        assertFalse(isOpen());
        assertTrue(lock.isLocked());
    }

    @Test
    public void theOlderScreenChargesATryWhenARaisedPinLeavesTheNarrowWindow() {
        GuiLockedDoor door = new GuiLockedDoor(lock, Host.aliceOnClient);
        Minecraft.func_71410_x().func_147108_a(door);
        for (int i = 0; i < 3; i++) {
            door.func_146286_b(left + 55, top + 96, 0);
            door.func_146273_a(left + 55, top + 96, 0, 0);
            door.func_73863_a(0, 0, 0); // the pin rises to 12
            door.func_73863_a(0, 0, 0); // 55 lies outside 57..60
        }
        assertTrue(Minecraft.func_71410_x().field_71462_r == null);
        assertTrue(lock.isLocked());
    }
}
