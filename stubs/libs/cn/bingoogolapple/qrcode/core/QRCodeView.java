// Stand-in for BGAQRCode's QRCodeView (cn.bingoogolapple.qrcode.core), an unserved library, written from the
// app's callers. The real view shows the camera preview and reports codes it recognises. This machine has no
// camera and the stand-in has no preview: the view draws the scan frame (after showScanRect) over a dark
// background, and startCamera only tells the delegate that the camera could not be opened. No code is ever
// reported from the preview; decoding an image file is QRCodeDecoder's job.
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class QRCodeView extends View {

    public interface Delegate {
        void onScanQRCodeSuccess(String result);

        void onScanQRCodeOpenCameraError();
    }

    private Delegate delegate;
    private boolean showScanRect;
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public QRCodeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QRCodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundColor(Color.BLACK);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setColor(Color.GREEN);
        framePaint.setStrokeWidth(4 * getResources().getDisplayMetrics().density);
    }

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    /** There is no camera to open: the delegate hears onScanQRCodeOpenCameraError. */
    public void startCamera() {
        if (delegate != null) {
            delegate.onScanQRCodeOpenCameraError();
        }
    }

    /** No camera was opened, so there is none to close. */
    public void stopCamera() {
    }

    public void showScanRect() {
        showScanRect = true;
        invalidate();
    }

    /** Recognition would start on the preview after delayMs; without a preview there is nothing to recognise. */
    public void startSpotDelay(int delayMs) {
    }

    public void onDestroy() {
        delegate = null;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!showScanRect) {
            return;
        }
        int side = Math.min(getWidth(), getHeight()) * 2 / 3;
        int left = (getWidth() - side) / 2;
        int top = (getHeight() - side) / 2;
        canvas.drawRect(left, top, left + side, top + side, framePaint);
    }
}
