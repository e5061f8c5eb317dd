// Stand-in for Minecraft 1.7.10's ShapedRecipes (no real game here): the pattern matches anywhere in the grid, as it is or mirrored.
package net.minecraft.item.crafting;

import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class ShapedRecipes implements IRecipe {

    public final int field_77576_b, field_77577_c;
    public final ItemStack[] field_77574_d;

    private final ItemStack output;

    public ShapedRecipes(int width, int height, ItemStack[] items, ItemStack output) {
        this.field_77576_b = width;
        this.field_77577_c = height;
        this.field_77574_d = items;
        this.output = output;
    }

    @Override
    public boolean func_77569_a(InventoryCrafting inv, World world) {
        for (int dx = 0; dx <= 3 - field_77576_b; dx++) {
            for (int dy = 0; dy <= 3 - field_77577_c; dy++) {
                if (matches(inv, dx, dy, false) || matches(inv, dx, dy, true)) return true;
            }
        }
        return false;
    }

    private boolean matches(InventoryCrafting inv, int dx, int dy, boolean mirrored) {
        for (int x = 0; x < 3; x++) {
            for (int y = 0; y < 3; y++) {
                int rx = x - dx, ry = y - dy;
                ItemStack wanted = null;
                if (rx >= 0 && ry >= 0 && rx < field_77576_b && ry < field_77577_c) {
                    wanted = field_77574_d[(mirrored ? field_77576_b - rx - 1 : rx) + ry * field_77576_b];
                }
                ItemStack found = inv.func_70463_b(x, y);
                if (wanted == null ? found != null : !ShapelessRecipes.fits(wanted, found)) return false;
            }
        }
        return true;
    }

    @Override
    public ItemStack func_77572_b(InventoryCrafting inv) {
        // The result is always a plain copy of the output; this stub lacks the option Minecraft's
        // class has to copy an ingredient's NBT tag into it.
        return output.func_77946_l();
    }

    @Override
    public int func_77570_a() {
        return field_77576_b * field_77577_c;
    }

    @Override
    public ItemStack func_77571_b() {
        return output;
    }
}
