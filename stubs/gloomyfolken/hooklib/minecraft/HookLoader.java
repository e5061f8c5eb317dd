// Stand-in for HookLib's coremod loader (no real HookLib here): it collects the hook containers; injecting them into the host's classes is not rebuilt.
package gloomyfolken.hooklib.minecraft;

import cpw.mods.fml.relauncher.IFMLLoadingPlugin;

import java.util.ArrayList;
import java.util.List;

public abstract class HookLoader implements IFMLLoadingPlugin {

    /** The registered hook containers, for the host to see. */
    public static final List<String> containers = new ArrayList<>();

    public HookLoader() {
        registerHooks();
    }

    public static void registerHookContainer(String className) {
        containers.add(className);
    }

    protected abstract void registerHooks();

    @Override
    public String[] getASMTransformerClass() {
        return new String[0];
    }
}
