// Stand-in for cn.addapp.pickers' SinglePicker (not served here): a dialog listing the items by their
// toString(), the selected one checked; tapping an item closes it and reports the index and item.
package cn.addapp.pickers.picker;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import java.util.ArrayList;
import java.util.List;

import cn.addapp.pickers.listeners.OnItemPickListener;

/**
 * A plain list dialog stands in for the library's wheel picker: tapping an item reports it and
 * closes at once, whereas the library reports the wheel's current item only when its confirm
 * button is pressed.
 */
public class SinglePicker<T> {

    private final Activity activity;
    private final List<T> items;
    private T selectedItem;
    private OnItemPickListener<T> listener;

    public SinglePicker(Activity activity, List<T> items) {
        this.activity = activity;
        this.items = items == null ? new ArrayList<T>() : items;
    }

    public void setSelectedItem(T item) {
        selectedItem = item;
    }

    public void setOnItemPickListener(OnItemPickListener<T> listener) {
        this.listener = listener;
    }

    public void show() {
        CharSequence[] labels = new CharSequence[items.size()];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = String.valueOf(items.get(i));
        }
        new AlertDialog.Builder(activity)
                .setSingleChoiceItems(labels, items.indexOf(selectedItem), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        if (listener != null) {
                            listener.onItemPicked(which, items.get(which));
                        }
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }
}
