// Stand-in for FML's custom packet events (no real FML here).
package cpw.mods.fml.common.network;

import cpw.mods.fml.common.eventhandler.Event;
import cpw.mods.fml.common.network.internal.FMLProxyPacket;

public class FMLNetworkEvent extends Event {

    public final FMLProxyPacket packet;
    /** The connection the packet came on: the server's NetHandlerPlayServer, none on the client. */
    public final Object handler;

    FMLNetworkEvent(FMLProxyPacket packet, Object handler) {
        this.packet = packet;
        this.handler = handler;
    }

    public static class ServerCustomPacketEvent extends FMLNetworkEvent {
        public ServerCustomPacketEvent(FMLProxyPacket packet, Object handler) {
            super(packet, handler);
        }
    }

    public static class ClientCustomPacketEvent extends FMLNetworkEvent {
        public ClientCustomPacketEvent(FMLProxyPacket packet) {
            super(packet, null);
        }
    }
}
