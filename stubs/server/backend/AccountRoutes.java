// Stand-in for the app's backend server: sign-in, the signed-in user's profile, the public config,
// SMS codes and file uploads (Userin/login, Userout/index, Pubout/pubout, get_phone_code, uploads).
package backend;

import com.google.gson.JsonObject;

import java.util.Map;
import java.util.Random;

import static backend.Backend.fail;
import static backend.Backend.find;
import static backend.Backend.ok;
import static backend.Backend.str;

public final class AccountRoutes {
    private static final Random RANDOM = new Random();

    private AccountRoutes() {
    }

    static void register(Map<String, Backend.Route> routes) {
        routes.put("Userin/login", AccountRoutes::login);
        routes.put("Userout/index", AccountRoutes::index);
        routes.put("Pubout/pubout", AccountRoutes::pubout);
        routes.put("Pubout/get_phone_code", AccountRoutes::phoneCode);
        routes.put("Pubout/uploads", AccountRoutes::upload);
    }

    private static JsonObject login(Request r) {
        String phone = r.param("phone", "");
        String password = r.param("password", "");
        if (phone.isEmpty() || password.isEmpty()) {
            return fail("请输入手机号和密码");
        }
        JsonObject user = find("users", "phone", phone);
        if (user == null) {
            return fail("该手机号未注册");
        }
        if (!password.equals(str(user, "password"))) {
            return fail("密码错误");
        }
        JsonObject data = base(user);
        data.addProperty("sms", str(Backend.state().getAsJsonObject("config"), "sms"));
        return ok(data);
    }

    private static JsonObject index(Request r) {
        JsonObject user = r.user();
        JsonObject data = base(user);
        for (String key : new String[]{"money", "share_award", "paidui_award", "llpay_status", "id_card", "bank_no"}) {
            data.addProperty(key, str(user, key));
        }
        JsonObject leader = find("users", "id", str(user, "first_leader"));
        data.addProperty("first_leader_name", str(leader, "nickname"));
        data.addProperty("first_leader_phone", str(leader, "phone"));
        JsonObject shop = find("shops", "user_id", str(user, "id"));
        if (shop != null) {
            JsonObject shopinfo = new JsonObject();
            shopinfo.addProperty("id", str(shop, "id"));
            shopinfo.addProperty("shop_name", str(shop, "shop_name"));
            data.add("shopinfo", shopinfo);
        }
        return ok(data);
    }

    /** The fields that login and Userout/index both answer. */
    private static JsonObject base(JsonObject user) {
        JsonObject data = new JsonObject();
        data.addProperty("user_id", str(user, "id"));
        for (String key : new String[]{"phone", "nickname", "headimgurl", "level", "is_agent", "is_shop", "realname"}) {
            data.addProperty(key, str(user, key));
        }
        data.addProperty("is_paypwd", str(user, "pay_password").isEmpty() ? 0 : 1);
        return data;
    }

    private static JsonObject pubout(Request r) {
        JsonObject config = Backend.state().getAsJsonObject("config");
        JsonObject data = new JsonObject();
        for (String key : new String[]{"kefu_mobile", "qq", "sms"}) {
            data.addProperty(key, str(config, key));
        }
        return ok(data);
    }

    private static JsonObject phoneCode(Request r) {
        String phone = r.param("phone", "");
        if (!phone.matches("1\\d{10}")) {
            return fail("请输入正确的手机号");
        }
        JsonObject sent = new JsonObject();
        sent.addProperty("code", String.valueOf(100000 + RANDOM.nextInt(900000)));
        sent.addProperty("time", Backend.now());
        Backend.state().getAsJsonObject("sms_codes").add(phone, sent);
        return ok();
    }

    /**
     * For the routes that take an SMS code: answers code 0 unless `code` is the one last sent to
     * `phone` within ten minutes; a code that passes is used up.
     */
    public static void checkCode(String phone, String code) {
        JsonObject codes = Backend.state().getAsJsonObject("sms_codes");
        JsonObject sent = phone == null ? null : codes.getAsJsonObject(phone);
        if (sent == null || code == null || !code.equals(str(sent, "code"))) {
            throw new Backend.Failure("验证码错误");
        }
        if (Backend.now() - sent.get("time").getAsLong() > 600) {
            throw new Backend.Failure("验证码已过期，请重新获取");
        }
        codes.remove(phone);
    }

    private static JsonObject upload(Request r) {
        r.user();
        Request.Upload file = r.file(r.param("handlename", ""));
        if (file == null) {
            file = r.anyFile();
        }
        if (file == null || file.data.length == 0) {
            return fail("请选择要上传的图片");
        }
        return ok(Backend.storeFile(file.fileName, file.data));
    }
}
