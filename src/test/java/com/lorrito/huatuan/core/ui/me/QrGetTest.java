/*
 * Tests what the scanner does with a picture picked from the album. Each case draws a QR code of a
 * given text into a 300 by 300 PNG with ZXing, opens the scanner from the main screen's scan tab,
 * and answers its ACTION_PICK request with that file. A shop bill address opens BaoDanActivity
 * with the shop and user ids. Any other address opens WebToolsActivity. Plain text shows in a
 * result dialog. A picture with no code shows a toast and starts nothing.
 */
package com.lorrito.huatuan.core.ui.me;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.lorrito.huatuan.AppTest;
import com.lorrito.huatuan.R;
import com.lorrito.huatuan.core.ui.MainActivity;
import com.lorrito.huatuan.core.ui.WebToolsActivity;
import com.lorrito.huatuan.core.ui.near.BaoDanActivity;
import com.lorrito.huatuan.utils.SPUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Collections;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class QrGetTest extends AppTest {

    /** A picture holding a QR code of that text (or a blank picture when null). */
    private static File picture(String text) throws Exception {
        // The image is the same size as the encoded matrix, so each pixel maps to exactly one
        // matrix cell.
        BufferedImage image = new BufferedImage(300, 300, BufferedImage.TYPE_INT_RGB);
        // The UTF-8 hint lets Chinese text such as the plain-text case be encoded. A null text
        // gives no matrix, which makes a blank white picture.
        BitMatrix code = text == null ? null : new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300,
                Collections.singletonMap(EncodeHintType.CHARACTER_SET, "UTF-8"));
        for (int x = 0; x < 300; x++) {
            for (int y = 0; y < 300; y++) {
                // Dark modules become black (0) and all other pixels white (0xFFFFFF). With a null
                // matrix every pixel is white.
                image.setRGB(x, y, code != null && code.get(x, y) ? 0 : 0xFFFFFF);
            }
        }
        // The file name is fixed, so each call overwrites the picture written by the previous
        // call.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.png");
        ImageIO.write(image, "png", file);
        return file;
    }

    /** Opens the scanner from the main screen's 扫码 entry and picks that picture from the album (相册). */
    private static QrGetActivity scanPicture(String text) throws Exception {
        SPUtils.noUserInstance().put("FIST_IN", false);
        MainActivity main = launch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        click(main, R.id.tv_tab_scan);
        // The scan tab starts QrGetActivity with a plain start, so the test launches that recorded
        // intent itself.
        QrGetActivity scan = launch(shadowOf(main).getNextStartedActivity());
        click(scan, R.id.tv_right);
        // Robolectric records a start for result in both the for-result list and the plain started
        // list. The plain getNextStartedActivity on the next line therefore returns this same pick
        // intent, whose action must be ACTION_PICK.
        ShadowActivity.IntentForResult pick = shadowOf(scan).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, shadowOf(scan).getNextStartedActivity().getAction());
        // Answers RESULT_OK with a file Uri, as a gallery would. Decoding follows, and each test
        // waits for its outcome.
        shadowOf(scan).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture(text))));
        return scan;
    }

    @Test
    public void aShopBillCodeOpensTheBillScreenForThatShop() throws Exception {
        QrGetActivity scan = scanPicture("http://127.0.0.1:8765/M/Shop/bill.html?name=huatuan&shop_id=1&user_id=3");
        // peekNextStartedActivity leaves the intent in place, so the following
        // getNextStartedActivity still returns it.
        await(() -> shadowOf(scan).peekNextStartedActivity() != null);
        Intent bill = shadowOf(scan).getNextStartedActivity();
        assertEquals(BaoDanActivity.class.getName(), bill.getComponent().getClassName());
        // The shop_id and user_id of the scanned address come through as the shop_id and
        // shop_user_id extras, together with type "1".
        assertEquals("1", bill.getStringExtra("shop_id"));
        assertEquals("3", bill.getStringExtra("shop_user_id"));
        assertEquals("1", bill.getStringExtra("type"));
        assertTrue(scan.isFinishing());
    }

    @Test
    public void anotherAddressOpensThePage() throws Exception {
        QrGetActivity scan = scanPicture("https://www.shop.example/M/Goods/detail?id=1");
        await(() -> shadowOf(scan).peekNextStartedActivity() != null);
        Intent page = shadowOf(scan).getNextStartedActivity();
        assertEquals(WebToolsActivity.class.getName(), page.getComponent().getClassName());
        // An address that is not the bill page is passed on unchanged as the url extra.
        assertEquals("https://www.shop.example/M/Goods/detail?id=1", page.getStringExtra("url"));
        assertTrue(scan.isFinishing());
    }

    @Test
    public void plainTextShowsInADialog() throws Exception {
        QrGetActivity scan = scanPicture("华团 会员卡 8801");
        // The dialog text is 扫描结果, then a blank line, then the decoded text exactly.
        await(() -> findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "扫描结果\n\n华团 会员卡 8801") != null);
        clickInDialog("确定");
        assertTrue(scan.isFinishing());
    }

    @Test
    public void aPictureWithoutACodeCannotBeRead() throws Exception {
        QrGetActivity scan = scanPicture(null);
        // With a blank picture decoding fails, and the scanner starts no other screen.
        awaitToast("解析失败");
        assertNull(shadowOf(scan).peekNextStartedActivity());
    }
}
