/*
 * Keeps one sorted map of spec group index to spec item id for each Context. A map is created on
 * first access and dropped by clearGuiGeMap.
 */
package com.lorrito.huatuan.utils;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

/**
 * 每个页面已选的规格项id：规格组序号 -> 规格项id，页面销毁时清除
 */
public class GuiGeMapMethod {
    /**
     * Each entry keeps a strong reference to its Context until clearGuiGeMap is called for it.
     */
    private static final Map<Context, Map<Integer, String>> MAPS = new HashMap<>();

    public static Map<Integer, String> getGuiGeMap(Context context) {
        Map<Integer, String> map = MAPS.get(context);
        if (map == null) {
            // TreeMap keeps the entries sorted by spec group index.
            map = new TreeMap<>();
            MAPS.put(context, map);
        }
        return map;
    }

    public static void clearGuiGeMap(Context context) {
        MAPS.remove(context);
    }
}
