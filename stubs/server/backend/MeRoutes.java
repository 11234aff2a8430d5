// Stand-in for the app's backend server: the account screens of the 我的 tab (profile edit, pay and login
// passwords, real-name verification, change of phone), the customer-service contacts and the share poster
// (Userin/editUser, editPayPassword, nameVerify, changePhone, editPassword, Pubout/contatc_kf, get_poster_img).
package backend;

import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Map;

import javax.imageio.ImageIO;

import static backend.Backend.fail;
import static backend.Backend.find;
import static backend.Backend.ok;
import static backend.Backend.str;

public final class MeRoutes {

    private MeRoutes() {
    }

    static void register(Map<String, Backend.Route> routes) {
        routes.put("Userin/editUser", MeRoutes::editUser);
        routes.put("Userin/editPayPassword", MeRoutes::editPayPassword);
        routes.put("Userin/nameVerify", MeRoutes::nameVerify);
        routes.put("Userin/changePhone", MeRoutes::changePhone);
        routes.put("Userin/editPassword", MeRoutes::editPassword);
        routes.put("Pubout/contatc_kf", MeRoutes::contactKf);
        routes.put("Pubout/get_poster_img", MeRoutes::posterImg);
    }

    /** Checks the SMS code unless the config turns SMS codes off ("0"). */
    private static void smsCode(String phone, String code) {
        if (!"0".equals(str(Backend.state().getAsJsonObject("config"), "sms"))) {
            AccountRoutes.checkCode(phone, code);
        }
    }

    /** Nickname and avatar; realname and id_card change only when sent non-empty. */
    private static JsonObject editUser(Request r) {
        JsonObject user = r.user();
        String nickname = r.param("nickname", "");
        if (nickname.isEmpty()) {
            return fail("请输入昵称");
        }
        user.addProperty("nickname", nickname);
        for (String key : new String[]{"headimgurl", "realname", "id_card"}) {
            if (!r.param(key, "").isEmpty()) {
                user.addProperty(key, r.param(key));
            }
        }
        return ok();
    }

    /** type 0: set the pay password with an SMS code; oldpwd and newpwd are the two entries, which must agree. */
    private static JsonObject editPayPassword(Request r) {
        JsonObject user = r.user();
        String pwd = r.param("oldpwd", "");
        if (!pwd.equals(r.param("newpwd", ""))) {
            return fail("两次密码不一致");
        }
        if (!pwd.matches("\\d{6}")) {
            return fail("支付密码为6位数字");
        }
        smsCode(str(user, "phone"), r.param("phone_code"));
        user.addProperty("pay_password", pwd);
        return ok();
    }

    /** bank_name is the card holder's name: it becomes the user's real name. */
    private static JsonObject nameVerify(Request r) {
        JsonObject user = r.user();
        if (!str(user, "realname").isEmpty()) {
            return fail("您已完成实名认证");
        }
        String name = r.param("bank_name", "");
        String idCard = r.param("id_card", "");
        String bankNo = r.param("bank_no", "");
        if (name.isEmpty() || idCard.isEmpty() || bankNo.isEmpty()) {
            return fail("请填写完整信息");
        }
        smsCode(r.param("phone"), r.param("phone_code"));
        user.addProperty("realname", name);
        user.addProperty("id_card", idCard);
        user.addProperty("bank_no", bankNo);
        return ok();
    }

    /** The code is the one sent to the new phone. */
    private static JsonObject changePhone(Request r) {
        JsonObject user = r.user();
        String newPhone = r.param("newphone", "");
        if (!str(user, "phone").equals(r.param("phone"))) {
            return fail("原手机号不正确");
        }
        if (!newPhone.matches("1\\d{10}")) {
            return fail("请输入正确的手机号");
        }
        if (find("users", "phone", newPhone) != null) {
            return fail("该手机号已注册");
        }
        AccountRoutes.checkCode(newPhone, r.param("code"));
        user.addProperty("phone", newPhone);
        return ok();
    }

    private static JsonObject editPassword(Request r) {
        JsonObject user = r.user();
        String newPwd = r.param("newpwd", "");
        if (!str(user, "password").equals(r.param("oldpwd"))) {
            return fail("原密码错误");
        }
        if (!newPwd.equals(r.param("confirmpwd", ""))) {
            return fail("两次密码不一致");
        }
        if (newPwd.length() < 6) {
            return fail("密码不能少于6位");
        }
        user.addProperty("password", newPwd);
        return ok();
    }

    private static JsonObject contactKf(Request r) {
        JsonObject config = Backend.state().getAsJsonObject("config");
        JsonObject data = new JsonObject();
        data.addProperty("kefu_mobile", str(config, "kefu_mobile"));
        data.addProperty("qq", str(config, "qq"));
        return ok(data);
    }

    /**
     * The share poster: a QR code image of the app's invitation page, whose tuijian is the id of the queued
     * order's owner when order_id is sent, else of the caller; shareurl is the image's URL on this server.
     */
    private static JsonObject posterImg(Request r) {
        String link = "http://www.shop-portal.example/M/User/register";
        JsonObject owner = r.optUser();
        String orderId = r.param("order_id", "");
        if (!orderId.isEmpty()) {
            JsonObject order = find("queue_orders", "order_id", orderId);
            if (order == null) {
                return fail("订单不存在");
            }
            owner = find("users", "id", str(order, "user_id"));
            link += "?order_id=" + orderId + "&";
        } else {
            link += "?";
        }
        link += "tuijian=" + str(owner, "id");
        JsonObject data = new JsonObject();
        data.addProperty("shareurl", Backend.storeFile("poster.png", qrPng(link)));
        return ok(data);
    }

    private static byte[] qrPng(String text) {
        try {
            BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
            BufferedImage image = new BufferedImage(matrix.getWidth(), matrix.getHeight(), BufferedImage.TYPE_INT_RGB);
            for (int x = 0; x < matrix.getWidth(); x++) {
                for (int y = 0; y < matrix.getHeight(); y++) {
                    image.setRGB(x, y, matrix.get(x, y) ? 0x000000 : 0xFFFFFF);
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(image, "png", out);
            return out.toByteArray();
        } catch (WriterException | IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
