/*
 * Client screen for a lock-picking minigame on the given Lock: the player moves the pick with the
 * left mouse button, raising pins under its nose, and sets each pin in order with Space. Each
 * func_73863_a call clamps the stored pick point into the panel, runs processLockpickLogic to set
 * pin heights, then draws pins, progress dots, whetted lines, the pick and the timing cursor.
 * Space on a pin at its desired height starts a sweeping cursor; a second Space near the centre
 * unlocks that pin, and any miss calls consumeTry, which resets all progress. Passing all six
 * slots sends a packet with the lock's UUID.
 */
package ru.obriren.locks.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.GuiScreen;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.input.Keyboard;

import ru.obriren.locks.XlvsLocks;
import ru.obriren.locks.network.PacketHandler;
import ru.obriren.locks.util.Lock;
import ru.obriren.locks.util.XlvsLocksConfig;

public class GuiLock extends GuiScreen {

    //если не получилось поднять все пины за попытки ничего не произойдет, они просто сбросятся

    private static final ResourceLocation texture = new ResourceLocation(XlvsLocks.MODID, "textures/gui/lock.png");
    /**
     * Supplies the pins, the whetted line count and the UUID sent on success; pin heights are
     * written into it on every draw.
     */
    private Lock lock;

    /**
     * Static, set in func_73866_w_ and read by consumeTry to put the pick back; they hold absolute
     * screen coordinates, so they follow the latest layout.
     */
    private static int LOCKPICK_START_X,
                        LOCKPICK_START_Y;

    /**
     * PIN_HEIGHT is the drawn height of a pin; LOCKPICK_NOSE_HEIGHT is the gap between the stored
     * mouse point and the pick's top edge, and also the height of its contact box.
     */
    private static final int PIN_HEIGHT = 32,
                            LOCKPICK_NOSE_HEIGHT = 26;

    /**
     * Box in coordinates relative to guiLeft and guiTop, with x0,y0 as the top-left and x1,y1 as
     * the bottom-right corner.
     */
    class Quad {
        int x0, y0, x1, y1;

        Quad(int x0, int y0, int x1, int y1) {
            this.x0 = x0;
            this.y0 = y0;
            this.x1 = x1;
            this.y1 = y1;
        }

        /**
         * Only the other box's four corners are tested, so two boxes crossing like a plus sign,
         * with no corner of the second inside the first, do not count as contact.
         */
        boolean isContact(Quad quad) {
            return isInsideBox(quad.x0, quad.y0) ||
                    isInsideBox(quad.x1, quad.y1) ||
                    isInsideBox(quad.x1, quad.y0) ||
                    isInsideBox(quad.x0, quad.y1);
        }

        /**
         * Strict comparisons, so a point on the border, such as x == x0, counts as outside.
         */
        boolean isInsideBox(int x, int y) {
            return x > x0 && x < x1 && y > y0 && y < y1;
        }
    }

    /**
     * Size of the panel drawn from the texture; it also sets the centering in func_73866_w_ and
     * the clamp range for the pick point.
     */
    private int xSize = 176, ySize = 165;

    /**
     * tries counts down from maxTries; currentPinIndex is the slot being worked, and slots below
     * it are held at their desired height.
     */
    private int guiLeft, guiTop,
            maxTries, tries,
            currentPinIndex; //последние пины считаются разблокированными (currentPinIndex > lockPins#length)
    private boolean isFloatingMode; //когда ставим пин в центр
    private int floatingCursorX; //center is 50
    /**
     * Direction of the timing cursor's sweep across 0..100.
     */
    private boolean floatingCursorMovingToLeft;
    private int mouseX, mouseY, lockpickX, lockpickY;
    /**
     * mustMouseUp blocks mouse moves from func_146273_a until func_146286_b clears it; isStarted
     * keeps pin logic off until the first key or mouse event.
     */
    private boolean mustMouseUp, isStarted;

    /**
     * Obstacle boxes for hard mode, rebuilt on each init.
     */
    private List<Quad> lockQuads = new ArrayList<>();

    public GuiLock(Lock lock) {
        this.lock = lock;
    }

