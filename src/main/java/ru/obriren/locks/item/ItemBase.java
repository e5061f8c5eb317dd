/*
 * Shared constructor that hands the name, a MODID-prefixed name and XlvsLocks.tab to subclasses.
 */
package ru.obriren.locks.item;

import net.minecraft.item.Item;

import ru.obriren.locks.XlvsLocks;

public class ItemBase extends Item {

    ItemBase(String name) {
        func_77655_b(name);
        func_111206_d(XlvsLocks.MODID + ":" + name);
        func_77637_a(XlvsLocks.tab);
    }

}
