/*
 * Creates the mod's seven items as static fields, and register adds them to GameRegistry along
 * with their crafting recipes. Three plain ItemBase items get anonymous subclasses whose tooltips
 * come from a localized string split into lines. The lock recipe goes through RecipeHelper with
 * LockRecipe, so each crafted lock gets a random "uuid" tag, and both key recipes use KeyRecipe.
 */
package ru.obriren.locks.item;

import cpw.mods.fml.common.registry.GameRegistry;

import java.util.Arrays;
import java.util.List;

import net.minecraft.client.resources.I18n;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

import ru.obriren.locks.crafting.KeyRecipe;
import ru.obriren.locks.crafting.LockRecipe;
import ru.obriren.locks.crafting.RecipeHelper;

public class XlvsLocksItems {
    /**
     * The items are built when the class loads, and register uses these same instances both to
     * register them and in every recipe.
     */
    public static ItemBase lockpick = new ItemBase("lockpick"),
                                lock_pin = new ItemBase("lock_pin") {
                                    @Override
                                    public void func_77624_a(ItemStack stack, EntityPlayer player, List tooltip, boolean unused) {
                                        // The split is on the two characters "/n", a slash then n,
                                        // not a newline escape, so the localized text must mark
                                        // its line breaks that way.
                                        tooltip.addAll(Arrays.asList(I18n.func_135052_a("item.lock_pin.description").split("/n")));
                                    }
                                },
                                lock = new ItemLock("lock"),
                                key = new ItemKey("key"),
                                key_blank = new ItemBase("key_blank") {
                                    @Override
                                    public void func_77624_a(ItemStack stack, EntityPlayer player, List tooltip, boolean unused) {
                                        tooltip.addAll(Arrays.asList(I18n.func_135052_a("item.key_blank.description").split("/n")));
                                    }
                                },
                                pocket_key_machine = new ItemPocketKeyMachine("pocket_key_machine"),
                                rasp = new ItemBase("rasp") {
                                    @Override
                                    public void func_77624_a(ItemStack stack, EntityPlayer player, List tooltip, boolean unused) {
                                        tooltip.addAll(Arrays.asList(I18n.func_135052_a("item.rasp.description").split("/n")));
                                    }
                                };

    public static void register() {
        // All items are registered before any recipe that names them is added.
        regItem(rasp);
        regItem(lockpick);
        regItem(lock_pin);
        regItem(lock);
        regItem(key);
        regItem(key_blank);
        regItem(pocket_key_machine);

        GameRegistry.addRecipe(new ItemStack(pocket_key_machine), "ABA", "DCD", "AAA", 'A', Blocks.field_150348_b, 'B', Blocks.field_150429_aA, 'C', Blocks.field_150339_S, 'D', Items.field_151137_ax);

        // This goes through RecipeHelper with LockRecipe.class rather than GameRegistry, so
        // LockRecipe builds the result and gives each craft a new UUID.
        RecipeHelper.addShapedRecipe(LockRecipe.class, new ItemStack(lock), "AAA", "ACA", "BAB", 'A', Items.field_151042_j, 'B', Items.field_151137_ax, 'C', lock_pin);

        // Two mirrored shapes let the diagonal run either way; the rasp recipes below do the same
        // within a single row.
        GameRegistry.addRecipe(new ItemStack(lockpick), "QQB", "QAQ", "AQQ", 'A', Items.field_151042_j, 'B', Items.field_151045_i);
        GameRegistry.addRecipe(new ItemStack(lockpick), "BQQ", "QAQ", "QQA", 'A', Items.field_151042_j, 'B', Items.field_151045_i);

        GameRegistry.addRecipe(new ItemStack(lock_pin), "QBQ", "QAQ", "QCQ", 'A', Blocks.field_150348_b, 'B', Blocks.field_150430_aB, 'C', Items.field_151042_j);

        GameRegistry.addRecipe(new ItemStack(rasp), "ABB", 'A', Items.field_151042_j, 'B', Items.field_151045_i);
        GameRegistry.addRecipe(new ItemStack(rasp), "BBA", 'A', Items.field_151042_j, 'B', Items.field_151045_i);

        // Both key recipes take pocket_key_machine at damage 32767, the game's wildcard, so a
        // machine at any damage matches; the first starts from a key, the second from a lock.
        RecipeHelper.addShapelessRecipe(KeyRecipe.class, new ItemStack(key), key, new ItemStack(pocket_key_machine, 1, 32767), key_blank);
        RecipeHelper.addShapelessRecipe(KeyRecipe.class, new ItemStack(key), lock, new ItemStack(pocket_key_machine, 1, 32767), key_blank);

        // The key blank takes the same wildcard machine.
        GameRegistry.addShapelessRecipe(new ItemStack(key_blank), Items.field_151042_j, new ItemStack(pocket_key_machine, 1, 32767));
    }

    private static void regItem(Item item) {
        // Each item is registered under the name its func_77658_a() returns.
        GameRegistry.registerItem(item, item.func_77658_a());
    }
}
