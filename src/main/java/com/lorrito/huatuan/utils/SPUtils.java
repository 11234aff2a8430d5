/*
 * Wraps two SharedPreferences files: one for app settings and one for the logged-in user. Each
 * file name has one lazily created instance.
 */
package com.lorrito.huatuan.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.vondear.rxtool.RxTool;

/**
 * SharedPreferences的简单封装
 */
public class SPUtils {
    /**
     * Lazily created singletons. The synchronized factory methods keep each one from being created
     * twice.
     */
    private static SPUtils noUser;
    private static SPUtils user;
    private final String name;

    private SPUtils(String name) {
        this.name = name;
    }

    /**
     * Looked up on every call through the application context from RxTool.
     */
    private SharedPreferences sp() {
        return RxTool.getContext().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /**
     * 与登录用户无关的设置
     */
    public static synchronized SPUtils noUserInstance() {
        if (noUser == null) {
            noUser = new SPUtils("app_config");
        }
        return noUser;
    }

    /**
     * 登录用户的信息，退出登录时清空
     */
    public static synchronized SPUtils userInstance() {
        if (user == null) {
            user = new SPUtils("user_info");
        }
        return user;
    }

    public void put(String key, Object value) {
        SharedPreferences.Editor editor = sp().edit();
        // Booleans and Integers are stored with their own types, and null removes the key.
        // Anything else, Long included, is stored as its toString() text.
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value == null) {
            editor.remove(key);
        } else {
            editor.putString(key, value.toString());
        }
        // apply() writes to disk in the background; readers in the same process see the new value
        // at once.
        editor.apply();
    }

    public String getString(String key, String def) {
        // Reading a key stored as a Boolean or Integer this way throws ClassCastException.
        return sp().getString(key, def);
    }

    public boolean getBoolean(String key, boolean def) {
        return sp().getBoolean(key, def);
    }

    public void clear() {
        sp().edit().clear().apply();
    }
}
