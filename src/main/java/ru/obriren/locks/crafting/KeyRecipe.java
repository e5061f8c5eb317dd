/*
 * Shapeless recipe whose result takes over the NBT tag of a key or lock in the grid that has a
 * "uuid" entry, so the crafted item carries the same uuid as its source.
 */
package ru.obriren.locks.crafting;

import java.util.List;

import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.ShapelessRecipes;

import ru.obriren.locks.item.XlvsLocksItems;

public class KeyRecipe extends ShapelessRecipes {

    public final List field_77579_b;

    public KeyRecipe(ItemStack output, List inputList) {
        super(output, inputList);
        this.field_77579_b = inputList;
    }

    @Override
    public ItemStack func_77572_b(InventoryCrafting inv) {
        ItemStack output = func_77571_b().func_77946_l();
        for (int i = 0; i < inv.func_70302_i_(); i++) {
            // Slots are scanned in index order and the break keeps only the first match. Stacks
            // without a tag, without "uuid", or of any other item are skipped, and with no match
            // the untagged copy is returned.
            if(inv.func_70301_a(i) != null && inv.func_70301_a(i).func_77978_p() != null && inv.func_70301_a(i).func_77978_p().func_74764_b("uuid") && (inv.func_70301_a(i).func_77973_b() == XlvsLocksItems.key || inv.func_70301_a(i).func_77973_b() == XlvsLocksItems.lock)) {
                output.func_77982_d(inv.func_70301_a(i).func_77978_p());
                break;
            }
        }
        return output;
    }

}