    @Override
    public void func_73866_w_() {
        // The draw compares these two to switch to the cracked pick once any try is spent; a
        // re-init refills tries.
        this.maxTries = this.tries = XlvsLocksConfig.lockpickingMaxTries;
        // Centers the panel: a 480-wide screen gives guiLeft = (480 - 176) / 2 = 152.
        this.guiLeft = (this.field_146294_l - this.xSize) / 2;
        this.guiTop = (this.field_146295_m - this.ySize) / 2;

        // The pick rests 36 right of and 74 below the panel corner; the statics keep this spot for
        // consumeTry.
        LOCKPICK_START_X = this.lockpickX = this.guiLeft + 36;
        LOCKPICK_START_Y = this.lockpickY = this.guiTop + 74;

        // The bottom plank's top edge drops one pixel per whetted line, matching the lines drawn
        // at guiTop + 100 + i. A resize runs this again.
        lockQuads.clear();
        lockQuads.add(new Quad(36, 100 + lock.getWhettedLineCount(), 143, 118)); //bottom plank
        lockQuads.add(new Quad(36, 42, 57, 74)); //center plank start
        lockQuads.add(new Quad(62, 30, 69, 74)); //center plank 1
        lockQuads.add(new Quad(74, 30, 81, 74)); //center plank 2
        lockQuads.add(new Quad(86, 30, 93, 74)); //center plank 3
        lockQuads.add(new Quad(98, 30, 105, 74)); //center plank 4
        lockQuads.add(new Quad(110, 30, 117, 74)); //center plank 5
        lockQuads.add(new Quad(122, 30, 143, 74)); //center plank end
        lockQuads.add(new Quad(127, 74, 143, 100)); //handle pin
        lockQuads.add(new Quad(55, 28, 124, 55)); //top plank
    }

    /**
     * Spends one try and restarts from the first pin. With lockpickingMaxTries at 3, tries runs 3,
     * 2, 1, 0, and the fourth failure makes it -1, so four failures pass before the early return
     * hands null to func_147108_a.
     */
    private void consumeTry() {
        this.tries--;
        if(this.tries < 0) {
            this.field_146297_k.func_147108_a(null);
            return;
        }
        // Every pin drops back, so all progress is lost, not just the current pin.
        this.currentPinIndex = 0;
        this.isFloatingMode = false;

        this.floatingCursorX = 0;
        this.floatingCursorMovingToLeft = false;

        this.lockpickX = LOCKPICK_START_X;
        this.lockpickY = LOCKPICK_START_Y;
        // The pick is drawn from the last drag position, so that goes back to the start too.
        this.mouseX = LOCKPICK_START_X;
        this.mouseY = LOCKPICK_START_Y + LOCKPICK_NOSE_HEIGHT;
        // Without this, the next func_146273_a call with the button still held would move the pick
        // straight back to the cursor.
        this.mustMouseUp = true;
    }

    /**
     * Moves to the next slot. Slots at or beyond lock.getPins().length count as already unlocked,
     * so the method recurses over them: for a 4-pin lock, finishing pin 3 takes the index to 4,
     * then 5, then 6, which is past 5 and reaches the success branch.
     */
    private void unlockCurrentPin() {
        this.floatingCursorX = 0;
        this.floatingCursorMovingToLeft = false;

        this.currentPinIndex++;
        // Index 6 means all six slots are done: the lock's UUID goes to
        // PacketHandler.sendPacketLockOpenUp with false, null goes to func_147108_a, and a green
        // "Success!" is passed to field_71456_v.func_110326_a.
        if(this.currentPinIndex > 5) {
            PacketHandler.sendPacketLockOpenUp(lock.getUUID(), false);
            field_146297_k.func_147108_a(null);
            field_146297_k.field_71456_v.func_110326_a(EnumChatFormatting.GREEN + "Success!", false);
        } else if(this.currentPinIndex >= lock.getPins().length) {
            this.unlockCurrentPin();
        }
    }

