package com.lorrito.huatuan.base.httpbean;

/**
 * The server's envelope: code 1 on success, code 0 with the reason in msg on failure.
 */
public class BaseResult {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public boolean isSuccess() {
        return code == 1;
    }
}
