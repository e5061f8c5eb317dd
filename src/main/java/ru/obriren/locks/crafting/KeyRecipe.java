package ru.obriren.locks.crafting;

import java.util.List;

import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.ShapelessRecipes;

import ru.obriren.locks.item.XlvsLocksItems;

public class KeyRecipe extends ShapelessRecipes {

    public final List field_77579_b;

    public KeyRecipe(ItemStack p_i1918_1_, List p_i1918_2_) {
        super(p_i1918_1_, p_i1918_2_);
        this.field_77579_b = p_i1918_2_;
    }

    @Override
    public ItemStack func_77572_b(InventoryCrafting p_77572_1_) {
        ItemStack output = func_77571_b().func_77946_l();
        for (int i = 0; i < p_77572_1_.func_70302_i_(); i++) {
            if(p_77572_1_.func_70301_a(i) != null && p_77572_1_.func_70301_a(i).func_77978_p() != null && p_77572_1_.func_70301_a(i).func_77978_p().func_74764_b("uuid") && (p_77572_1_.func_70301_a(i).func_77973_b() == XlvsLocksItems.key || p_77572_1_.func_70301_a(i).func_77973_b() == XlvsLocksItems.lock)) {
                output.func_77982_d(p_77572_1_.func_70301_a(i).func_77978_p());
                break;
            }
        }
        return output;
    }

}