    /**
     * Sets every pin's height from the pick position; func_73863_a calls it once per draw, before
     * the pins are drawn.
     */
    private void processLockpickLogic() {
        if(!this.isStarted) {
            return;
        }
        // The loop always covers six slots, and slots past the pin array are skipped.
        for (int i = 0; i < 6; i++) {
            if(this.currentPinIndex > i) { //если пин уже отмычечен
                lock.getPins()[i].setYPos(lock.getPins()[i].getYDesired());
            } else if(i < lock.getPins().length){
                Lock.Pin pin = lock.getPins()[i];
                // A pin the pick is not holding falls to 0 on this draw, so it only stays up while
                // the pick stays under it.
                int y = 0;
                // Only the current pin and later ones get here, so later pins also rise under the
                // pick, but Space only checks the current one.
                if(lockpickY <= guiTop + 82 - pin.getYPos()) { //если отмычка находится выше стандартной позиции
                    if(pin.getYPos() >= 8) { //если пин полностью находится в замке
                        // Height is the pick's distance above guiTop + 82: a pick top at guiTop +
                        // 70 gives y = 12. A pin raised to 8 or more only follows a pick inside
                        // the narrow column 57..60 + 12i, while a low pin accepts the wider 55..62
                        // + 12i.
                        if(lockpickX >= guiLeft + 57 + 12 * i && lockpickX <= guiLeft + 60 + 12 * i) {
                            y = -(lockpickY - 82 - guiTop);
                        }
                    } else if(lockpickX >= guiLeft + 55 + 12 * i && lockpickX <= guiLeft + 62 + 12 * i) { //если пин находится в начальной позиции
                        y = -(lockpickY - 82 - guiTop);
                    }
                }
                pin.setYPos(y);
                if(XlvsLocksConfig.enableHardLockpickingMode) {
                    // Each box touched costs its own try, so brushing two boxes at once spends
                    // two, and a touch that lasts into the next draw costs again.
                    for(Quad quad : lockQuads) {
                        // The nose box is 3 wide and LOCKPICK_NOSE_HEIGHT tall. A touch costs a
                        // try and puts the pick back at its start.
                        if(quad.isContact(new Quad(lockpickX - guiLeft, lockpickY - guiTop, lockpickX + 3 - guiLeft, lockpickY + LOCKPICK_NOSE_HEIGHT - guiTop))) {
                            this.consumeTry();
                        }
                    }
                }
            }
        }
    }

    @Override
    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
        this.func_146276_q_();
        field_146297_k.func_110434_K().func_110577_a(texture);
        func_73729_b(this.guiLeft, this.guiTop, 0, 0, this.xSize, this.ySize);
        // The stored point from func_146273_a, not this method's mouse arguments, places the pick,
        // so the pick stays put unless the left button moves it.
        int lpX = this.mouseX;
        int lpY = this.mouseY;
        // Clamped into the panel: a point at x = guiLeft - 20 draws the pick at guiLeft.
        if(lpX < this.guiLeft) {
            lpX = this.guiLeft;
        }
        if(lpX > this.guiLeft + this.xSize) {
            lpX = this.guiLeft + this.xSize;
        }
        if(lpY < this.guiTop) {
            lpY = this.guiTop;
        }
        if(lpY > this.guiTop + this.ySize) {
            lpY = this.guiTop + this.ySize;
        }
        this.lockpickX = lpX;
        // The stored point marks the bottom of the nose, so the pick's top sits
        // LOCKPICK_NOSE_HEIGHT above it.
        this.lockpickY = lpY - LOCKPICK_NOSE_HEIGHT;
        // This runs before the pins are drawn, so they show this draw's pick position.
        this.processLockpickLogic();
        for (int i = 0; i < 6; i++) { //отрисовка пинов
            // Texture column per slot: 198 for a slot with no pin, 184 for a pin off its target,
            // and 191 once its height equals the desired one.
            int pinTU = 198,
                    pinYPos = 0;
            if(i < lock.getPins().length) {
                Lock.Pin pin = lock.getPins()[i];
                pinYPos = pin.getYPos();
                pinTU = 184;
                if(pin.getYDesired() == pin.getYPos()) {
                    pinTU = 191;
                }
            }
            func_73729_b(this.guiLeft + 56 + 12 * i, this.guiTop + 50 - pinYPos, pinTU, 0, 7, PIN_HEIGHT);
            func_73729_b(this.guiLeft + 58 + 12 * i, this.guiTop + 31, 176, 0, 3, 19 - pinYPos); //защитка для пина
        }
        for (int i = 0; i < 6; i++) { //отрисовка точек (сколько поднято пинов)
            // Dot sprite row: 5 for slots below currentPinIndex, 20 for pins still to go, and 0
            // for slots with no pin.
            func_73729_b(this.guiLeft + 57 + 12 * i, this.guiTop + 107, 179, this.currentPinIndex > i ? 5 : (i < this.lock.getPins().length ? 20 : 0), 5, 5);
        }
        for (int i = 0; i < this.lock.getWhettedLineCount(); i++) { //отрисовка заточки замка
            func_73729_b(this.guiLeft + 36, this.guiTop + 100 + i, 5, 4, 91, 1);
        }
        // Once any try is spent, the cracked pick sprite stays for the rest of the attempt.
        if(this.tries != this.maxTries) {
            func_73729_b(lockpickX - 253, lockpickY, 0, 198, 256, LOCKPICK_NOSE_HEIGHT + 7); //трещина на шильке
        } else {
            func_73729_b(lockpickX - 253, lockpickY, 0, 165, 256, LOCKPICK_NOSE_HEIGHT + 7); //отрисовка шильки
        }

