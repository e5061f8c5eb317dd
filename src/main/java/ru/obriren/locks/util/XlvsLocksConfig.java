/*
 * Reads rule settings from the given config file and rebuilds every stored lock from a second
 * storage file, adding them to the shared lists in XlvsLocks. save writes those lists back. load
 * must run before save, because load creates both Configuration objects. Only a count is stored
 * for pins, so pin heights are rolled anew on every load.
 */
package ru.obriren.locks.util;

import java.io.File;

import net.minecraftforge.common.config.ConfigCategory;
import net.minecraftforge.common.config.Configuration;

import ru.obriren.locks.XlvsLocks;

public class XlvsLocksConfig {

    /**
     * These defaults apply until load runs. On a client, RULES_SYNC overwrites lockpickingMaxTries
     * and enableHardLockpickingMode.
     */
    public static int lockpickingMaxTries = 2;
    public static boolean allowBreakingLockedBlocks = true;
    public static boolean allowKillingLockedEntities = true;
    public static boolean enableHardLockpickingMode = true;

    private static Configuration config;
    private static Configuration storage;

    public static void load(File file) {
        config = new Configuration(file);
        // The storage path is relative to the working directory and is kept apart from the
        // settings file.
        storage = new Configuration(new File("config/locks"));
        config.load();
        storage.load();

        // The value is kept within 1 to 1000, with a default of 2.
        lockpickingMaxTries = config.getInt("lockpickingMaxTries", "settings", 2, 1, 1000, "How match tries has a thief?");
        allowBreakingLockedBlocks = config.getBoolean("allowBreakingLockedBlocks", "settings", true, "Allows breaking the locked blocks by other players");
        allowKillingLockedEntities = config.getBoolean("allowKillingLockedEntities", "settings", true, "Allows killing the locked entities by other players");
        enableHardLockpickingMode = config.getBoolean("enableHardLockpickingMode", "settings", true, "Enable a hard lockpicking mode. Lockpick may broke when it contacts with the lock.");

        // The settings above are read first, so the hard-mode flag already applies when upgrade
        // rolls pins here.
        for (ConfigCategory cc : storage.getCategory("lockedblocks").getChildren()) {
            LockedBlock lockedBlock = new LockedBlock(cc.get("ownerUUID").getString(), cc.get("uuid").getString(),
                    cc.get("dim").getInt(), cc.get("x").getInt(), cc.get("y").getInt(), cc.get("z").getInt(), cc.get("face").getInt());

            lockedBlock.setLocked(cc.get("isLocked").getBoolean(true));
            lockedBlock.setWhettedLineCount(cc.get("whettedLineCount").getInt());

            // a new lock already has one pin
            for (int i = 1; i < cc.get("pinCount").getInt(); i++) {
                lockedBlock.upgrade();
            }

            XlvsLocks.lockedBlocks.add(lockedBlock);
        }
        for (ConfigCategory cc : storage.getCategory("lockedentities").getChildren()) {
            LockedEntity lockedEntity = new LockedEntity(cc.get("ownerUUID").getString(), cc.get("uuid").getString(),
                    cc.get("entityUUID").getString(), cc.get("lastDim").getInt());

            lockedEntity.setLocked(cc.get("isLocked").getBoolean(true));
            lockedEntity.setWhettedLineCount(cc.get("whettedLineCount").getInt());

            // a new lock already has one pin
            for (int i = 1; i < cc.get("pinCount").getInt(); i++) {
                lockedEntity.upgrade();
            }

            XlvsLocks.lockedEntities.add(lockedEntity);
        }

        // Only the settings file is saved, so missing settings are written with their defaults.
        // The storage file is not written here.
        config.save();
    }

    public static void save() {
        // One counter serves both loops, so with three blocks the entities start at
        // lockedentities.3. The names only need to be unique, since load walks all children.
        int i = 0;

        // Entries that are no longer written must not be loaded again.
        storage.removeCategory(storage.getCategory("lockedblocks"));
        storage.removeCategory(storage.getCategory("lockedentities"));

        for (LockedBlock lockedBlock : XlvsLocks.lockedBlocks) {
            // A dotted category name makes each lock a child of lockedblocks, which is what load
            // iterates.
            storage.get("lockedblocks." + i, "uuid", "").set(lockedBlock.getUUID());
            storage.get("lockedblocks." + i, "ownerUUID", "").set(lockedBlock.getOwnerUUID());
            storage.get("lockedblocks." + i, "dim", 0).set(lockedBlock.dim);
            storage.get("lockedblocks." + i, "x", 0).set(lockedBlock.x);
            storage.get("lockedblocks." + i, "y", 0).set(lockedBlock.y);
            storage.get("lockedblocks." + i, "z", 0).set(lockedBlock.z);
            storage.get("lockedblocks." + i, "face", 0).set(lockedBlock.face);
            storage.get("lockedblocks." + i, "whettedLineCount", 0).set(lockedBlock.getWhettedLineCount());
            // Only the pin count is stored, not the desired heights.
            storage.get("lockedblocks." + i, "pinCount", 0).set(lockedBlock.getPins().length);
            storage.get("lockedblocks." + i, "isLocked", true).set(lockedBlock.isLocked());
            i++;
        }
        for (LockedEntity lockedEntity : XlvsLocks.lockedEntities) {
            storage.get("lockedentities." + i, "uuid", "").set(lockedEntity.getUUID());
            storage.get("lockedentities." + i, "ownerUUID", "").set(lockedEntity.getOwnerUUID());
            storage.get("lockedentities." + i, "entityUUID", "").set(lockedEntity.entityUUID);
            storage.get("lockedentities." + i, "lastDim", 0).set(lockedEntity.lastDim);
            storage.get("lockedentities." + i, "whettedLineCount", 0).set(lockedEntity.getWhettedLineCount());
            storage.get("lockedentities." + i, "pinCount", 0).set(lockedEntity.getPins().length);
            storage.get("lockedentities." + i, "isLocked", true).set(lockedEntity.isLocked());
            i++;
        }
        storage.save();
    }

}
