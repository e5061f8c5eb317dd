// Stand-in for Minecraft 1.7.10's NBTTagCompound (no real game here): named strings, ints and booleans.
package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Map;

public class NBTTagCompound {

    private final Map<String, Object> map = new HashMap<>();

    public boolean func_74764_b(String key) {
        return map.containsKey(key);
    }

    public String func_74779_i(String key) {
        Object value = map.get(key);
        return value instanceof String ? (String) value : "";
    }

    public void func_74778_a(String key, String value) {
        map.put(key, value);
    }

    public int func_74762_e(String key) {
        Object value = map.get(key);
        return value instanceof Integer ? (Integer) value : 0;
    }

    public void func_74768_a(String key, int value) {
        map.put(key, value);
    }

    /**
     * Only a stored boolean true gives true here; Minecraft stores booleans as bytes, so any
     * nonzero number gives true.
     */
    public boolean func_74767_n(String key) {
        return Boolean.TRUE.equals(map.get(key));
    }

    public void func_74757_a(String key, boolean value) {
        map.put(key, value);
    }

    public NBTTagCompound copy() {
        NBTTagCompound copy = new NBTTagCompound();
        copy.map.putAll(map);
        return copy;
    }
}
