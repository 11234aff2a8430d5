// Stand-in for the in-house dialog kit's OK callback (com.ishuangniu.customeview), written from the app's callers.
package com.ishuangniu.customeview.zqdialog.impl;

public interface OnOkListener {
    void onOk();
}
