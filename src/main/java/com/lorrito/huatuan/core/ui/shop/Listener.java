/*
 * A single callback method that passes a content code, a count and a second string.
 */
package com.lorrito.huatuan.core.ui.shop;

/**
 * 商品详情页与其商品Fragment之间的回调：content "1" 同步数量(num)，"2" 显示所选规格(content2)
 */
public interface Listener {
    void listener(String content, int num, String content2);
}
