/*
 * Client screen for a lockpicking minigame against a Lock with up to six pins. Each frame,
 * func_73863_a clamps the mouse position recorded for button 0, moves the lockpick and lets
 * lockpickContact raise the touched pin. Space confirms a pin resting at its desired height and
 * starts a bouncing cursor that must be stopped in a window. Solving every slot sends the lock's
 * UUID through PacketHandler, while misses spend tries via consumeTry, which resets all progress.
 */
package ru.obriren.locks.gui;

import net.minecraft.client.gui.GuiScreen;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.input.Keyboard;

import ru.obriren.locks.XlvsLocks;
import ru.obriren.locks.network.PacketHandler;
import ru.obriren.locks.util.Lock;
import ru.obriren.locks.util.LockedBlock;
import ru.obriren.locks.util.LockedEntity;
import ru.obriren.locks.util.XlvsLocksConfig;

public class GuiLockedDoor extends GuiScreen {

    private static final ResourceLocation texture = new ResourceLocation(XlvsLocks.MODID, "textures/gui/lock.png");

    private EntityPlayer player;
    private Lock lock;

    /**
     * These are static and so shared across screens; func_73866_w_ recomputes them and consumeTry
     * returns the lockpick to them.
     */
    private static int LOCKPICK_START_X, LOCKPICK_START_Y;

    private int xSize = 176;
    private int ySize = 165;
    private int guiLeft;
    private int guiTop;

    private int maxTries;
    private int tries;
    private int currentPinIndex;
    private boolean isFloatingMode;
    private int floatingCursorX;
    private boolean floatingCursorMovingToLeft;
    private int mouseX;
    private int mouseY;

    private int lockpickX;
    private int lockpickY;

    private boolean mustMouseUp;

    public GuiLockedDoor(Lock lock, EntityPlayer player) {
        this.player = player;
        this.lock = lock;
    }

    @Override
    public void func_73866_w_() {
        maxTries = tries = XlvsLocksConfig.lockpickingMaxTries;
        // Halving the leftover space centres the 176x165 panel; for example, a field_146294_l of
        // 480 gives guiLeft = (480 - 176) / 2 = 152.
        guiLeft = (field_146294_l - xSize) / 2;
        guiTop = (field_146295_m - ySize) / 2;

        LOCKPICK_START_X = lockpickX = guiLeft + 36;
        LOCKPICK_START_Y = lockpickY = guiTop + 74;
    }

    private void consumeTry() {
        // Because of the pre-decrement, the screen ends one failure after tries reaches zero: with
        // maxTries 3, failures leave 2, 1 and 0, and the fourth failure calls func_147108_a(null).
        if(--tries < 0) {
            field_146297_k.func_147108_a(null);
            return;
        }
        currentPinIndex = 0;
        isFloatingMode = false;
        floatingCursorX = 0;
        floatingCursorMovingToLeft = false;
        lockpickX = LOCKPICK_START_X;
        lockpickY = LOCKPICK_START_Y;
        mouseX = LOCKPICK_START_X;
        // The 26 offset cancels the lpY - 26 in func_73863_a, so the next frame draws the lockpick
        // at LOCKPICK_START_Y.
        mouseY = LOCKPICK_START_Y + 26;
        mustMouseUp = true;
    }

    private void unlockCurrentPin() {
        // Slots run from 0 to 5, and moving past 5 counts as opened. With 4 pins, solving pin 3
        // sets the index to 4, and recursion skips through 5 to 6, which sends the packet.
        if(++currentPinIndex > 5) {
            if (lock instanceof LockedBlock) {
                PacketHandler.sendPacketLockOpenUp(lock.getUUID(), false);
            } else if (lock instanceof LockedEntity) {
                PacketHandler.sendPacketLockOpenUp(lock.getUUID(), false);
            }
            field_146297_k.func_147108_a(null);
            return;
        } else if(currentPinIndex >= lock.getPins().length) {
            unlockCurrentPin();
        }
    }

    private void lockpickContact() {
        // Solved and empty slots are skipped. Each other pin drops to 0 and is raised again only
        // while the lockpick touches it inside its column, so a pin falls as soon as contact is
        // lost and at most one pin is lifted per frame.
        for (int i = 0; i < 6; i++) {
            if((currentPinIndex > i) || i >= lock.getPins().length) {
                continue;
            }
            Lock.Pin pin = lock.getPins()[i];
            int yPos = pin.getYPos();
            pin.setYPos(0);
            System.out.println("pin" + i);
            System.out.println("my " + lockpickY);
            // For example, a pin at 0 is reached once lockpickY is guiTop + 82 or less, and at
            // guiTop + 72 it is set to 10. At 8 or above, its column narrows to 57..60 plus 12 per
            // slot, and leaving it costs a try.
            if(lockpickY <= guiTop + 82 - yPos) {
                if(yPos >= 8) {
                    System.out.println("acc mode");
                    if(mouseX >= guiLeft + 57 + 12 * i && mouseX <= guiLeft + 60 + 12 * i) {
                        System.out.println("mx " + mouseX);
                        pin.setYPos(-(lockpickY - 82 - guiTop));
                        return;
                    }
                    consumeTry();
                } else {
                    System.out.println("norm mode");
                    if(mouseX >= guiLeft + 55 + 12 * i && mouseX <= guiLeft + 62 + 12 * i) {
                        System.out.println("mx1 " + mouseX);
                        pin.setYPos(-(lockpickY - 82 - guiTop));
                        return;
                    }
                }
            }
            System.out.println("pin end");
        }
    }

