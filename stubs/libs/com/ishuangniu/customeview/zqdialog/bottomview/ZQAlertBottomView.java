// Stand-in for the in-house bottom action sheet ZQAlertBottomView (com.ishuangniu.customeview), written from the
// app's callers: one row per item (String.valueOf(item)) and a "取消" row, in the design library's
// BottomSheetDialog; picking a row closes the sheet, then reports the item and its index. It can be shown again.
package com.ishuangniu.customeview.zqdialog.bottomview;

import android.content.Context;
import android.graphics.Color;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.AppCompatTextView;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ishuangniu.customeview.zqdialog.impl.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class ZQAlertBottomView<T> {

    private final Context context;
    private final List<T> items = new ArrayList<>();
    private OnItemClickListener<T> itemClickListener;
    private BottomSheetDialog dialog;

    public ZQAlertBottomView(Context context) {
        this.context = context;
    }

    @SuppressWarnings("unchecked")
    public void setItemsText(List items) {
        this.items.clear();
        if (items != null) {
            this.items.addAll(items);
        }
        dialog = null;
    }

    public void setItemClickListener(OnItemClickListener<T> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void show() {
        if (dialog == null) {
            dialog = new BottomSheetDialog(context);
            LinearLayout content = new LinearLayout(context);
            content.setOrientation(LinearLayout.VERTICAL);
            content.setBackgroundColor(Color.WHITE);
            for (int i = 0; i < items.size(); i++) {
                final int position = i;
                row(content, String.valueOf(items.get(i))).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        if (itemClickListener != null) {
                            itemClickListener.onItemClick(items.get(position), position);
                        }
                    }
                });
            }
            row(content, "取消").setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.cancel();
                }
            });
            dialog.setContentView(content);
        }
        dialog.show();
    }

    private TextView row(LinearLayout parent, String text) {
        TextView row = new AppCompatTextView(context);
        row.setText(text);
        row.setGravity(Gravity.CENTER);
        row.setTextColor(Color.DKGRAY);
        row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        int height = Math.round(50 * context.getResources().getDisplayMetrics().density);
        parent.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        return row;
    }
}
