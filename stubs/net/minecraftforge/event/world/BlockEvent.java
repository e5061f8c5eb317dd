// Stand-in for Forge 1.7.10's BlockEvent (no real Forge here).
package net.minecraftforge.event.world;

import cpw.mods.fml.common.eventhandler.Event;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

public class BlockEvent extends Event {

    public final int x, y, z;
    public final World world;

    BlockEvent(int x, int y, int z, World world) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.world = world;
    }

    public static class BreakEvent extends BlockEvent {

        private final EntityPlayer player;

        /**
         * This stub carries no block, metadata or experience to drop, unlike Forge's.
         */
        public BreakEvent(int x, int y, int z, World world, EntityPlayer player) {
            super(x, y, z, world);
            this.player = player;
        }

        public EntityPlayer getPlayer() {
            return player;
        }
    }
}
