/*
 * Holds the state of one lock: its uuid, owner, locked flag, whetted line count and an array of
 * pins with random desired heights. A new lock starts locked with one pin, and upgrade adds pins
 * one at a time. Pin is an inner class, so every pin is tied to a lock instance.
 */
package ru.obriren.locks.util;

import java.util.Random;
import java.util.UUID;

public abstract class Lock {

    private String worldName;
    private String ownerUUID;
    private String uuid;

    private boolean isLocked = true;

    private Pin[] pins;
    private Random rand;
    private int whettedLineCount;

    /**
     * The Random must exist before createPin() runs, because the first pin is rolled from it.
     */
    Lock() {
        this.uuid = UUID.randomUUID().toString();
        this.rand = new Random();
        pins = new Pin[1];
        pins[0] = createPin();
    }

    /**
     * Calls the default constructor first, so its random uuid is replaced here while its single
     * random pin is kept.
     */
    Lock(String uuid, String ownerUUID) {
        this();
        this.uuid = uuid;
        this.ownerUUID = ownerUUID;
    }

    /**
     * Caps the lock at 6 pins: at 5 pins one more is added, and at 6 nothing changes.
     */
    public void upgrade() {
        if(pins.length >= 6) {
            return;
        }
        Pin[] pins = new Pin[this.pins.length + 1];
        System.arraycopy(this.pins, 0, pins, 0, this.pins.length);
        pins[pins.length - 1] = createPin();
        this.pins = pins;
    }

    public Pin createPin(int desiredY) {
        return new Pin(0, desiredY);
    }

    public Pin[] getPins() {
        return pins;
    }

    public void setPins(Pin... pins) {
        this.pins = pins;
    }

    public boolean isLocked() {
        return isLocked;
    }

    public void setLocked(boolean locked) {
        isLocked = locked;
    }

    public String getUUID() {
        return uuid;
    }

    public String getOwnerUUID() {
        return ownerUUID;
    }

    public int getWhettedLineCount() {
        return whettedLineCount;
    }

    public void setWhettedLineCount(int whettedLineCount) {
        this.whettedLineCount = whettedLineCount;
    }

    /**
     * Normal mode gives 1 + nextInt(18), a height from 1 to 18. Hard mode gives 9 + nextInt(10), a
     * narrower band from 9 to 18.
     */
    private Pin createPin() {
        int spread = 18;
        int lowest = 1;
        if(XlvsLocksConfig.enableHardLockpickingMode) {
            spread = 10;
            lowest = 9;
        }
        return createPin(lowest + rand.nextInt(spread));
    }

    public class Pin {

        private int yPos;
        private int yDesired;

        Pin(int yPos, int yDesired) {
            this.yPos = yPos;
            this.yDesired = yDesired;
        }

        /**
         * Clamps only from above: 25 becomes 19, while negative values pass through unchanged.
         */
        public void setYPos(int yPos) {
            if(yPos > 19) {
                yPos = 19;
            }
            this.yPos = yPos;
        }

        public int getYPos() {
            return yPos;
        }

        public int getYDesired() {
            return yDesired;
        }
    }
}
