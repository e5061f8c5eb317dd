/*
 * Lock item whose tooltip shows the stored "uuid" string when the stack has one, and a localized
 * description otherwise. As a crafting container item it hands back the same stack with
 * func_77960_j raised by one, instead of the parent's result.
 */
package ru.obriren.locks.item;

import java.util.List;

import net.minecraft.client.resources.I18n;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

public class ItemLock extends ItemBase {
    ItemLock(String name) {
        super(name);

        this.func_77656_e(1000);
        this.setNoRepair();
        this.func_77625_d(1);
    }

    @Override
    public ItemStack getContainerItem(ItemStack stack) {
        // Any value of 0 or more passes, so the parent call below runs only for negative values;
        // the given stack is changed in place and returned.
        if(stack.func_77960_j() >= 0) {
            stack.func_77964_b(stack.func_77960_j() + 1);
            return stack;
        }
        return super.getContainerItem(stack);
    }

    @Override
    public void func_77624_a(ItemStack stack, EntityPlayer player, List tooltip, boolean unused) {
        if(stack.func_77978_p() != null && stack.func_77978_p().func_74764_b("uuid")) {
            tooltip.add(stack.func_77978_p().func_74779_i("uuid"));
        } else {
            tooltip.add(I18n.func_135052_a("item.lock.description"));
        }
    }
}
