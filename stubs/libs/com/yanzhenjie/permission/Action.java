// Stand-in for AndPermission's Action (com.yanzhenjie.permission), an unserved library: the callback that
// receives the granted or the denied permissions. Written from the app's callers.
package com.yanzhenjie.permission;

public interface Action<T> {
    void onAction(T data);
}
