/*
 * Collection-code screen: start() passes a URL as the "url" extra, and onCreate encodes it with
 * ZXing into a 480 by 480 black-and-white bitmap shown in iv_qr_code.
 */
package com.lorrito.huatuan.core.ui.me.collect;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.ImageView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.lorrito.huatuan.R;
import com.lorrito.huatuan.base.ui.BaseActivity;

/**
 * 收款码：把传入的地址画成二维码
 */
public class CreatQrCodeActivity extends BaseActivity {

    public static void start(Context context, String url) {
        Intent intent = new Intent(context, CreatQrCodeActivity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_creat_qr_code);
        setTitle("收款码");
        ImageView ivQrCode = findViewById(R.id.iv_qr_code);
        ivQrCode.setImageBitmap(createQrCode(getIntent().getStringExtra("url"), 480));
    }

    private static Bitmap createQrCode(String text, int size) {
        try {
            BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size, size);
            // One int per pixel, which at size 480 is 230400 entries.
            int[] pixels = new int[size * size];
            for (int y = 0; y < size; y++) {
                for (int x = 0; x < size; x++) {
                    // Row-major fill: the cell at x=3, y=2 lands at index 2*480+3 = 963; set cells
                    // become black and the rest white.
                    pixels[y * size + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            return Bitmap.createBitmap(pixels, size, size, Bitmap.Config.ARGB_8888);
        } catch (WriterException e) {
            // An encoding failure returns null, and setImageBitmap(null) leaves the image view
            // empty.
            return null;
        }
    }
}