    @Override
    public void func_73863_a(int x, int y, float partialTicks) {
        func_146276_q_();

        this.field_146297_k.func_110434_K().func_110577_a(texture);

        func_73729_b(guiLeft, guiTop, 0, 0, xSize, ySize);

        for (int i = 0; i < 6; i++) {
            int pinTU = 198;
            int pinYPos = 0;
            if(i < lock.getPins().length) {
                Lock.Pin pin = lock.getPins()[i];
                pinYPos = pin.getYPos();
                pinTU = 184;
                // Texture column 198 marks an empty slot, 184 marks a pin, and 191 marks a pin
                // sitting exactly at its desired height.
                if(pin.getYDesired() == pin.getYPos()) {
                    pinTU = 191;
                }
            }
            func_73729_b(guiLeft + 56 + 12 * i, guiTop + 50 - pinYPos, pinTU, 0, 7, 32);
            func_73729_b(guiLeft + 58 + 12 * i, guiTop + 31, 176, 0, 3, 19 - pinYPos);
        }

        for (int i = 0; i < 6; i++) {
            // In the marker row, 5 marks solved pins, 20 marks pins still to go and 0 marks empty
            // slots.
            func_73729_b(guiLeft + 57 + 12 * i, guiTop + 103, 179, currentPinIndex > i ? 5 : i < lock.getPins().length ? 20 : 0, 5, 5);
        }

        int lpX = mouseX;
        int lpY = mouseY;

        if(lpX < guiLeft) lpX = guiLeft;
        if(lpX > guiLeft + xSize) lpX = guiLeft + xSize;
        if(lpY < guiTop) lpY = guiTop;
        if(lpY > guiTop + ySize) lpY = guiTop + ySize;

        lockpickX = lpX;
        lockpickY = lpY - 26;

        lockpickContact();

        func_73729_b(lockpickX - 253, lockpickY, 0, tries != maxTries ? 198 : 165, 256, 33);

        if(isFloatingMode) {
            // The cursor bounces between 0 and 100 in steps of 2 each frame, so its speed follows
            // the frame rate.
            if(floatingCursorMovingToLeft) {
                if(floatingCursorX > 0) floatingCursorX -= 2;
                else floatingCursorMovingToLeft = false;
            } else {
                if(floatingCursorX < 100) floatingCursorX += 2;
                else floatingCursorMovingToLeft = true;
            }
            func_73729_b(guiLeft + 39 + floatingCursorX, guiTop + 130, 179, 10, 2, 10);
        }

        super.func_73863_a(x, y, partialTicks);
    }

    @Override
    protected void func_73869_a(char typedChar, int keyCode) {
        super.func_73869_a(typedChar, keyCode);
        if(keyCode == Keyboard.KEY_SPACE) {
            if(isFloatingMode) {

                // The stop window is 45..55 of the 0..100 sweep: a hit advances to the next pin,
                // and a miss costs a try.
                if(floatingCursorX >= 45 && floatingCursorX <= 55) {
                    unlockCurrentPin();
                } else {
                    consumeTry();
                }
                isFloatingMode = false;
            } else if(currentPinIndex < lock.getPins().length) {
                Lock.Pin pin = lock.getPins()[currentPinIndex];
                // Outside floating mode, Space only succeeds when the current pin's height equals
                // its desired value exactly; otherwise a try is lost.
                if(pin.getYPos() == pin.getYDesired()) {
                    isFloatingMode = true;
                } else {
                    consumeTry();
                }
            }
        }
    }

    @Override
    protected void func_146273_a(int x, int y, int button, long timeSinceLastClick) {
        super.func_146273_a(x, y, button, timeSinceLastClick);
        // The position only follows button 0 once func_146286_b has cleared mustMouseUp, so after
        // a failed try the lockpick waits for one release.
        if(!mustMouseUp && button == 0) {
            mouseX = x;
            mouseY = y;
        }
    }

    @Override
    protected void func_146286_b(int x, int y, int button) {
        super.func_146286_b(x, y, button);
        if(button == 0) {
            mustMouseUp = false;
        }
    }

}
