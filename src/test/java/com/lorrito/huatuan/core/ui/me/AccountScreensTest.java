/*
 * Robolectric tests for the account screens reached from the 我的 tab. Each test signs in a known
 * user, opens or follows into a screen, types into its fields and clicks. It then checks the
 * toasts, dialogs and started activities, and reads the Backend JSON state to confirm what the
 * screen saved. SMS flows must request a code first, because smsCode reads the code Backend
 * recorded for that phone. The phone and password tests end by logging in again, showing that the
 * change reached the server.
 */
package com.lorrito.huatuan.core.ui.me;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lorrito.huatuan.AppTest;
import com.lorrito.huatuan.R;
import com.lorrito.huatuan.core.oldbean.UserInfo;
import com.lorrito.huatuan.core.ui.WebToolsActivity;
import com.lorrito.huatuan.core.ui.login.LoginActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.net.URL;

import javax.imageio.ImageIO;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The account screens of the 我的 tab: personal info, settings, pay password, real name, phone and password. */
public class AccountScreensTest extends AppTest {

    /**
     * Launches the screen with a bare intent carrying no extras, so each screen loads its data
     * from the signed-in session.
     */
    private static <T extends Activity> T open(Class<T> cls) {
        return launch(new Intent(RuntimeEnvironment.getApplication(), cls));
    }

    private static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Looks up the "users" row by id in Backend, so tests can check what the screens actually
     * saved.
     */
    private static JsonObject user(String id) {
        return Backend.find("users", "id", id);
    }

    /** The SMS code the stand-in last sent to that phone. */
    private static String smsCode(String phone) {
        // The lookup only succeeds after a code was requested for exactly this phone. Otherwise
        // Gson's getAsJsonObject yields null and the chained get throws a NullPointerException.
        return Backend.state().getAsJsonObject("sms_codes").getAsJsonObject(phone).get("code").getAsString();
    }

    /** Whether the latest dialog shows this text. */
    private static boolean dialogShows(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The null and isShowing checks stop an earlier, dismissed dialog from matching, and
        // findText searches the whole decor view of the dialog.
        return dialog != null && dialog.isShowing() && findText(dialog.getWindow().getDecorView(), text) != null;
    }

    /** Opens the real-name form and lets it load the user (it fills the form from Userout/index). */
    private static Activity openRealName() {
        Activity auth = open(RealNameAuthActivity.class);
        // The condition is always false, so this is a fixed 500 idle period rather than a wait for
        // some state.
        idleUntil(() -> false, 500);
        return auth;
    }

    /** Opens the screen that the click on `id` starts. */
    private static Activity follow(Activity from, int id) {
        click(from, id);
        // The click must start an activity; otherwise getNextStartedActivity returns null and
        // there is nothing to launch.
        return launch(shadowOf(from).getNextStartedActivity());
    }

    // ---- personal info ----

    @Test
    public void personalInfoShowsTheProfileAndSavesTheNickname() {
        signIn("13800000002");
        Activity info = open(UserInfoActivity.class);
        // The profile fills in after a request, so the test waits for the loaded nickname before
        // reading other fields or typing over it.
        await(() -> "服务商老李".equals(text(info, R.id.et_nick_name)));
        assertEquals("13800000002", text(info, R.id.tv_user_name));

        type(info, R.id.et_nick_name, "老李");
        click(info, R.id.btn_save);
        awaitToast("修改成功");
        // Only the nickname was edited, yet the save must leave the real name and ID card fields
        // in the users row as they were.
        assertEquals("老李", Backend.str(user("2"), "nickname"));
        assertEquals("李建国", Backend.str(user("2"), "realname"));
        assertEquals("440305198001011234", Backend.str(user("2"), "id_card"));
    }

    @Test
    public void emptyNicknameIsNotSent() {
        signIn("13800000001");
        Activity info = open(UserInfoActivity.class);
        await(() -> "普通用户".equals(text(info, R.id.et_nick_name)));
        type(info, R.id.et_nick_name, "");
        click(info, R.id.btn_save);
        awaitToast("请输入昵称");
        // The backend nickname is unchanged, which shows the empty value was refused before any
        // save request.
        assertEquals("普通用户", Backend.str(user("1"), "nickname"));
    }

