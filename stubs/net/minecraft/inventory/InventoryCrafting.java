// Stand-in for Minecraft 1.7.10's crafting grid (no real game here).
package net.minecraft.inventory;

import net.minecraft.item.ItemStack;

public class InventoryCrafting {

    private final ItemStack[] stacks;
    private final int width;

    public InventoryCrafting(int width, int height) {
        this.stacks = new ItemStack[width * height];
        this.width = width;
    }

    public int func_70302_i_() {
        return stacks.length;
    }

    public ItemStack func_70301_a(int slot) {
        return stacks[slot];
    }

    public void func_70299_a(int slot, ItemStack stack) {
        stacks[slot] = stack;
    }

    public ItemStack func_70463_b(int column, int row) {
        // Vanilla returns null for a negative column; this stub doesn't check.
        return column < width && row < stacks.length / width ? stacks[column + row * width] : null;
    }
}
