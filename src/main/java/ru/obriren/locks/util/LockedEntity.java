/*
 * Lock attached to an entity by its UUID string, together with the last dimension recorded for it.
 */
package ru.obriren.locks.util;

public class LockedEntity extends Lock {

    public String entityUUID;
    public int lastDim;

    public LockedEntity(String ownerUUID, String uuid, String entityUUID, int lastDim) {
        super(uuid, ownerUUID);
        this.lastDim = lastDim;
        this.entityUUID = entityUUID;
    }
}
