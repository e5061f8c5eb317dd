package ru.obriren.locks.model;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.entity.Entity;

import ru.obriren.locks.util.Lock;

public class ModelLock extends ModelBase
{
    public ModelRenderer shape3;
    public ModelRenderer shape4;
    public ModelRenderer shape5;
    public ModelRenderer shape5_1;
    public ModelRenderer shape2;
    public ModelRenderer shape7;
    public ModelRenderer shape8;

    public ModelLock()
    {
        field_78090_t = 64;
        field_78089_u = 32;

        shape3 = new ModelRenderer(this, 0, 2);
        shape3.func_78790_a(0F, 0F, 0F, 2, 1, 1, 0F);
        shape3.func_78793_a(-3.6F, 11F, -9.5F);
        shape2 = new ModelRenderer(this, 0, 0);
        shape2.func_78790_a(0F, 0F, 0F, 5, 1, 1, 0F);
        shape2.func_78793_a(-2.6F, 10F, -9.5F);
        shape4 = new ModelRenderer(this, 6, 2);
        shape4.func_78790_a(0F, 0F, 0F, 2, 1, 1, 0F);
        shape4.func_78793_a(1.4F, 11F, -9.5F);
        shape7 = new ModelRenderer(this, 0, 21);
        shape7.func_78790_a(0F, 0F, 0F, 9, 6, 2, 0F);
        shape7.func_78793_a(-4.5F, 15F, -10F);
        shape5 = new ModelRenderer(this, 0, 4);
        shape5.func_78790_a(0F, 0F, 0F, 1, 3, 1, 0F);
        shape5.func_78793_a(-3.6F, 12F, -9.5F);
        shape5_1 = new ModelRenderer(this, 4, 4);
        shape5_1.func_78790_a(0F, 0F, 0F, 1, 3, 1, 0F);
        shape5_1.func_78793_a(2.4F, 12F, -9.5F);
        shape8 = new ModelRenderer(this, 0, 29);
        shape8.func_78790_a(0F, 0F, 0F, 7, 1, 2, 0F);
        shape8.func_78793_a(-3.5F, 21F, -10F);
    }

    @Override
    public void func_78088_a(Entity entity, float f, float f1, float f2, float f3, float f4, float f5)
    {
        shape3.func_78785_a(f5);
        shape2.func_78785_a(f5);
        shape4.func_78785_a(f5);
        shape7.func_78785_a(f5);
        shape5.func_78785_a(f5);
        shape5_1.func_78785_a(f5);
        shape8.func_78785_a(f5);
    }

    public void render(Lock lock) {
        float f5 = 0.0625F;
        shape3.func_78785_a(f5);
        shape2.func_78785_a(f5);
        shape4.func_78785_a(f5);
        shape7.func_78785_a(f5);
        shape5.func_78785_a(f5);
        // the right arm of the shackle is only drawn while the lock is closed
        if(lock.isLocked()) {
            shape5_1.func_78785_a(f5);
        }
        shape8.func_78785_a(f5);
    }

    public void setRotateAngle(ModelRenderer modelRenderer, float x, float y, float z)
    {
        modelRenderer.field_78795_f = x;
        modelRenderer.field_78796_g = y;
        modelRenderer.field_78808_h = z;
    }
}
