// Stand-in for Minecraft 1.7.10's World (no real game here): blocks by position, air where none is set, and the loaded entities.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.entity.Entity;
import net.minecraft.init.Blocks;
import net.minecraft.util.AxisAlignedBB;

public class World {

    public final WorldProvider field_73011_w = new WorldProvider();
    public final List field_72996_f = new ArrayList();

    private final Map<List<Integer>, Block> blocks = new HashMap<>();

    public World(int dimension) {
        field_73011_w.field_76574_g = dimension;
    }

    public Block func_147439_a(int x, int y, int z) {
        return blocks.getOrDefault(Arrays.asList(x, y, z), Blocks.field_150350_a);
    }

    public boolean func_147449_b(int x, int y, int z, Block block) {
        blocks.put(Arrays.asList(x, y, z), block);
        return true;
    }

    public boolean func_72838_d(Entity entity) {
        field_72996_f.add(entity);
        return true;
    }

    /**
     * Only the entity's position is tested here; Minecraft tests whether its bounding box meets
     * the box.
     */
    public List func_72872_a(Class type, AxisAlignedBB box) {
        List found = new ArrayList();
        for (Object entity : field_72996_f) {
            Entity e = (Entity) entity;
            if (type.isInstance(e) && box.contains(e.field_70165_t, e.field_70163_u, e.field_70161_v)) found.add(e);
        }
        return found;
    }
}
