package com.lorrito.huatuan.base.httpbean;

import java.util.List;

/**
 * The server's answer with a list payload: {"code":1,"msg":"...","data":[...]} on success,
 * code 0 with the reason in msg on failure.
 */
public class BaseListResult<T> extends BaseResult {
    private List<T> data;

    public List<T> getData() {
        return data;
    }
}
