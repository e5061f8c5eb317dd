// Stand-in for Minecraft 1.7.10's Item (no real game here): its name and its container item; the other setters only return the item.
package net.minecraft.item;

import java.util.List;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;

public class Item {

    private String unlocalizedName;
    private Item containerItem;

    public Item func_77655_b(String name) {
        unlocalizedName = name;
        return this;
    }

    /**
     * Minecraft stores them, but this stub ignores the texture name, creative tab, stack size,
     * maximum damage and no-repair flag.
     */
    public Item func_111206_d(String textureName) {
        return this;
    }

    public Item func_77637_a(CreativeTabs tab) {
        return this;
    }

    public Item func_77642_a(Item container) {
        containerItem = container;
        return this;
    }

    public Item func_77625_d(int maxStackSize) {
        return this;
    }

    public Item func_77656_e(int maxDamage) {
        return this;
    }

    public Item setNoRepair() {
        return this;
    }

    public ItemStack getContainerItem(ItemStack stack) {
        return containerItem == null ? null : new ItemStack(containerItem);
    }

    public void func_77624_a(ItemStack stack, EntityPlayer player, List tooltip, boolean advanced) {
    }

    public boolean func_77630_h(ItemStack stack) {
        return true;
    }

    public String func_77658_a() {
        return "item." + unlocalizedName;
    }
}
