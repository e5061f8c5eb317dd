/*
 * Keeps the shared lists of locked blocks and entities in step with what players do, and draws the
 * locks on the client. A right-click on a block or entity either places the held lock item or, on
 * an existing lock, acts by the held item: a matching key toggles it, a pin raises its level, a
 * rasp whets it, and a lockpick starts picking while it is locked. Breaking a locked block, or the
 * owner killing a locked entity, removes the record. On the server it also drops a lock item whose
 * tags hold the uuid, pin count and whetted count that placement reads back. Each server-side
 * change is followed by XlvsLocksConfig.save(); the client instead sends a key toggle as a packet.
 */
package ru.obriren.locks;

import cpw.mods.fml.common.eventhandler.SubscribeEvent;

import java.util.Iterator;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.util.MathHelper;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.event.RenderWorldLastEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.player.EntityInteractEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.event.world.BlockEvent;

import org.lwjgl.opengl.GL11;

import ru.obriren.locks.item.XlvsLocksItems;
import ru.obriren.locks.model.ModelLock;
import ru.obriren.locks.network.PacketHandler;
import ru.obriren.locks.util.LockedBlock;
import ru.obriren.locks.util.LockedEntity;
import ru.obriren.locks.util.Utils;
import ru.obriren.locks.util.XlvsLocksConfig;

public class Events {

    /**
     * Client-only handler: XlvsLocks registers it only on the client side, since it issues GL
     * calls.
     */
    public static class Client {

        /**
         * Bound again before every model draw, because the renderer call made for each block lock
         * can change the bound texture state.
         */
        private static final ResourceLocation lockTexture = new ResourceLocation(XlvsLocks.MODID, "textures/model/lock.png");
        private static final float RENDER_LOCKED_ENTITY_RADIUS = 8;

