// Stand-in for the Hiido analytics SDK (com.yy.hiidostatis, not served): the fields of a statistic record.
package com.yy.hiidostatis.api;

import java.util.LinkedHashMap;
import java.util.Map;

public class StatisContent {
    private final Map<String, String> values = new LinkedHashMap<>();

    public void put(String key, String value) {
        values.put(key, value);
    }

    public void put(String key, int value) {
        values.put(key, String.valueOf(value));
    }

    public void put(String key, long value) {
        values.put(key, String.valueOf(value));
    }

    public void put(String key, double value) {
        values.put(key, String.valueOf(value));
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : values.entrySet()) {
            if (sb.length() > 0) {
                sb.append('&');
            }
            sb.append(e.getKey()).append('=').append(e.getValue());
        }
        return sb.toString();
    }
}