        // The cursor moves 2 per draw and turns back at 0 and 100, so its speed follows the draw
        // rate. Starting from 0 it only takes even values, so the 45..55 window in func_73869_a is
        // hit at 46, 48, 50, 52 and 54, five draws per pass.
        if(this.isFloatingMode) { //float pointer
            if(this.floatingCursorMovingToLeft) {
                if(this.floatingCursorX > 0)
                    this.floatingCursorX -= 2;
                else {
                    this.floatingCursorMovingToLeft = false;
                }
            } else {
                if(this.floatingCursorX < 100)
                    this.floatingCursorX += 2;
                else {
                    this.floatingCursorMovingToLeft = true;
                }
            }
            func_73729_b(this.guiLeft + 39 + this.floatingCursorX, this.guiTop + 130, 179, 10, 2, 10);
        }
        super.func_73863_a(mouseX, mouseY, partialTicks);
    }

    @Override
    protected void func_73869_a(char typedChar, int keyCode) {
        // Super runs first, and any key, not only Space, sets isStarted.
        super.func_73869_a(typedChar, keyCode);
        this.isStarted = true;
        if(keyCode == Keyboard.KEY_SPACE) {
            if(isFloatingMode) {
                // Hit or miss, floating mode ends afterwards; a miss also goes through consumeTry.
                if(this.floatingCursorX >= 45 && this.floatingCursorX <= 55) {
                    unlockCurrentPin();
                } else {
                    this.consumeTry();
                }
                this.isFloatingMode = false;
            } else if(this.currentPinIndex < this.lock.getPins().length) {
                Lock.Pin pin = this.lock.getPins()[this.currentPinIndex];
                if (pin.getYPos() == pin.getYDesired()) {
                    this.isFloatingMode = true;
                } else {
                    this.consumeTry();
                }
            }
        }
    }

    @Override
    protected void func_146273_a(int mouseX, int mouseY, int clickedMouseButton, long timeSinceLastClick) {
        super.func_146273_a(mouseX, mouseY, clickedMouseButton, timeSinceLastClick);
        this.isStarted = true;
        // Only button 0 moves the pick, and only once func_146286_b has cleared mustMouseUp.
        if(!this.mustMouseUp) {
            if(clickedMouseButton == 0) { //left button
                this.mouseX = mouseX;
                this.mouseY = mouseY;
            }
        }
    }

    @Override
    protected void func_146286_b(int mouseX, int mouseY, int state) {
        super.func_146286_b(mouseX, mouseY, state);
        this.isStarted = true;
        // Any state of 0 or more clears the block that consumeTry sets.
        if (state >= 0) {
            this.mustMouseUp = false;
        }
    }

    @Override
    public boolean func_73868_f() {
        return false;
    }
}
