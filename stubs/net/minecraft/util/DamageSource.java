// Stand-in for Minecraft 1.7.10's DamageSource (no real game here): who dealt the damage.
package net.minecraft.util;

import net.minecraft.entity.Entity;

public class DamageSource {

    private final Entity entity;

    public DamageSource(Entity entity) {
        this.entity = entity;
    }

    public Entity func_76346_g() {
        return entity;
    }
}
