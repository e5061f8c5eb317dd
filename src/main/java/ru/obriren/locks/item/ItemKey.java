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
        return itemStack.func_77946_l();
    }

    @Override
    public void func_77624_a(ItemStack p_77624_1_, EntityPlayer p_77624_2_, List p_77624_3_, boolean p_77624_4_) {
        if(p_77624_1_.func_77978_p() != null && p_77624_1_.func_77978_p().func_74764_b("uuid")) {
            p_77624_3_.add(p_77624_1_.func_77978_p().func_74779_i("uuid"));
        }
    }

}
