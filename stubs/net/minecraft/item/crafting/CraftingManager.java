// Stand-in for Minecraft 1.7.10's CraftingManager (no real game here): it reads recipe patterns and ingredients, and finds the recipe for a grid.
package net.minecraft.item.crafting;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class CraftingManager {

    private static final CraftingManager instance = new CraftingManager();

    private final List recipes = new ArrayList();

    public static CraftingManager func_77594_a() {
        return instance;
    }

    public List func_77592_b() {
        return recipes;
    }

    /** Rows of the pattern, then pairs of a character and its ingredient; a character without one stands for an empty slot. */
    public ShapedRecipes func_92103_a(ItemStack output, Object... params) {
        StringBuilder pattern = new StringBuilder();
        int i = 0, width = 0;
        for (; params[i] instanceof String; i++) {
            width = ((String) params[i]).length();
            pattern.append(params[i]);
        }
        Map<Character, ItemStack> ingredients = new HashMap<>();
        for (; i < params.length; i += 2) {
            ingredients.put((Character) params[i], stackOf(params[i + 1]));
        }
        ItemStack[] items = new ItemStack[pattern.length()];
        for (int k = 0; k < items.length; k++) {
            items[k] = ingredients.get(pattern.charAt(k));
        }
        ShapedRecipes recipe = new ShapedRecipes(width, items.length / width, items, output);
        recipes.add(recipe);
        return recipe;
    }

    public void func_77596_b(ItemStack output, Object... params) {
        List items = new ArrayList();
        for (Object param : params) {
            items.add(stackOf(param));
        }
        recipes.add(new ShapelessRecipes(output, items));
    }

    private static ItemStack stackOf(Object ingredient) {
        if (ingredient instanceof ItemStack) return ((ItemStack) ingredient).func_77946_l();
        if (ingredient instanceof Item) return new ItemStack((Item) ingredient);
        // Blocks get damage 32767 in shapeless recipes too; Minecraft gives them 32767 only in
        // shaped recipes and 0 in shapeless ones.
        return new ItemStack(((Block) ingredient).item, 1, 32767);
    }

    /**
     * This stub lacks Minecraft's repair case, where two damaged items of one kind join into one.
     */
    public ItemStack func_82787_a(InventoryCrafting inv, World world) {
        for (Object recipe : recipes) {
            if (((IRecipe) recipe).func_77569_a(inv, world)) return ((IRecipe) recipe).func_77572_b(inv);
        }
        return null;
    }
}
