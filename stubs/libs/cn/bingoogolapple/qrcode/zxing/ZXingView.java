// Stand-in for BGAQRCode's ZXingView (cn.bingoogolapple.qrcode.zxing), an unserved library: the zxing flavour of
// the scan view, declared in the scan screen's layout. Everything it does is in the stand-in QRCodeView.
package cn.bingoogolapple.qrcode.zxing;

import android.content.Context;
import android.util.AttributeSet;

import cn.bingoogolapple.qrcode.core.QRCodeView;

public class ZXingView extends QRCodeView {

    public ZXingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ZXingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
