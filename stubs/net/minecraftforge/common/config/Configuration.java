// Stand-in for Forge 1.7.10's Configuration (no real Forge here): categories of named values, saved to its file as "name {", "    key=value" lines and "}", and loaded back.
package net.minecraftforge.common.config;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class Configuration {

    private final File file;
    private final Map<String, ConfigCategory> categories = new LinkedHashMap<>();

    public Configuration(File file) {
        this.file = file;
    }

    public ConfigCategory getCategory(String name) {
        ConfigCategory category = categories.get(name);
        if (category == null) {
            int dot = name.lastIndexOf('.');
            ConfigCategory parent = dot < 0 ? null : getCategory(name.substring(0, dot));
            category = new ConfigCategory(name, parent);
            categories.put(name, category);
            if (parent != null) parent.children.add(category);
        }
        return category;
    }

    public void removeCategory(ConfigCategory category) {
        for (ConfigCategory child : new ArrayList<>(category.children)) {
            removeCategory(child);
        }
        categories.remove(category.name);
        if (category.parent != null) category.parent.children.remove(category);
    }

    public Property get(String category, String key, String defaultValue) {
        ConfigCategory cat = getCategory(category);
        return cat.properties.computeIfAbsent(key, k -> new Property(defaultValue));
    }

    public Property get(String category, String key, int defaultValue) {
        return get(category, key, String.valueOf(defaultValue));
    }

    public Property get(String category, String key, boolean defaultValue) {
        return get(category, key, String.valueOf(defaultValue));
    }

    /**
     * The comment and range are ignored in this stub, as in getBoolean; Forge's getInt keeps them
     * on the property and writes them to the file as a comment.
     */
    public int getInt(String name, String category, int defaultValue, int minValue, int maxValue, String comment) {
        return Math.max(minValue, Math.min(maxValue, get(category, name, defaultValue).getInt(defaultValue)));
    }

    public boolean getBoolean(String name, String category, boolean defaultValue, String comment) {
        return get(category, name, defaultValue).getBoolean(defaultValue);
    }

    public void load() {
        if (!file.isFile()) return;
        try {
            ConfigCategory category = null;
            for (String line : Files.readAllLines(file.toPath(), StandardCharsets.UTF_8)) {
                line = line.trim();
                int eq = line.indexOf('=');
                if (line.endsWith("{")) {
                    category = getCategory(line.substring(0, line.length() - 1).trim());
                } else if (line.equals("}")) {
                    category = null;
                } else if (category != null && eq > 0) {
                    category.properties.put(line.substring(0, eq), new Property(line.substring(eq + 1)));
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void save() {
        StringBuilder out = new StringBuilder();
        for (ConfigCategory category : categories.values()) {
            out.append(category.name).append(" {\n");
            for (Map.Entry<String, Property> property : category.properties.entrySet()) {
                // Values are written without the type prefixes Forge uses, as in I:name=value, and
                // child categories are not nested in their parents, so Forge's files and these
                // differ.
                out.append("    ").append(property.getKey()).append('=').append(property.getValue().getString()).append('\n');
            }
            out.append("}\n\n");
        }
        try {
            file.getAbsoluteFile().getParentFile().mkdirs();
            Files.write(file.toPath(), out.toString().getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
