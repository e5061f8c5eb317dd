// Stand-in for Minecraft 1.7.10's WorldServer (no real game here).
package net.minecraft.world;

public class WorldServer extends World {

    public WorldServer(int dimension) {
        super(dimension);
    }
}
