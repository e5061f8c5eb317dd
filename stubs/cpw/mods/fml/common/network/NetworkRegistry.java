// Stand-in for FML's NetworkRegistry (no real FML here): channels by name and GUI handlers by mod.
package cpw.mods.fml.common.network;

import java.util.HashMap;
import java.util.Map;

public enum NetworkRegistry {

    INSTANCE;

    /** Channels and GUI handlers as registered, for the host to see. */
    public final Map<String, FMLEventChannel> channels = new HashMap<>();
    public final Map<Object, IGuiHandler> guiHandlers = new HashMap<>();

    public FMLEventChannel newEventDrivenChannel(String name) {
        FMLEventChannel channel = new FMLEventChannel();
        channels.put(name, channel);
        return channel;
    }

    public void registerGuiHandler(Object mod, IGuiHandler handler) {
        guiHandlers.put(mod, handler);
    }
}
