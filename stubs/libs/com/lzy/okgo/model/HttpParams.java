// Stand-in for OkGo 3.x (com.lzy.okgo): request parameters, in order; a key may repeat.
package com.lzy.okgo.model;

import java.io.File;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class HttpParams {
    /** Each value is a String or a File. */
    public final List<Map.Entry<String, Object>> entries = new ArrayList<>();

    /**
     * A repeated key appends here, while OkGo's put replaces the earlier value by default.
     */
    public void put(String key, String value) {
        entries.add(new AbstractMap.SimpleEntry<>(key, value));
    }

    public void put(String key, File file) {
        entries.add(new AbstractMap.SimpleEntry<>(key, file));
    }
}
