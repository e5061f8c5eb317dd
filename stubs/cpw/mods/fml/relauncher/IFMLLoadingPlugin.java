// Stand-in for FML's coremod plugin interface (no real FML here).
package cpw.mods.fml.relauncher;

public interface IFMLLoadingPlugin {

    String[] getASMTransformerClass();
}
