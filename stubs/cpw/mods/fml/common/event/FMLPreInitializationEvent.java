// Stand-in for FML's pre-init event (no real FML here).
package cpw.mods.fml.common.event;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.relauncher.Side;

import java.io.File;

public class FMLPreInitializationEvent {

    private final File configFile;

    public FMLPreInitializationEvent(File suggestedConfigurationFile) {
        this.configFile = suggestedConfigurationFile;
    }

    /**
     * The constructor's file; FML derives one per mod.
     */
    public File getSuggestedConfigurationFile() {
        return configFile;
    }

    public Side getSide() {
        return FMLCommonHandler.instance().getSide();
    }
}
