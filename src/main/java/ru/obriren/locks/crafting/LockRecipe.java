/*
 * Shaped recipe whose crafted result carries a random UUID string under the "uuid" key, made anew
 * by func_77572_b each time it runs. The output is kept in recipeOutput as well as handed to
 * ShapedRecipes, and that stored stack is where each result starts.
 */
package ru.obriren.locks.crafting;

import java.util.UUID;

import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.ShapedRecipes;
import net.minecraft.nbt.NBTTagCompound;

public class LockRecipe extends ShapedRecipes {

    private final ItemStack recipeOutput;

    public LockRecipe(int width, int height, ItemStack[] items, ItemStack output) {
        super(width, height, items, output);
        this.recipeOutput = output;
    }

    @Override
    public ItemStack func_77572_b(InventoryCrafting inv) {
        final ItemStack itemstack = this.recipeOutput.func_77946_l();
        // A fresh compound on every call keeps results from sharing one tag object, and each
        // result gets its own random string.
        NBTTagCompound tagCompound = new NBTTagCompound();
        tagCompound.func_74778_a("uuid", UUID.randomUUID().toString());
        itemstack.func_77982_d(tagCompound);
        itemstack.func_77973_b().func_77642_a(itemstack.func_77973_b());
        return itemstack;
    }
}
