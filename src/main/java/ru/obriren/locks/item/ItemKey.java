/*
 * Key item whose stacks are limited to one, which serves as its own container item, and whose
 * tooltip shows any stored uuid.
 */
package ru.obriren.locks.item;

import java.util.List;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

public class ItemKey extends ItemBase {

    ItemKey(String name) {
        super(name);
        func_77642_a(this);
        func_77625_d(1);
        setNoRepair();
    }

    @Override
    public ItemStack getContainerItem(ItemStack itemStack) {
        // Handing back func_77946_l of the same stack leaves a key with the same tag behind when
        // it is used as an ingredient.
        return itemStack.func_77946_l();
    }

    @Override
    public void func_77624_a(ItemStack stack, EntityPlayer player, List tooltip, boolean unused) {
        if(stack.func_77978_p() != null && stack.func_77978_p().func_74764_b("uuid")) {
            tooltip.add(stack.func_77978_p().func_74779_i("uuid"));
        }
    }

}
