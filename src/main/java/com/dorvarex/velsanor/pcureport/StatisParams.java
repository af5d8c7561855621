package com.dorvarex.velsanor.pcureport;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The short-key form of a report's fields, kept in insertion order; the reports log it.
 */
public class StatisParams {
    private final Map<String, String> params = new LinkedHashMap<>();

    public void put(String key, String value) {
        params.put(key, value);
    }

    public void append(String key, String value) {
        params.put(key, value);
    }

    @Override
    public String toString() {
        return params.toString();
    }
}
