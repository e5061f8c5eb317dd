// Stand-in for Forge 1.7.10's ConfigCategory (no real Forge here): properties by name, and the child categories ("a.b" is a child of "a").
package net.minecraftforge.common.config;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public class ConfigCategory {

    final String name;
    final ConfigCategory parent;
    final Map<String, Property> properties = new LinkedHashMap<>();
    final Set<ConfigCategory> children = new LinkedHashSet<>();

    ConfigCategory(String name, ConfigCategory parent) {
        this.name = name;
        this.parent = parent;
    }

    public Set<ConfigCategory> getChildren() {
        return children;
    }

    public Property get(String key) {
        return properties.get(key);
    }
}
