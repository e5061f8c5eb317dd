package ru.obriren.locks.crafting;

import cpw.mods.fml.common.registry.GameRegistry;

import java.util.List;

import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.CraftingManager;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.item.crafting.ShapedRecipes;
import net.minecraft.item.crafting.ShapelessRecipes;

/**
 * Registers a recipe of the mod's own class. The game reads the pattern and the ingredients as it
 * does for its own recipes; the plain recipe it makes is taken back and its parts given to the
 * mod's class.
 */
public class RecipeHelper {

    public static void addShapedRecipe(Class<? extends ShapedRecipes> recipeClass, ItemStack output, Object... params) {
        ShapedRecipes recipe = CraftingManager.func_77594_a().func_92103_a(output, params);
        CraftingManager.func_77594_a().func_77592_b().remove(recipe);
        register(recipeClass, new Class[]{int.class, int.class, ItemStack[].class, ItemStack.class},
                recipe.field_77576_b, recipe.field_77577_c, recipe.field_77574_d, output);
    }

    public static void addShapelessRecipe(Class<? extends ShapelessRecipes> recipeClass, ItemStack output, Object... params) {
        List recipes = CraftingManager.func_77594_a().func_77592_b();
        CraftingManager.func_77594_a().func_77596_b(output, params);
        ShapelessRecipes recipe = (ShapelessRecipes) recipes.remove(recipes.size() - 1);
        register(recipeClass, new Class[]{ItemStack.class, List.class}, output, recipe.field_77579_b);
    }

    private static void register(Class<? extends IRecipe> recipeClass, Class[] types, Object... args) {
        try {
            GameRegistry.addRecipe(recipeClass.getConstructor(types).newInstance(args));
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Can't build the recipe " + recipeClass.getName(), e);
        }
    }
}
