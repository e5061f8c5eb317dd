/*
 * Side-aware helpers: one shows a message on the client overlay, and the other tells whether game
 * logic runs on a server.
 */
package ru.obriren.locks.util;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.relauncher.Side;

import net.minecraft.client.Minecraft;

public class Utils {

    public static void sendNotify(String s) {
        if(FMLCommonHandler.instance().getSide() == Side.CLIENT) {
            Minecraft.func_71410_x().field_71456_v.func_110326_a(s, false);
        }
    }

    public static boolean isServerSide() {
        // True on a dedicated server, or on a client whose func_71356_B() check holds.
        return FMLCommonHandler.instance().getSide() == Side.SERVER || Minecraft.func_71410_x().func_71356_B();
    }

}