        /**
         * Draws every locked block in the player's dimension and each locked entity within 8 blocks
         * of the player, after the world has been rendered.
         */
        @SubscribeEvent
        public void event(RenderWorldLastEvent event) {
            // Outer push for the camera offset; the final pop undoes it after both loops, so every
            // inner push must be popped before that.
            GL11.glPushMatrix();
            // Each axis is a + (b - a) * partialTicks, a blend of two player fields by the frame's
            // partial tick, negated so world coordinates become relative to that point; e.g. a =
            // 10, b = 11, partialTicks 0.25 gives a shift of -10.25.
            GL11.glTranslated(
                    -(Minecraft.func_71410_x().field_71439_g.field_70142_S + (Minecraft.func_71410_x().field_71439_g.field_70165_t - Minecraft.func_71410_x().field_71439_g.field_70142_S) * event.partialTicks),
                    -(Minecraft.func_71410_x().field_71439_g.field_70137_T + (Minecraft.func_71410_x().field_71439_g.field_70163_u - Minecraft.func_71410_x().field_71439_g.field_70137_T) * event.partialTicks),
                    -(Minecraft.func_71410_x().field_71439_g.field_70136_U + (Minecraft.func_71410_x().field_71439_g.field_70161_v - Minecraft.func_71410_x().field_71439_g.field_70136_U) * event.partialTicks)
            );
            for(LockedBlock lockedBlock : XlvsLocks.lockedBlocks) {
                // Only the locks in the player's dimension are drawn.
                if(lockedBlock.dim != Minecraft.func_71410_x().field_71439_g.field_70170_p.field_73011_w.field_76574_g) continue;
                // Per-lock push so that one lock's translate, rotate and scale do not add up onto
                // the next lock.
                GL11.glPushMatrix();
                // Paired with the renderer call made after the model is drawn; both stay inside
                // this lock's push and pop.
                Minecraft.func_71410_x().field_71460_t.func_78463_b(0.0D);
                GL11.glTranslated(lockedBlock.x, lockedBlock.y, lockedBlock.z);
                // Each face moves the model from the block's corner to the top (y + 1), centred
                // along one axis and 0.25 in from one edge on the other; face 0 gives (0.5, 1,
                // 0.25). Any face outside 0 to 3 gets no offset but is still rotated below.
                switch (lockedBlock.face) {
                    case 0:
                        GL11.glTranslated(0.5D, 1D, 0.25D);
                        break;
                    case 1:
                        GL11.glTranslated(0.75D, 1D, 0.5D);
                        break;
                    case 2:
                        GL11.glTranslated(0.5D, 1D, 0.75D);
                        break;
                    case 3:
                        GL11.glTranslated(0.25D, 1D, 0.5D);
                        break;
                }
                ModelLock model = new ModelLock();
                // The model is flipped 180 degrees about Z, then turned 90 degrees per face about
                // Y (face 3 gives 270), then drawn at half size.
                GL11.glRotated(180D, 0, 0, 1);
                GL11.glRotated(90 * lockedBlock.face, 0D, 1, 0);
                GL11.glScaled(0.5D, 0.5D, 0.5D);
                Minecraft.func_71410_x().func_110434_K().func_110577_a(lockTexture);
                model.render(lockedBlock);
                Minecraft.func_71410_x().field_71460_t.func_78483_a(0.0D);
                GL11.glPopMatrix();
            }
            // The box spans the radius on each side of the player's current position; a player at
            // (100, 64, -20) gets x 92 to 108, y 56 to 72, z -28 to -12.
            List list = Minecraft.func_71410_x().field_71439_g.field_70170_p.func_72872_a(Entity.class, AxisAlignedBB.func_72330_a(
                    Minecraft.func_71410_x().field_71439_g.field_70165_t - RENDER_LOCKED_ENTITY_RADIUS, Minecraft.func_71410_x().field_71439_g.field_70163_u - RENDER_LOCKED_ENTITY_RADIUS, Minecraft.func_71410_x().field_71439_g.field_70161_v - RENDER_LOCKED_ENTITY_RADIUS,
                    Minecraft.func_71410_x().field_71439_g.field_70165_t + RENDER_LOCKED_ENTITY_RADIUS, Minecraft.func_71410_x().field_71439_g.field_70163_u + RENDER_LOCKED_ENTITY_RADIUS, Minecraft.func_71410_x().field_71439_g.field_70161_v + RENDER_LOCKED_ENTITY_RADIUS
            ));
            for(Object o : list) {
                // The list is raw, so each element is checked before the cast.
                if(o instanceof Entity) {
                    // Linear lookup by the entity's uuid string; entities with no lock record are
                    // skipped.
                    LockedEntity lockedEntity = XlvsLocks.getLockedEntity(((Entity) o).func_110124_au().toString());
                    if(lockedEntity != null) {
                        GL11.glPushMatrix();
                        // The lock floats 1.5 plus func_70047_e above the entity's position, with
                        // no per-face turn, unlike block locks.
                        GL11.glTranslated(((Entity) o).field_70165_t, ((Entity) o).field_70163_u + 1.5D + ((Entity) o).func_70047_e(), ((Entity) o).field_70161_v);
                        GL11.glRotated(180D, 0, 0, 1);
                        GL11.glScaled(0.5D, 0.5D, 0.5D);
                        ModelLock model = new ModelLock();
                        Minecraft.func_71410_x().func_110434_K().func_110577_a(lockTexture);
                        model.render(lockedEntity);
                        GL11.glPopMatrix();
                    }
                }
            }
            GL11.glPopMatrix();
        }

    }

