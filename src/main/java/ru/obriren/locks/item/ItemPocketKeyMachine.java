/*
 * Single-stack item that serves as its own container item and whose value rises each time it is
 * used in crafting, with a multi-line translated tooltip.
 */
package ru.obriren.locks.item;

import java.util.Arrays;
import java.util.List;

import net.minecraft.client.resources.I18n;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

public class ItemPocketKeyMachine extends ItemBase {

    ItemPocketKeyMachine(String name) {
        super(name);
        func_77656_e(20);
        func_77625_d(1);
        func_77642_a(this);
        func_77656_e(10);
    }

    @Override
    public boolean func_77630_h(ItemStack stack) {
        return false;
    }

    @Override
    public ItemStack getContainerItem(ItemStack is) {
        // This check holds for any non-negative value: func_77960_j() + 1 is written back through
        // func_77964_b and the same instance is returned, so each crafting use advances it by one.
        if(is.func_77960_j() >= 0) {
            is.func_77964_b(is.func_77960_j() + 1);
            return is;
        }
        return super.getContainerItem(is);
    }

    @Override
    public void func_77624_a(ItemStack stack, EntityPlayer player, List tooltip, boolean unused) {
        // The description is split on the literal characters "/n" rather than a newline, so "a/nb"
        // gives two tooltip lines.
        tooltip.addAll(Arrays.asList(I18n.func_135052_a("item.pocket_key_machine.description").split("/n")));
    }
}
