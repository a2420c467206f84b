/*
 * Loads config.yml from the data folder into a SimpleYaml, first copying the bundled defaults
 * there when the file does not exist yet.
 */
package com.allavel.dcl;

import java.io.*;
import java.nio.file.Files;

public final class ConfigFiles {
    public static SimpleYaml loadOrCreate(File dataDir, InputStream defaults) throws IOException {
        File file = new File(dataDir, "config.yml");
        if (!file.exists()) {
            dataDir.mkdirs();
            Files.copy(defaults, file.toPath());
        }
        SimpleYaml yaml = new SimpleYaml();
        yaml.load(new StringReader(Files.readString(file.toPath())));
        return yaml;
    }
}
