package com.lorrito.huatuan.base.httpbean;

import java.util.List;

/**
 * The server's answer with a list payload: {"code":1,"msg":"...","data":[...]} on success,
 * code 0 with the reason in msg on failure.
 */
public class BaseListResult<T> {
    private int code;
    private String msg;
    private List<T> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<T> getData() {
        return data;
    }

    public boolean isSuccess() {
        return code == 1;
    }
}
