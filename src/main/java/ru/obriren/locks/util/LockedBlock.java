/*
 * Lock attached to a single block, recorded by dimension, coordinates and face.
 */
package ru.obriren.locks.util;

public class LockedBlock extends Lock {

    public int x, y, z, dim, face;

    public LockedBlock(String ownerUUID, String uuid, int dim, int x, int y, int z, int face) {
        // The owner and lock ids reach super in the opposite order from this constructor's
        // parameters.
        super(uuid, ownerUUID);
        this.dim = dim;
        this.x = x;
        this.y = y;
        this.z = z;
        this.face = face;
    }
}
