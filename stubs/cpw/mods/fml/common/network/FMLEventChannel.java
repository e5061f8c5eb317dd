// Stand-in for FML's FMLEventChannel (no real FML here): client and server share this process, so a packet is delivered at once to the channel's handlers of the other side.
package cpw.mods.fml.common.network;

import cpw.mods.fml.common.eventhandler.EventBus;
import cpw.mods.fml.common.network.internal.FMLProxyPacket;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.network.NetHandlerPlayServer;
import net.minecraft.server.MinecraftServer;

public class FMLEventChannel {

    public final EventBus bus = new EventBus();

    public void register(Object handler) {
        bus.register(handler);
    }

    public void sendToServer(FMLProxyPacket packet) {
        // The client's connection belongs to the server's player of the client player's name.
        EntityPlayerMP sender = MinecraftServer.func_71276_C().func_71203_ab().func_152612_a(Minecraft.func_71410_x().field_71439_g.func_70005_c_());
        bus.post(new FMLNetworkEvent.ServerCustomPacketEvent(packet, new NetHandlerPlayServer(sender)));
    }

    public void sendTo(FMLProxyPacket packet, EntityPlayerMP player) {
        bus.post(new FMLNetworkEvent.ClientCustomPacketEvent(packet));
    }

    public void sendToDimension(FMLProxyPacket packet, int dimension) {
        sendTo(packet, null);
    }
}
