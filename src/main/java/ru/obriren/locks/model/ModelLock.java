/*
 * Builds a padlock model from seven box parts (shackle bends, top, arms, body and bottom), each
 * created with its own offset pair in the constructor and then given a size and a placement. There
 * are two draw paths. The override draws every part with whatever scale it is passed. render(Lock)
 * uses a fixed scale and checks the lock's state before drawing the right shackle arm.
 * setRotateAngle can set angles on any part, but nothing here calls it.
 */
package ru.obriren.locks.model;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.entity.Entity;

import ru.obriren.locks.util.Lock;

public class ModelLock extends ModelBase
{
    public ModelRenderer shackleLeftBend;
    public ModelRenderer shackleRightBend;
    public ModelRenderer shackleLeftArm;
    public ModelRenderer shackleRightArm;
    public ModelRenderer shackleTop;
    public ModelRenderer body;
    public ModelRenderer bodyBottom;

    public ModelLock()
    {
        field_78090_t = 64;
        field_78089_u = 32;

        // All four shackle pieces pass -9.5 as the last placement value, while body and bodyBottom
        // pass -10 with a depth of 2.
        shackleLeftBend = new ModelRenderer(this, 0, 2);
        shackleLeftBend.func_78790_a(0F, 0F, 0F, 2, 1, 1, 0F);
        shackleLeftBend.func_78793_a(-3.6F, 11F, -9.5F);
        shackleTop = new ModelRenderer(this, 0, 0);
        shackleTop.func_78790_a(0F, 0F, 0F, 5, 1, 1, 0F);
        shackleTop.func_78793_a(-2.6F, 10F, -9.5F);
        shackleRightBend = new ModelRenderer(this, 6, 2);
        shackleRightBend.func_78790_a(0F, 0F, 0F, 2, 1, 1, 0F);
        shackleRightBend.func_78793_a(1.4F, 11F, -9.5F);
        body = new ModelRenderer(this, 0, 21);
        body.func_78790_a(0F, 0F, 0F, 9, 6, 2, 0F);
        body.func_78793_a(-4.5F, 15F, -10F);
        shackleLeftArm = new ModelRenderer(this, 0, 4);
        shackleLeftArm.func_78790_a(0F, 0F, 0F, 1, 3, 1, 0F);
        shackleLeftArm.func_78793_a(-3.6F, 12F, -9.5F);
        // Placement 2.4 plus width 1 ends at 3.4, matching the right bend's 1.4 plus 2. The left
        // arm starts at -3.6, as the left bend does.
        shackleRightArm = new ModelRenderer(this, 4, 4);
        shackleRightArm.func_78790_a(0F, 0F, 0F, 1, 3, 1, 0F);
        shackleRightArm.func_78793_a(2.4F, 12F, -9.5F);
        bodyBottom = new ModelRenderer(this, 0, 29);
        bodyBottom.func_78790_a(0F, 0F, 0F, 7, 1, 2, 0F);
        bodyBottom.func_78793_a(-3.5F, 21F, -10F);
    }

    /**
     * Ignores the entity and the five float arguments, and draws all seven parts regardless of any
     * lock state.
     */
    @Override
    public void func_78088_a(Entity entity, float f, float f1, float f2, float f3, float f4, float scale)
    {
        shackleLeftBend.func_78785_a(scale);
        shackleTop.func_78785_a(scale);
        shackleRightBend.func_78785_a(scale);
        body.func_78785_a(scale);
        shackleLeftArm.func_78785_a(scale);
        shackleRightArm.func_78785_a(scale);
        bodyBottom.func_78785_a(scale);
    }

    public void render(Lock lock) {
        // A fixed 1/16 scale, so this path matches the override only when that override is given
        // 0.0625.
        float scale = 0.0625F;
        shackleLeftBend.func_78785_a(scale);
        shackleTop.func_78785_a(scale);
        shackleRightBend.func_78785_a(scale);
        body.func_78785_a(scale);
        shackleLeftArm.func_78785_a(scale);
        // the right arm of the shackle is only drawn while the lock is closed
        if(lock.isLocked()) {
            shackleRightArm.func_78785_a(scale);
        }
        bodyBottom.func_78785_a(scale);
    }

    /**
     * Overwrites all three angle fields of the given part at once, discarding any earlier values.
     */
    public void setRotateAngle(ModelRenderer modelRenderer, float x, float y, float z)
    {
        modelRenderer.field_78795_f = x;
        modelRenderer.field_78796_g = y;
        modelRenderer.field_78808_h = z;
    }
}
