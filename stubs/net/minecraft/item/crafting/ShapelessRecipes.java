// Stand-in for Minecraft 1.7.10's ShapelessRecipes (no real game here): each stack in the grid takes one ingredient; none may be left over.
package net.minecraft.item.crafting;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class ShapelessRecipes implements IRecipe {

    public final List field_77579_b;

    private final ItemStack output;

    public ShapelessRecipes(ItemStack output, List items) {
        this.output = output;
        this.field_77579_b = items;
    }

    /** Whether a stack in the grid is the wanted one; a wanted damage of 32767 takes any damage. */
    static boolean fits(ItemStack wanted, ItemStack found) {
        return found != null && found.func_77973_b() == wanted.func_77973_b()
                && (wanted.func_77960_j() == 32767 || wanted.func_77960_j() == found.func_77960_j());
    }

    @Override
    public boolean func_77569_a(InventoryCrafting inv, World world) {
        List<Object> left = new ArrayList<>(field_77579_b);
        for (int i = 0; i < inv.func_70302_i_(); i++) {
            ItemStack found = inv.func_70301_a(i);
            if (found == null) continue;
            Object taken = null;
            for (Object wanted : left) {
                if (fits((ItemStack) wanted, found)) {
                    taken = wanted;
                    break;
                }
            }
            if (!left.remove(taken)) return false;
        }
        return left.isEmpty();
    }

    @Override
    public ItemStack func_77572_b(InventoryCrafting inv) {
        return output.func_77946_l();
    }

    @Override
    public int func_77570_a() {
        return field_77579_b.size();
    }

    @Override
    public ItemStack func_77571_b() {
        return output;
    }
}