    /**
     * Acts only on right-clicks on a block. At most one matching record is handled, because every
     * path through a match ends in break.
     */
    @SubscribeEvent
    public void event(PlayerInteractEvent event) {
        if(event.action == PlayerInteractEvent.Action.RIGHT_CLICK_BLOCK) {
            // Set on the first record at these coordinates; if it stays false, the held stack may
            // place a new lock instead.
            boolean hasLock = false;
            for(LockedBlock lock : XlvsLocks.lockedBlocks) {
                if(lock.dim == event.world.field_73011_w.field_76574_g && lock.x == event.x && lock.y == event.y && lock.z == event.z) {
                    hasLock = true;
                    // An empty hand skips the item branches and goes straight to the locked check.
                    if(event.entityPlayer.field_71071_by.func_70448_g() != null) {
                        if(event.entityPlayer.field_71071_by.func_70448_g().func_77973_b() == XlvsLocksItems.key) {
                            // The key needs a "uuid" tag equal to the lock's uuid; a key with no
                            // tag at all counts as the wrong key.
                            if(event.entityPlayer.field_71071_by.func_70448_g().func_77978_p() != null
                            && event.entityPlayer.field_71071_by.func_70448_g().func_77978_p().func_74764_b("uuid")
                            && event.entityPlayer.field_71071_by.func_70448_g().func_77978_p().func_74779_i("uuid").equals(lock.getUUID())) {
                                // The server flips the state and saves it. The client only sends
                                // the state it wants, computed from its own copy of the lock.
                                if(Utils.isServerSide()) {
                                    lock.setLocked(!lock.isLocked());
                                    XlvsLocksConfig.save();
                                } else {
                                    PacketHandler.sendPacketLockOpenUp(lock.getUUID(), !lock.isLocked());
                                }
                            } else {
                                Utils.sendNotify(EnumChatFormatting.RED + "Wrong key!");
                            }
                            // Cancelled on both sides, so the block's own right-click action does
                            // not run while a key is used.
                            event.setCanceled(true);
                            break;
                        } else if(event.entityPlayer.field_71071_by.func_70448_g().func_77973_b() == XlvsLocksItems.lock_pin) {
                            // Pins are capped at 6: a lock at level 5 goes up to 6, while one at 6
                            // (or with null pins) falls through to the locked check below.
                            if(lock.getPins() != null && lock.getPins().length < 6) {
                                if(Utils.isServerSide()) {
                                    event.entityPlayer.field_71071_by.func_70448_g().field_77994_a--;
                                    lock.upgrade();
                                    XlvsLocksConfig.save();
                                }
                                if(Utils.isServerSide()) event.setCanceled(true);
                                Utils.sendNotify(EnumChatFormatting.GREEN + "Lock was upgraded! Current level is " + lock.getPins().length);
                                break;
                            }
                        } else if(event.entityPlayer.field_71071_by.func_70448_g().func_77973_b() == XlvsLocksItems.rasp) {
                            // The whetted count only goes up to 4; at 4, only the refusal message
                            // is sent and no rasp is used.
                            if(lock.getWhettedLineCount() < 4) {
                                if(Utils.isServerSide()) {
                                    event.entityPlayer.field_71071_by.func_70448_g().field_77994_a--;
                                    lock.setWhettedLineCount(lock.getWhettedLineCount() + 1);
                                    XlvsLocksConfig.save();
                                }
                                Utils.sendNotify(EnumChatFormatting.GREEN + "Lock was whetted!");
                            } else {
                                Utils.sendNotify(EnumChatFormatting.RED + "You can whet the lock only 4 times!");
                            }
                            if(Utils.isServerSide()) event.setCanceled(true);
                            break;
                        }
                    }
                    // Reached with any other item, an empty hand, or a pin at the cap. An unlocked
                    // lock ends the loop without cancelling, so the block acts as usual.
                    if(lock.isLocked()) {
                        if(event.entityPlayer.field_71071_by.func_70448_g() != null && event.entityPlayer.field_71071_by.func_70448_g().func_77973_b() == XlvsLocksItems.lockpick) {
                            // One lockpick is used up. The server then records the player's name
                            // against the lock uuid before GUI 0 opens at the block's coordinates.
                            event.entityPlayer.field_71071_by.func_70448_g().field_77994_a--;
                            if(Utils.isServerSide()) PacketHandler.lockpicking.put(event.entityPlayer.func_70005_c_(), lock.getUUID());
                            event.entityPlayer.openGui(XlvsLocks.instance, 0, event.world, event.x, event.y, event.z);
                        } else {
                            Utils.sendNotify(EnumChatFormatting.RED + "Block is locked!");
                        }
                        if(Utils.isServerSide()) event.setCanceled(true);
                    }
                    break;
                }
            }
            if(!hasLock) {
                if (event.entityPlayer.field_71071_by.func_70448_g() != null && event.entityPlayer.field_71071_by.func_70448_g().func_77973_b() == XlvsLocksItems.lock) {
                    // A lock item without tags or without a "uuid" tag is not placed, and the
                    // event is left alone.
                    if (event.entityPlayer.field_71071_by.func_70448_g().func_77978_p() == null) return;
                    if (!event.entityPlayer.field_71071_by.func_70448_g().func_77978_p().func_74764_b("uuid")) return;
                    // The player's facing picks the face: yaw 90 gives floor(1 + 0.5) = 1, and yaw
                    // -90 gives floor(-0.5) = -1, and -1 & 3 = 3.
                    int face = MathHelper.func_76128_c(event.entityPlayer.field_70177_z * 4.0F / 360.0F + 0.5D) & 3;
                    // The owner is the placing player's uuid. The lock uuid comes from the item
                    // and must equal the uuid tag of the key that opens it.
                    LockedBlock lockedBlock = new LockedBlock(event.entityPlayer.func_110124_au().toString(), event.entityPlayer.field_71071_by.func_70448_g().func_77978_p().func_74779_i("uuid"), event.world.field_73011_w.field_76574_g, event.x, event.y, event.z, face);
                    // The pin level stored on the item is rebuilt by repeated upgrade() calls.
                    // This restores the level saved when the lock was dropped; a new lock
                    // already has one pin.
                    for (int a = 1; a < event.entityPlayer.field_71071_by.func_70448_g().func_77978_p().func_74762_e("pinCount"); a++)
                        lockedBlock.upgrade();
                    lockedBlock.setWhettedLineCount(event.entityPlayer.field_71071_by.func_70448_g().func_77978_p().func_74762_e("whettedLineCount"));
                    // The record is added and the stack shrinks on both sides; saving and
                    // cancelling happen only on the server.
                    XlvsLocks.lockedBlocks.add(lockedBlock);
                    event.entityPlayer.field_71071_by.func_70448_g().field_77994_a--;
                    if (Utils.isServerSide()) {
                        XlvsLocksConfig.save();
                        event.setCanceled(true);
                    }
                }
            }
        }
    }

