/*
 * Opens the shop detail screen for shop 1, passing the shop name as an extra, and checks what
 * loads afterwards. It waits for the shop's name and address, then for the review list behind
 * ShopPJAdapter to hold exactly two entries in a fixed order.
 */
package com.lorrito.huatuan.core.ui.near;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.lorrito.huatuan.AppTest;
import com.lorrito.huatuan.R;
import com.lorrito.huatuan.core.oldadapter.near.ShopPJAdapter;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;



import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class ShopDetailTest extends AppTest {

    @Test
    public void shopPageShowsTheShopAndItsReviews() {
        Activity page = launch(new Intent(RuntimeEnvironment.getApplication(), ShopDetailActivity.class)
                .putExtra("shop_id", "1").putExtra("shop_name", "张记小吃"));
        TextView name = page.findViewById(R.id.tv_shop_name);
        // The name and the reviews arrive asynchronously, so await polls for them. contentEquals
        // accepts whatever CharSequence getText returns.
        await(() -> "张记小吃".contentEquals(name.getText()));
        assertEquals("南山区科技园南路18号", ((TextView) page.findViewById(R.id.tv_address)).getText().toString());
        ShopPJAdapter reviews = (ShopPJAdapter) ((RecyclerView) page.findViewById(R.id.list_content)).getAdapter();
        await(() -> reviews.getData().size() == 2);
        // The first review's text and the second review's nickname pin the order in which the
        // reviews were loaded.
        assertEquals("香辣味够味，回购。", reviews.getData().get(0).getContent());
        assertEquals("普通用户", reviews.getData().get(1).getNickname());
    }
}
