/*
 * Robolectric tests that drive the login screen by typing a phone and password and clicking the
 * login button. They then check the outcome through the UserInfo singleton, toasts, dialogs and
 * the activity the screen starts. The typeIn helper serves the first three tests. The others sign
 * in through AppTest's signIn helper and check that the session is stored in preferences and
 * attached to later server requests.
 */
package com.lorrito.huatuan.core.ui.login;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.lorrito.huatuan.AppTest;
import com.lorrito.huatuan.R;
import com.lorrito.huatuan.base.http.BaseObjSubscriber;
import com.lorrito.huatuan.core.bean.userout.UserInfoBean;
import com.lorrito.huatuan.core.http.server.UserOutServer;
import com.lorrito.huatuan.core.oldbean.UserInfo;
import com.lorrito.huatuan.core.ui.MainActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.atomic.AtomicReference;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LoginTest extends AppTest {

    /**
     * Each call launches a fresh LoginActivity and fills both fields before clicking, so the click
     * handler reads the typed values. The activity is returned so callers can inspect what it
     * started and whether it is finishing.
     */
    private LoginActivity typeIn(String phone, String password) {
        LoginActivity login = launch(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        ((TextView) login.findViewById(R.id.et_phone)).setText(phone);
        ((TextView) login.findViewById(R.id.et_password)).setText(password);
        click(login, R.id.btn_login);
        return login;
    }

    @Test
    public void rightPasswordSignsInAndOpensTheMainScreen() {
        LoginActivity login = typeIn("13800000003", "123456");
        // The sign-in completes after the click returns, so the assertions below wait for it;
        // checked at once they would see the signed-out state.
        await(() -> UserInfo.getInstance().isLogin());
        assertEquals("3", UserInfo.getInstance().getUserId());
        assertEquals("1", UserInfo.getInstance().getShopStatus());
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertTrue(login.isFinishing());
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() {
        typeIn("13800000003", "000000");
        awaitToast("密码错误");
        assertFalse(UserInfo.getInstance().isLogin());
    }

    @Test
    public void emptyPhoneIsRefusedWithoutARequest() {
        typeIn("", "123456");
        awaitToast("请输入手机号");
        // The test takes the absence of any dialog as the sign that no request was started for the
        // empty phone.
        assertNull(ShadowDialog.getLatestDialog());
        assertFalse(UserInfo.getInstance().isLogin());
    }

    @Test
    public void theUserStaysSignedInUntilLogout() {
        signIn("13800000002");
        // Reading the "user_info" preferences file shows that signing in persists the user id, not
        // only the in-memory singleton.
        String stored = RuntimeEnvironment.getApplication().getSharedPreferences("user_info", Context.MODE_PRIVATE).getString("user_id", "");
        assertEquals("2", stored);
        UserInfo.getInstance().logout();
        assertFalse(UserInfo.getInstance().isLogin());
    }

    private String indexAnswer() {
        // Null means no answer yet. The subscriber sets the phone on success or the message on
        // failure, and await polls until either has happened.
        AtomicReference<String> answer = new AtomicReference<>();
        UserOutServer.Builder.getServer().index()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObjSubscriber<UserInfoBean>() {
                    @Override
                    public void handleSuccess(UserInfoBean bean) {
                        answer.set(bean.getPhone());
                    }

                    @Override
                    public void handleFail(String msg) {
                        // The base failure handling runs before the message is recorded;
                        // requestsCarryTheSignedInUser then expects a toast with the same text.
                        super.handleFail(msg);
                        answer.set(msg);
                    }
                });
        await(() -> answer.get() != null);
        return answer.get();
    }

    @Test
    public void requestsCarryTheSignedInUser() {
        // The same index call fails with the sign-in message while signed out and answers user 1's
        // phone after signIn, so the request must carry the session.
        assertEquals("请先登录", indexAnswer());
        awaitToast("请先登录");
        signIn("13800000001");
        assertEquals("13800000001", indexAnswer());
    }
}