    /**
     * Entity version of the block handler. A lock is found through a "hasLock" flag in the
     * target's entity data, then by entity uuid in lockedEntities; every path through a matching
     * record returns.
     */
    @SubscribeEvent
    public void event(EntityInteractEvent event) {
        // If the flag is set but no record matches, nothing happens and the event is not
        // cancelled; the placement branch is never reached for that entity.
        if(event.target.getEntityData().func_74767_n("hasLock")) {
            for(LockedEntity lock : XlvsLocks.lockedEntities) {
                if(lock.entityUUID.equals(event.target.func_110124_au().toString())) {
                    if(event.entityPlayer.field_71071_by.func_70448_g() != null) {
                        if(event.entityPlayer.field_71071_by.func_70448_g().func_77973_b() == XlvsLocksItems.key) {
                            if(event.entityPlayer.field_71071_by.func_70448_g().func_77978_p() != null
                                    && event.entityPlayer.field_71071_by.func_70448_g().func_77978_p().func_74764_b("uuid")
                                    && event.entityPlayer.field_71071_by.func_70448_g().func_77978_p().func_74779_i("uuid").equals(lock.getUUID())) {
                                if(Utils.isServerSide()) {
                                    lock.setLocked(!lock.isLocked());
                                    XlvsLocksConfig.save();
                                } else {
                                    PacketHandler.sendPacketLockOpenUp(lock.getUUID(), !lock.isLocked());
                                }
                            } else {
                                Utils.sendNotify(EnumChatFormatting.RED + "Wrong key!");
                            }
                            event.setCanceled(true);
                            return;
                        } else if(event.entityPlayer.field_71071_by.func_70448_g().func_77973_b() == XlvsLocksItems.lock_pin) {
                            // Unlike blocks, this branch always returns, so a capped lock sends
                            // the message and never reaches the locked check.
                            if(lock.getPins() != null && lock.getPins().length < 6) {
                                if(Utils.isServerSide()) {
                                    event.entityPlayer.field_71071_by.func_70448_g().field_77994_a--;
                                    lock.upgrade();
                                    XlvsLocksConfig.save();
                                }
                            }
                            if(Utils.isServerSide()) event.setCanceled(true);
                            Utils.sendNotify(EnumChatFormatting.GREEN + "Lock was upgraded! Current level is " + lock.getPins().length);
                            return;
                        } else if(event.entityPlayer.field_71071_by.func_70448_g().func_77973_b() == XlvsLocksItems.rasp) {
                            if(lock.getWhettedLineCount() < 4) {
                                if(Utils.isServerSide()) {
                                    event.entityPlayer.field_71071_by.func_70448_g().field_77994_a--;
                                    lock.setWhettedLineCount(lock.getWhettedLineCount() + 1);
                                    XlvsLocksConfig.save();
                                }
                                Utils.sendNotify(EnumChatFormatting.GREEN + "Lock was whetted!");
                            } else {
                                Utils.sendNotify(EnumChatFormatting.RED + "You can whet the lock only 4 times!");
                            }
                            if(Utils.isServerSide()) event.setCanceled(true);
                            return;
                        }
                    }
                    if(lock.isLocked()) {
                        // For entities the GUI is opened through PacketHandler, keyed by entity
                        // uuid, rather than by block coordinates.
                        if(event.entityPlayer.field_71071_by.func_70448_g() != null && event.entityPlayer.field_71071_by.func_70448_g().func_77973_b() == XlvsLocksItems.lockpick) {
                            event.entityPlayer.field_71071_by.func_70448_g().field_77994_a--;
                            if(Utils.isServerSide()) PacketHandler.lockpicking.put(event.entityPlayer.func_70005_c_(), lock.getUUID());
                            if(Utils.isServerSide()) PacketHandler.openLockedEntityGui(event.entityPlayer, lock.entityUUID);
                        } else {
                            Utils.sendNotify(EnumChatFormatting.RED + "Entity is locked!");
                        }
                        if(Utils.isServerSide()) event.setCanceled(true);
                    }
                    return;
                }
            }
        } else {
            // Players themselves can never be given a lock.
            if(event.target instanceof EntityPlayer) return;
            if(event.entityPlayer.field_71071_by.func_70448_g() != null && event.entityPlayer.field_71071_by.func_70448_g().func_77973_b() == XlvsLocksItems.lock) {
                if(event.entityPlayer.field_71071_by.func_70448_g().func_77978_p() == null) return;
                if(!event.entityPlayer.field_71071_by.func_70448_g().func_77978_p().func_74764_b("uuid")) return;
                // The target's field_71093_bK is passed as the dimension argument.
                LockedEntity lockedEntity = new LockedEntity(event.entityPlayer.func_110124_au().toString(), event.entityPlayer.field_71071_by.func_70448_g().func_77978_p().func_74779_i("uuid"), event.target.func_110124_au().toString(), event.target.field_71093_bK);
                // a new lock already has one pin
                for(int a = 1; a < event.entityPlayer.field_71071_by.func_70448_g().func_77978_p().func_74762_e("pinCount"); a++) lockedEntity.upgrade();
                lockedEntity.setWhettedLineCount(event.entityPlayer.field_71071_by.func_70448_g().func_77978_p().func_74762_e("whettedLineCount"));
                XlvsLocks.lockedEntities.add(lockedEntity);
                // Setting the flag sends later interactions with this entity down the lookup
                // branch instead of the placement branch.
                event.target.getEntityData().func_74757_a("hasLock", true);
                event.entityPlayer.field_71071_by.func_70448_g().field_77994_a--;
                if(Utils.isServerSide()) {
                    XlvsLocksConfig.save();
                    event.setCanceled(true);
                }
            }
        }
    }

