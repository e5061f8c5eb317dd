/*
 * Shapeless recipe that refuses to match when its own input list holds a lock stack already tagged
 * with "uuid", and otherwise leaves matching to ShapelessRecipes. Its result, like LockRecipe's,
 * is a stack whose tag is replaced by one holding a new random UUID string. The input list is kept
 * in recipeItems because the match check reads it directly.
 */
package ru.obriren.locks.crafting;

import java.util.List;
import java.util.UUID;

import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.ShapelessRecipes;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

import ru.obriren.locks.item.ItemLock;

public class UUIDRecipe extends ShapelessRecipes {
    private final List recipeItems;

    public UUIDRecipe(ItemStack output, List inputList) {
        super(output, inputList);
        this.recipeItems = inputList;
    }

    @Override
    public boolean func_77569_a(InventoryCrafting inv, World world) {
        // The loop reads recipeItems, the ingredients given at construction, not the stacks in
        // inv, for indices below func_77570_a(); only ItemStack entries whose item is an ItemLock
        // are inspected.
        for (int i = 0; i < this.func_77570_a(); i++) {
            if (this.recipeItems.get(i) instanceof ItemStack && ((ItemStack) this.recipeItems.get(i)).func_77973_b() instanceof ItemLock) {
                ItemStack itemstack = (ItemStack) this.recipeItems.get(i);
                // A null tag, or one without "uuid", lets the check go on; a single tagged entry
                // is enough to return false.
                if (itemstack.func_77978_p() != null && itemstack.func_77978_p().func_74764_b("uuid")) {
                    return false;
                }
            }
        }
        return super.func_77569_a(inv, world);
    }

    @Override
    public ItemStack func_77572_b(InventoryCrafting inv) {
        final ItemStack itemstack = this.func_77571_b().func_77946_l();
        // Whatever tag the stack had is replaced with an empty compound before "uuid" is written,
        // so "uuid" is the only key in the result's tag.
        itemstack.func_77982_d(new NBTTagCompound());
        itemstack.func_77978_p().func_74778_a("uuid", UUID.randomUUID().toString());
        itemstack.func_77973_b().func_77642_a(itemstack.func_77973_b());
        return itemstack;
    }
}
