// Stand-in for FML's Side (no real FML here).
package cpw.mods.fml.relauncher;

public enum Side {
    CLIENT, SERVER
}