    /**
     * An iterator is used so that the matching record can be removed inside the loop without a
     * ConcurrentModificationException.
     */
    @SubscribeEvent
    public void event(BlockEvent.BreakEvent event) {
        Iterator<LockedBlock> iterator = XlvsLocks.lockedBlocks.iterator();
        while(iterator.hasNext()) {
            LockedBlock lockedBlock = iterator.next();
            if(lockedBlock.dim == event.world.field_73011_w.field_76574_g && event.x == lockedBlock.x && event.y == lockedBlock.y && event.z == lockedBlock.z) {
                // A non-owner is stopped (the event is cancelled and the record kept) unless
                // allowBreakingLockedBlocks is set.
                if(!lockedBlock.getOwnerUUID().equals(event.getPlayer().func_110124_au().toString()) && !XlvsLocksConfig.allowBreakingLockedBlocks) {
                    event.setCanceled(true);
                    return;
                }
                iterator.remove();
                // The record has already been removed on both sides; only the server spawns the
                // dropped item and saves.
                if(!Utils.isServerSide()) return;
                ItemStack stack = new ItemStack(XlvsLocksItems.lock);
                NBTTagCompound tag = new NBTTagCompound();
                // These tag names are the ones placement reads. A lock with 3 pins and 2 whets
                // drops pinCount 3, and placing it runs upgrade twice from one pin, giving 3
                // again.
                tag.func_74778_a("uuid", lockedBlock.getUUID());
                tag.func_74768_a("pinCount", lockedBlock.getPins().length);
                tag.func_74768_a("whettedLineCount", lockedBlock.getWhettedLineCount());
                stack.func_77982_d(tag);
                event.world.func_72838_d(new EntityItem(event.world, event.x, event.y, event.z, stack));
                XlvsLocksConfig.save();
                break;
            }
        }
    }

