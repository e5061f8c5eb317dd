// Stand-in for FML's FMLEventChannel (no real FML here): client and server share this process, so a packet is delivered at once to the channel's handlers of the other side.
package cpw.mods.fml.common.network;

import cpw.mods.fml.common.eventhandler.EventBus;
import cpw.mods.fml.common.network.internal.FMLProxyPacket;

import net.minecraft.entity.player.EntityPlayerMP;

public class FMLEventChannel {

    public final EventBus bus = new EventBus();

    public void register(Object handler) {
        bus.register(handler);
    }

    public void sendToServer(FMLProxyPacket packet) {
        bus.post(new FMLNetworkEvent.ServerCustomPacketEvent(packet));
    }

    public void sendTo(FMLProxyPacket packet, EntityPlayerMP player) {
        bus.post(new FMLNetworkEvent.ClientCustomPacketEvent(packet));
    }

    public void sendToDimension(FMLProxyPacket packet, int dimension) {
        sendTo(packet, null);
    }
}
