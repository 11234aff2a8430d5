package com.lorrito.huatuan.base.httpbean;

/**
 * The server's answer with one payload: {"code":1,"msg":"...","data":{...}} on success,
 * code 0 with the reason in msg on failure.
 */
public class BaseObjResult<T> extends BaseResult {
    private T data;

    public T getData() {
        return data;
    }
}
