package ru.obriren.locks.asm;

import gloomyfolken.hooklib.minecraft.HookLoader;

/**
 * The mod's coremod plugin, named in the jar's manifest: it hands HookLib the hook container.
 */
public class XlvsLocksHookLoader extends HookLoader {

    @Override
    protected void registerHooks() {
        registerHookContainer("ru.obriren.locks.asm.XlvsLocksHooks");
    }
}
