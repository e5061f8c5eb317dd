// Stand-in for FML's custom packet events (no real FML here).
package cpw.mods.fml.common.network;

import cpw.mods.fml.common.eventhandler.Event;
import cpw.mods.fml.common.network.internal.FMLProxyPacket;

public class FMLNetworkEvent extends Event {

    public final FMLProxyPacket packet;

    FMLNetworkEvent(FMLProxyPacket packet) {
        this.packet = packet;
    }

    public static class ServerCustomPacketEvent extends FMLNetworkEvent {
        public ServerCustomPacketEvent(FMLProxyPacket packet) {
            super(packet);
        }
    }

    public static class ClientCustomPacketEvent extends FMLNetworkEvent {
        public ClientCustomPacketEvent(FMLProxyPacket packet) {
            super(packet);
        }
    }
}
