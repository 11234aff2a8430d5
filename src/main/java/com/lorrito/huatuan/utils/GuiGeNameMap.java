/*
 * Keeps one sorted map of spec group index to selected spec name for each Context. A map is
 * created on first access and dropped by clearGuiGeName.
 */
package com.lorrito.huatuan.utils;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

/**
 * 每个页面已选的规格项名称：规格组序号 -> "规格名:规格项"，页面销毁时清除
 */
public class GuiGeNameMap {
    /**
     * Each entry keeps a strong reference to its Context until clearGuiGeName is called for it.
     */
    private static final Map<Context, Map<Integer, String>> NAMES = new HashMap<>();

    public static Map<Integer, String> getGuiGeName(Context context) {
        Map<Integer, String> map = NAMES.get(context);
        if (map == null) {
            // TreeMap keeps the names in spec group order.
            map = new TreeMap<>();
            NAMES.put(context, map);
        }
        return map;
    }

    public static void clearGuiGeName(Context context) {
        NAMES.remove(context);
    }
}
