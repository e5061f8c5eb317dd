// Stand-in for Minecraft 1.7.10's I18n (no real game here): it reads each assets/<domain>/lang/en_US.lang on the classpath.
package net.minecraft.client.resources;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.JarURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.jar.JarEntry;

public class I18n {

    private static Map<String, String> table;

    public static String func_135052_a(String key, Object... args) {
        if (table == null) {
            table = new HashMap<>();
            try {
                for (URL assets : Collections.list(I18n.class.getClassLoader().getResources("assets"))) {
                    if (assets.getProtocol().equals("jar")) {
                        for (JarEntry entry : Collections.list(((JarURLConnection) assets.openConnection()).getJarFile().entries())) {
                            if (entry.getName().matches("assets/[^/]+/lang/en_US.lang")) read(I18n.class.getResourceAsStream("/" + entry.getName()));
                        }
                    } else {
                        for (File domain : new File(assets.toURI()).listFiles()) {
                            File lang = new File(domain, "lang/en_US.lang");
                            if (lang.isFile()) read(lang.toURI().toURL().openStream());
                        }
                    }
                }
            } catch (Exception e) {
                throw new IllegalStateException("Can't read the language files", e);
            }
        }
        String format = table.get(key);
        // Unlike vanilla, which returns a format-error string, a bad format or argument throws
        // here.
        return format == null ? key : String.format(format, args);
    }

    private static void read(InputStream in) throws IOException {
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
            for (String line; (line = reader.readLine()) != null; ) {
                int eq = line.indexOf('=');
                // Vanilla also turns %d and %f placeholders into %s; these stay as written.
                if (eq > 0 && !line.startsWith("#")) table.put(line.substring(0, eq), line.substring(eq + 1));
            }
        }
    }
}