    @Test
    public void newAvatarIsUploadedAndSavedWithTheNextSave() throws IOException {
        signIn("13800000001");
        // Granting storage and camera up front sends the click to the chooser dialog, not to the
        // permission toast that avatarNeedsThePermissions expects.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        Activity info = open(UserInfoActivity.class);
        // The picked file only has to exist in the cache dir so that the result Uri can point at
        // it.
        File picked = new File(info.getCacheDir(), "picked.jpg");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3});
        }

        click(info, R.id.btn_change_photo);
        await(() -> dialogShows("从相册选择"));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        Intent pick = shadowOf(info).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // Returning RESULT_OK with the file's Uri as data completes the pick and starts the
        // upload.
        shadowOf(info).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        awaitToast("头像上传成功！");
        // After the upload the users row still has an empty headimgurl. The uploaded address is
        // stored only by the next save.
        assertEquals("", Backend.str(user("1"), "headimgurl"));

        click(info, R.id.btn_save);
        // The saved address must point under Backend.HOST + "/Uploads/", showing the save used the
        // uploaded file's address.
        await(() -> Backend.str(user("1"), "headimgurl").startsWith(Backend.HOST + "/Uploads/"));
    }

    @Test
    public void avatarNeedsThePermissions() {
        signIn("13800000001");
        Activity info = open(UserInfoActivity.class);
        click(info, R.id.civ_photo);
        // Without granted permissions the click shows the permission request string and the
        // chooser never appears.
        awaitToast(info.getString(R.string.stroge_camera_permiss_ask));
        assertFalse(dialogShows("从相册选择"));
    }

    // ---- settings ----

    @Test
    public void settingsShowTheVersionCheckForUpdatesAndOpenTheirScreens() {
        signIn("13800000001");
        Activity settings = open(SettingActivity.class);
        assertEquals("app version 1.0", text(settings, R.id.tv_version));
        click(settings, R.id.tv_check_version);
        awaitToast("已是最新版本");

        click(settings, R.id.btn_xieyi);
        Intent page = shadowOf(settings).getNextStartedActivity();
        assertEquals(WebToolsActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("华团用户协议", page.getStringExtra("title"));
        click(settings, R.id.btn_xsxieyi);
        assertEquals("华团隐私协议", shadowOf(settings).getNextStartedActivity().getStringExtra("title"));

        // Parallel arrays: ids[i] must open screens[i], so both arrays need the same length and
        // order.
        int[] ids = {R.id.tv_change_phone, R.id.tv_login_pwd, R.id.tv_change_pay_pwd, R.id.tv_real_name};
        Class<?>[] screens = {ChangePhoneActivity.class, ChangeLoginPwdActivity.class, SetPayPwdActivity.class, RealNameAuthActivity.class};
        for (int i = 0; i < ids.length; i++) {
            click(settings, ids[i]);
            assertEquals(screens[i].getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        }
    }

    // ---- pay password ----

    @Test
    public void payPasswordIsSetWithTheSmsCode() {
        signIn("13800000001");
        Activity set = open(SetPayPwdActivity.class);
        assertEquals("设置服务商密码", text(set, R.id.base_title));
        assertEquals("需要验证手机号：13800000001", text(set, R.id.tv_phone));

        click(set, R.id.tv_get_code);
        awaitToast("验证码已发送");
        // Once the code is sent the get-code button is disabled, so it cannot be requested again
        // at once.
        assertFalse(set.findViewById(R.id.tv_get_code).isEnabled());
        type(set, R.id.et_new_phone, "112233");
        type(set, R.id.et_pwd_again, "112233");
        // The code is read back from Backend after the send, so it matches whatever was generated
        // for this phone.
        type(set, R.id.et_auth_code, smsCode("13800000001"));
        click(set, R.id.tv_submit);
        await(() -> dialogShows("设置完成"));
        clickInDialog("确定");
        assertTrue(set.isFinishing());
        assertEquals("112233", Backend.str(user("1"), "pay_password"));
        assertTrue(UserInfo.getInstance().isSetPayPwd());

        // With the pay password now set, a fresh screen shows the change title instead of the set
        // title.
        assertEquals("修改服务商密码", text(open(SetPayPwdActivity.class), R.id.base_title));
    }

    @Test
    public void payPasswordChecksItsFieldsAndTheCode() {
        signIn("13800000001");
        Activity set = open(SetPayPwdActivity.class);
        // Each click fills one more field, so the toasts show the checks running in order: new
        // password, repeat, code, then the server's code check.
        click(set, R.id.tv_submit);
        awaitToast("请输入新密码");
        type(set, R.id.et_new_phone, "112233");
        click(set, R.id.tv_submit);
        awaitToast("请再次输入新密码");
        type(set, R.id.et_pwd_again, "112233");
        click(set, R.id.tv_submit);
        awaitToast("请输入验证码");
        type(set, R.id.et_auth_code, "000000");
        click(set, R.id.tv_submit);
        awaitToast("验证码错误");
        assertEquals("", Backend.str(user("1"), "pay_password"));
    }

    // ---- real name ----

    @Test
    public void realNameIsVerifiedAndThenLocked() {
        signIn("13800000001");
        // openRealName waits, so the phone field already holds the number loaded from the user
        // index.
        Activity auth = openRealName();
        assertEquals("13800000001", text(auth, R.id.et_phone_num));
        type(auth, R.id.et_name, "王芳");
        type(auth, R.id.et_id_card, "110101199003071234");
        type(auth, R.id.et_bank_card, "6222020200112233445");
        click(auth, R.id.btn_get_auth_code);
        awaitToast("验证码已发送");
        type(auth, R.id.et_auth_code, smsCode("13800000001"));
        click(auth, R.id.btn_add);
        await(() -> dialogShows("提交成功！"));
        clickInDialog("确定");
        assertTrue(auth.isFinishing());
        assertTrue(UserInfo.getInstance().isSmrz());
        assertEquals("王芳", Backend.str(user("1"), "realname"));

        // After verification the form reopens read-only: the submit button is gone, the name
        // cannot take focus and the stored bank card is shown.
        Activity again = open(RealNameAuthActivity.class);
        await(() -> "王芳".equals(text(again, R.id.et_name)));
        assertEquals(View.GONE, again.findViewById(R.id.btn_add).getVisibility());
        assertFalse(again.findViewById(R.id.et_name).isFocusable());
        assertEquals("6222020200112233445", text(again, R.id.et_bank_card));
    }

    @Test
    public void realNameChecksRunInOrder() {
        signIn("13800000001");
        Activity auth = openRealName();
        // Fields keep their typed values between steps, so each row fixes the previous failure and
        // expects the next check's message. For example "Wang" fails the name format check, and 王芳
        // moves on to the missing ID card.
        String[][] steps = {
                {"et_name", "", "请输入姓名"}, {"et_name", "Wang", "请输入正确的姓名"},
                {"et_name", "王芳", "请输入身份证号"}, {"et_id_card", "1234", "请输入正确的身份证号"},
                {"et_id_card", "110101199003071234", "请输入银行卡号"}, {"et_bank_card", "12", "请输入正确的银行卡号"},
                {"et_bank_card", "6222020200112233445", "请输入正确验证码"}};
        for (String[] step : steps) {
            // The table holds view names, so getIdentifier resolves each one to its id in the
            // app's package at run time.
            type(auth, auth.getResources().getIdentifier(step[0], "id", auth.getPackageName()), step[1]);
            click(auth, R.id.btn_add);
            awaitToast(step[2]);
        }
        // Every field is now valid but the code is wrong, so only the server refuses and the real
        // name stays empty.
        type(auth, R.id.et_auth_code, "000000");
        click(auth, R.id.btn_add);
        awaitToast("验证码错误");
        assertEquals("", Backend.str(user("1"), "realname"));
    }

    @Test
    public void smsCodeAsksForTheMissingPhoneFirst() {
        signIn("13800000001");
        Activity auth = openRealName();
        // Clearing the prefilled phone gives the empty-phone message, and the 7-digit "1380000"
        // then gives the format message.
        type(auth, R.id.et_phone_num, "");
        click(auth, R.id.btn_get_auth_code);
        awaitToast("请输入手机号");
        type(auth, R.id.et_phone_num, "1380000");
        click(auth, R.id.btn_get_auth_code);
        awaitToast("请输入正确的手机号");
    }

    // ---- phone and login password ----

    private static void awaitLoggedOutToLogin(Activity from) {
        // Waits for the session to drop. It then requires LoginActivity to be started with
        // FLAG_ACTIVITY_CLEAR_TASK, so the login screen opens on a cleared task.
        await(() -> !UserInfo.getInstance().isLogin());
        Intent login = shadowOf(from).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertTrue((login.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    }

    /**
     * Unlike signIn, this goes through the login form, so it checks the credentials the server now
     * holds.
     */
    private static void logIn(String phone, String password) {
        Activity login = open(LoginActivity.class);
        type(login, R.id.et_phone, phone);
        type(login, R.id.et_password, password);
        click(login, R.id.btn_login);
    }

    @Test
    public void phoneIsChangedAndTheUserLogsInWithTheNewOne() {
        signIn("13800000001");
        Activity change = follow(open(SettingActivity.class), R.id.tv_change_phone);
        assertEquals("当前手机号：13800000001", text(change, R.id.tv_phone));
        type(change, R.id.et_new_phone, "13900000001");
        click(change, R.id.tv_get_code);
        awaitToast("验证码已发送");
        type(change, R.id.et_auth_code, smsCode("13900000001"));
        click(change, R.id.tv_submit);
        awaitToast("修改成功，请重新登录");
        awaitLoggedOutToLogin(change);

        logIn("13900000001", "123456");
        // Signing in with the new phone gives user id "1", so the same account moved to the new
        // number.
        await(() -> "1".equals(UserInfo.getInstance().getUserId()));
    }

    @Test
    public void phoneOfAnotherUserIsRefused() {
        signIn("13800000001");
        Activity change = open(ChangePhoneActivity.class);
        type(change, R.id.et_new_phone, "13800000002");
        click(change, R.id.tv_get_code);
        awaitToast("验证码已发送");
        type(change, R.id.et_auth_code, smsCode("13800000002"));
        click(change, R.id.tv_submit);
        // A valid code for the other user's phone is still refused. User 1 keeps the old phone and
        // stays signed in.
        awaitToast("该手机号已注册");
        assertEquals("13800000001", Backend.str(user("1"), "phone"));
        assertTrue(UserInfo.getInstance().isLogin());
    }

    @Test
    public void loginPasswordIsChangedAndTheUserLogsInWithTheNewOne() {
        signIn("13800000001");
        Activity change = follow(open(SettingActivity.class), R.id.tv_login_pwd);
        // The mismatched repeat is reported before the wrong old password, so the local check
        // comes before the server's.
        type(change, R.id.et_old_pwd, "654321");
        type(change, R.id.et_new_pwd, "abcdef");
        type(change, R.id.et_pwd_again, "abcdeg");
        click(change, R.id.tv_submit);
        awaitToast("两次密码不一致");
        type(change, R.id.et_pwd_again, "abcdef");
        click(change, R.id.tv_submit);
        awaitToast("原密码错误");

        type(change, R.id.et_old_pwd, "123456");
        click(change, R.id.tv_submit);
        awaitToast("修改成功，请重新登录");
        awaitLoggedOutToLogin(change);

        // The old password is now refused and only the new one signs in.
        logIn("13800000001", "123456");
        awaitToast("密码错误");
        logIn("13800000001", "abcdef");
        await(() -> UserInfo.getInstance().isLogin());
    }

    // ---- customer service and poster ----

    @Test
    public void customerServiceShowsTheContactsAndDials() {
        signIn("13800000001");
        Activity kf = open(CustomerServiceActivity.class);
        // Contacts load after opening, so the test waits for the phone before reading the QQ field
        // or clicking.
        await(() -> "4008001234".equals(text(kf, R.id.tv_phone)));
        assertEquals("800012345", text(kf, R.id.tv_qq));
        click(kf, R.id.tv_phone);
        Intent dial = shadowOf(kf).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4008001234", dial.getDataString());
    }

    @Test
    public void posterIsTheUsersOwnAndItsShareReportsThatItCannotHappen() throws Exception {
        signIn("13800000001");
        Activity poster = open(PromotionActivity.class);
        View share = poster.findViewById(R.id.tv_share);
        // Share is clicked again on each poll, because early clicks may come before the poster is
        // ready. The loop ends once the latest toast is the share failure.
        await(() -> {
            share.performClick();
            return "分享失败".equals(ShadowToast.getTextOfLatestToast());
        });
        // The private posterUrl field is read by reflection. The image is fetched through URL and
        // ImageIO, and readQr decodes its QR code from the pixels.
        Field url = PromotionActivity.class.getDeclaredField("posterUrl");
        url.setAccessible(true);
        BufferedImage image = ImageIO.read(new URL((String) url.get(poster)));
        // A scan size equal to the width packs the rows one after another into a single array,
        // starting at offset 0.
        int[] pixels = image.getRGB(0, 0, image.getWidth(), image.getHeight(), null, 0, image.getWidth());
        String link = readQr(image.getWidth(), image.getHeight(), pixels);
        // The link ends with tuijian=1, which matches the signed-in user 1, so the poster is this
        // user's own.
        assertTrue(link, link.endsWith("/M/User/register?tuijian=1"));
    }
}
