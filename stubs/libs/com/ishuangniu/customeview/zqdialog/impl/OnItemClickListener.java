// Stand-in for the in-house dialog kit's item callback (com.ishuangniu.customeview), written from the app's callers.
package com.ishuangniu.customeview.zqdialog.impl;

public interface OnItemClickListener<T> {
    void onItemClick(T item, int position);
}
