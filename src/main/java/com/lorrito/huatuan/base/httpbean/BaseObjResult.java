package com.lorrito.huatuan.base.httpbean;

/**
 * The server's answer with one payload: {"code":1,"msg":"...","data":{...}} on success,
 * code 0 with the reason in msg on failure.
 */
public class BaseObjResult<T> {
    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }

    public boolean isSuccess() {
        return code == 1;
    }
}