    /**
     * The record is removed only when the killer's uuid equals the owner's. A death with no such
     * source entity, or by anyone else, leaves it in the list.
     */
    @SubscribeEvent
    public void event(LivingDeathEvent event) {
        // Checks only that the key is present, not its boolean value.
        if(event.entity.getEntityData().func_74764_b("hasLock")) {
            Iterator<LockedEntity> iterator = XlvsLocks.lockedEntities.iterator();
            while (iterator.hasNext()) {
                LockedEntity lockedEntity = iterator.next();
                if (lockedEntity.entityUUID.equals(event.entity.func_110124_au().toString())
                && event.source.func_76346_g() != null
                && lockedEntity.getOwnerUUID().equals(event.source.func_76346_g().func_110124_au().toString())) {
                    iterator.remove();
                    if(!Utils.isServerSide()) return;
                    ItemStack stack = new ItemStack(XlvsLocksItems.lock);
                    NBTTagCompound tag = new NBTTagCompound();
                    tag.func_74778_a("uuid", lockedEntity.getUUID());
                    tag.func_74768_a("pinCount", lockedEntity.getPins().length);
                    tag.func_74768_a("whettedLineCount", lockedEntity.getWhettedLineCount());
                    stack.func_77982_d(tag);
                    event.entity.field_70170_p.func_72838_d(new EntityItem(event.entity.field_70170_p, event.entity.field_70165_t, event.entity.field_70163_u, event.entity.field_70161_v, stack));
                    XlvsLocksConfig.save();
                    break;
                }
            }
        }
    }
}
