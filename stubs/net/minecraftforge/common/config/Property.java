// Stand-in for Forge 1.7.10's config Property (no real Forge here): a value kept as text.
package net.minecraftforge.common.config;

public class Property {

    private String value;

    Property(String value) {
        this.value = value;
    }

    public String getString() {
        return value;
    }

    /**
     * An unreadable value gives 0 here; Forge's getInt() gives -1.
     */
    public int getInt() {
        return getInt(0);
    }

    public int getInt(int defaultValue) {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public boolean getBoolean(boolean defaultValue) {
        return value.equals("true") || value.equals("false") ? Boolean.parseBoolean(value) : defaultValue;
    }

    public void set(String value) {
        this.value = value;
    }

    public void set(int value) {
        set(String.valueOf(value));
    }

    public void set(boolean value) {
        set(String.valueOf(value));
    }
}
