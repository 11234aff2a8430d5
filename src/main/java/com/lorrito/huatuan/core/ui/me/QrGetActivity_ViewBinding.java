/*
 * Binds QrGetActivity's zxView field to the R.id.zx_view view inside a given root, which defaults
 * to the window's decor view, and clears that field on unbind. findRequiredViewAsType fails when
 * the view is missing or is not a ZXingView, and a second unbind throws IllegalStateException.
 */
package com.lorrito.huatuan.core.ui.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.lorrito.huatuan.R;

public class QrGetActivity_ViewBinding implements Unbinder {
  private QrGetActivity target;

  @UiThread
  public QrGetActivity_ViewBinding(QrGetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QrGetActivity_ViewBinding(QrGetActivity target, View source) {
    this.target = target;

    target.zxView = Utils.findRequiredViewAsType(source, R.id.zx_view, "field 'zxView'", ZXingView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QrGetActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.zxView = null;
  }
}
