// Stand-in for the Hiido analytics SDK (com.yy.hiidostatis, not served): the properties of an event.
package com.yy.hiidostatis.defs.obj;

import java.util.LinkedHashMap;
import java.util.Map;

public class Property {
    private final Map<String, String> values = new LinkedHashMap<>();

    public void putString(String key, String value) {
        values.put(key, value);
    }

    public void putDouble(String key, double value) {
        values.put(key, String.valueOf(value));
    }

    public int size() {
        return values.size();
    }

    /** The properties as key=value pairs joined by ','. */
    public String getConnectedPropertys() {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : values.entrySet()) {
            if (sb.length() > 0) {
                sb.append(',');
            }
            sb.append(e.getKey()).append('=').append(e.getValue());
        }
        return sb.toString();
    }

    @Override
    public String toString() {
        return getConnectedPropertys();
    }
}
