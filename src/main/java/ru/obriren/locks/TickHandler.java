/*
 * Server-side periodic work: it sends lock rules to each player on login, pushes sync packets for
 * locked blocks and entities, removes block locks whose block is gone, and saves the config on its
 * own tick condition.
 */
package ru.obriren.locks;

import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.common.gameevent.PlayerEvent;
import cpw.mods.fml.common.gameevent.TickEvent;

import java.util.Iterator;

import net.minecraft.entity.Entity;
import net.minecraft.init.Blocks;
import net.minecraft.server.MinecraftServer;

import ru.obriren.locks.network.PacketHandler;
import ru.obriren.locks.util.LockedBlock;
import ru.obriren.locks.util.LockedEntity;
import ru.obriren.locks.util.XlvsLocksConfig;

public class TickHandler {

    public static class Server {

        @SubscribeEvent
        public void event(PlayerEvent.PlayerLoggedInEvent event) {
            PacketHandler.syncRulesWith(event.player);
        }

        @SubscribeEvent
        public void event(TickEvent.ServerTickEvent event) {
            // There is no phase check, so this body runs for both the START and END phase of a
            // tick.
            MinecraftServer server = MinecraftServer.func_71276_C();
            if(server.func_71259_af() % 20 * 12 == 0) {
                Iterator<LockedBlock> iteratorlb = XlvsLocks.lockedBlocks.iterator();
                while(iteratorlb.hasNext()) {
                    LockedBlock lockedBlock = iteratorlb.next();
                    // A lock whose block equals Blocks.field_150350_a is removed without dropping
                    // any item.
                    if (server.func_71218_a(lockedBlock.dim).func_147439_a(lockedBlock.x, lockedBlock.y, lockedBlock.z) != Blocks.field_150350_a) {
                        PacketHandler.sendPacketLockedBlockSync(lockedBlock);
                    } else {
                        iteratorlb.remove();
                    }
                }
                Iterator<LockedEntity> iteratorle = XlvsLocks.lockedEntities.iterator();
                while(iteratorle.hasNext()) {
                    LockedEntity lockedEntity = iteratorle.next();
                    // Scans the loaded entities of the world numbered lastDim and sends one sync
                    // for each uuid match; a record whose entity is not found is kept unchanged.
                    for (Object o : server.func_71218_a(lockedEntity.lastDim).field_72996_f)
                        if (((Entity) o).func_110124_au().toString().equals(lockedEntity.entityUUID))
                            PacketHandler.sendPacketLockedEntitySync(lockedEntity);
                }
            }
            if(server.func_71259_af() % 200 * 12 == 0) {
                XlvsLocksConfig.save();
            }
        }

    }

}
