// Stand-in for Minecraft 1.7.10's Entity (no real game here): a world, a position, a random UUID and Forge's entity data.
package net.minecraft.entity;

import java.util.UUID;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

public abstract class Entity {

    public World field_70170_p;
    public int field_71093_bK;
    public double field_70165_t, field_70163_u, field_70161_v, field_70142_S, field_70137_T, field_70136_U;
    public float field_70177_z;

    private final UUID uuid = UUID.randomUUID();
    private final NBTTagCompound entityData = new NBTTagCompound();

    public Entity(World world) {
        field_70170_p = world;
        if (world != null) {
            field_71093_bK = world.field_73011_w.field_76574_g;
        }
    }

    public UUID func_110124_au() {
        return uuid;
    }

    public NBTTagCompound getEntityData() {
        return entityData;
    }

    public float func_70047_e() {
        return 0;
    }
}
