/*
 * Parses the config through java.util.Properties, whose "key: value" lines cover flat YAML, and
 * copies both settings into a DclConfig, keeping current values for absent keys.
 */
package com.allavel.dcl;

public final class SimpleYaml extends java.util.Properties {
    public void applyTo(DclConfig config) {
        config.webhookUrl = getProperty("webhook-url", config.webhookUrl).trim();
        config.batchPeriodMillis = Long.parseLong(getProperty("batch-period-millis", "" + config.batchPeriodMillis).trim());
    }
}
