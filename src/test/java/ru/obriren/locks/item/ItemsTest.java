/*
 * Checks the mod's items through crafting: craft lays up to nine objects row by row into a 3×3
 * InventoryCrafting and asks the CraftingManager what they make in Host.world, and the other
 * helpers read the result or build tagged stacks for Host's player alice. The tests cover which
 * grids make which item, a fresh uuid for each crafted lock, key cutting from a key or a lock,
 * RecipeHelper's UUIDRecipe and tooltip lines.
 */
package ru.obriren.locks.item;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static ru.obriren.locks.item.XlvsLocksItems.*;


import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.CraftingManager;

import org.junit.Test;

import ru.obriren.locks.Host;
import ru.obriren.locks.crafting.RecipeHelper;
import ru.obriren.locks.crafting.UUIDRecipe;

public class ItemsTest extends Host {

    private static final Item iron = Items.field_151042_j, redstone = Items.field_151137_ax, diamond = Items.field_151045_i;
    private static final Block stone = Blocks.field_150348_b;

    /** What the 3×3 grid makes; each slot holds an Item, a Block, an ItemStack or nothing. */
    private static ItemStack craft(Object... grid) {
        InventoryCrafting inv = new InventoryCrafting(3, 3);
        // Slot i is column i % 3 of row i / 3, and slots past the last argument stay empty, so
        // made(diamond, diamond, iron) fills only the top row.
        for (int i = 0; i < grid.length; i++) {
            Object o = grid[i];
            inv.func_70299_a(i, o instanceof Item ? new ItemStack((Item) o) : o instanceof Block ? new ItemStack((Block) o) : (ItemStack) o);
        }
        return CraftingManager.func_77594_a().func_82787_a(inv, Host.world);
    }

    private static Item made(Object... grid) {
        // When the grid matches nothing, craft returns null and this throws a
        // NullPointerException.
        return craft(grid).func_77973_b();
    }

    private static ItemStack tagged(Item item, String uuid) {
        return Host.hold(Host.alice, item, uuid);
    }

    private static String uuid(ItemStack stack) {
        return stack.func_77978_p().func_74779_i("uuid");
    }

    private static List<String> tooltip(ItemStack stack) {
        List<String> lines = new ArrayList<>();
        stack.func_77973_b().func_77624_a(stack, Host.alice, lines, false);
        return lines;
    }

    @Test
    public void eachRecipeMakesItsItem() {
        assertSame(pocket_key_machine, made(stone, Blocks.field_150429_aA, stone, redstone, Blocks.field_150339_S, redstone, stone, stone, stone));
        // The same diagonal both ways: diamond top-right down to iron bottom-left, then diamond
        // top-left down to iron bottom-right.
        assertSame(lockpick, made(null, null, diamond, null, iron, null, iron, null, null));
        assertSame(lockpick, made(diamond, null, null, null, iron, null, null, null, iron));
        assertSame(lock_pin, made(null, Blocks.field_150430_aB, null, null, stone, null, null, iron, null));
        assertSame(rasp, made(null, null, null, iron, diamond, diamond));
        assertSame(rasp, made(diamond, diamond, iron));
        assertSame(key_blank, made(null, iron, null, null, new ItemStack(pocket_key_machine, 1, 7)));
        // With the machine at damage 0 and both items shifted into the first two slots, nothing
        // matches.
        assertNull(craft(key_blank, new ItemStack(pocket_key_machine)));
    }

    @Test
    public void eachCraftedLockGetsItsOwnUuid() {
        Object[] grid = {iron, iron, iron, iron, lock_pin, iron, redstone, iron, redstone};
        ItemStack first = craft(grid);
        assertSame(lock, first.func_77973_b());
        // Two crafts of one grid must differ, so the uuid is made for each craft rather than
        // stored in the recipe's output.
        assertNotEquals(uuid(first), uuid(craft(grid)));
    }

    @Test
    public void aKeyIsCutFromAKeyOrALockThatStaysInTheGrid() {
        ItemStack oldKey = tagged(key, "K"), machine = new ItemStack(pocket_key_machine, 1, 3);
        assertEquals("K", uuid(craft(oldKey, machine, key_blank)));
        // The returned key is a new stack carrying the old uuid, not the original object.
        ItemStack keyLeft = key.getContainerItem(oldKey);
        assertNotSame(oldKey, keyLeft);
        assertEquals("K", uuid(keyLeft));
        // Each cut adds one to the machine's damage: 3 in the grid gives 4 back.
        assertEquals(4, pocket_key_machine.getContainerItem(machine).func_77960_j());
        assertFalse(pocket_key_machine.func_77630_h(machine));

        ItemStack theLock = tagged(lock, "L");
        ItemStack cut = craft(null, key_blank, null, new ItemStack(pocket_key_machine, 1, 0), theLock);
        assertSame(key, cut.func_77973_b());
        assertEquals("L", uuid(cut));
        // A lock, unlike a key, comes back as the very same stack.
        assertSame(theLock, lock.getContainerItem(theLock));
    }

    @Test
    public void recipeHelperBuildsTheOlderUuidRecipeToo() {
        RecipeHelper.addShapelessRecipe(UUIDRecipe.class, new ItemStack(lock), diamond, redstone);
        // Reversed and with a gap, the pair still matches because the recipe is shapeless.
        ItemStack made = craft(redstone, null, diamond);
        assertSame(lock, made.func_77973_b());
        // 36 is the length of a UUID in its standard text form, 32 hex digits and four hyphens.
        assertEquals(36, uuid(made).length());
    }

    @Test
    public void tooltipsShowTheUuidOrTheDescriptionLineByLine() {
        assertEquals(Arrays.asList("K"), tooltip(tagged(key, "K")));
        assertEquals(Arrays.asList("L"), tooltip(tagged(lock, "L")));
        assertEquals(Arrays.asList("Craft it to give it its own key code, then right-click a block or a creature to lock it."),
                tooltip(new ItemStack(lock)));
        assertEquals(Arrays.asList("Right-click a lock with it to add a pin, up to 6.", "More pins make the lock harder to pick."),
                tooltip(new ItemStack(lock_pin)));
        assertEquals(2, tooltip(new ItemStack(key_blank)).size());
        assertEquals(2, tooltip(new ItemStack(rasp)).size());
        assertEquals(3, tooltip(new ItemStack(pocket_key_machine)).size());
    }
}
