/*
 * Declares the Retrofit calls for account actions: login by phone or openid, registration,
 * password and pay-password changes, profile edits, withdrawal, identity checks, sign-in, phone
 * change and order sharing. Every call except signIn() is form-encoded, with each @Field name used
 * as a key in the body; signIn() posts an empty body. Most calls are typed BaseObjResult<Object>,
 * so their payload is not mapped to a bean. login, wxLogin and bindOpenid all parse into
 * LoginResultBean. Builder.getServer() supplies the implementation using the "Userin/" segment.
 */
package com.lorrito.huatuan.core.http.server;

import com.lorrito.huatuan.base.httpbean.BaseObjResult;
import com.lorrito.huatuan.core.bean.userin.LoginResultBean;
import com.lorrito.huatuan.core.http.HttpUtils;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface UserinServer {

    /**
     * Retrofit URL-encodes field values, so symbols in the phone or password are escaped in the
     * form body.
     */
    @FormUrlEncoded
    @POST("login")
    Observable<BaseObjResult<LoginResultBean>> login(@Field("phone") String phone, @Field("password") String password);

    /**
     * password1 and password2 are sent exactly as given; this call compares nothing and only sends
     * both.
     */
    @FormUrlEncoded
    @POST("findPassword")
    Observable<BaseObjResult<Object>> findPassword(@Field("phone") String phone, @Field("password1") String password1,
                                                     @Field("password2") String password2, @Field("phone_code") String phone_code);

    @FormUrlEncoded
    @POST("register")
    Observable<BaseObjResult<Object>> register(@Field("phone") String phone, @Field("password") String password, @Field("repassword") String repassword
            ,@Field("phone_code") String phone_code, @Field("tuijian") String tuijian);

    @FormUrlEncoded
    @POST("editPassword")
    Observable<BaseObjResult<Object>> editPassword(@Field("oldpwd") String oldpwd, @Field("newpwd") String newpwd, @Field("confirmpwd") String confirmpwd);

    @FormUrlEncoded
    @POST("editPayPassword")
    Observable<BaseObjResult<Object>> editPayPassword(@Field("oldpwd") String oldpwd, @Field("newpwd") String newpwd, @Field("phone_code") String phone_code
            , @Field("type") String type);


    /**
     * All four profile fields go in one request. Passing null for a field omits it from the body,
     * for the same reason.
     */
    @FormUrlEncoded
    @POST("editUser")
    Observable<BaseObjResult<Object>> editUser(@Field("nickname") String nickname, @Field("realname") String realname, @Field("id_card") String id_card, @Field("headimgurl") String headimgurl);

    /**
     * Function: 提现
     * Input:将你的数据放在在form中 {@link FormBody}
     * Output:返回数据在 返回body中
     */
    @FormUrlEncoded
    @POST("moneyOut")
    Observable<BaseObjResult<Object>> moneyOut(@Field("type") String type, @Field("bank_id") String bank_id, @Field("pass_word") String pass_word, @Field("tx_money") String tx_money);




    /**
     * Function: 身份证号和银行卡号验证
     * Input:将你的数据放在在form中 {@link FormBody}
     * Output:返回数据在 返回body中
     */
     @FormUrlEncoded
     @POST("nameVerify")
    Observable<BaseObjResult<Object>> nameVerify(@Field("phone_code") String phone_code,@Field("id_card") String id_card,@Field("bank_name") String bank_name,@Field("phone") String phone,@Field("bank_no") String bank_no);


    /**
     * Function: 签到
     */
    @POST("signIn")
    Observable<BaseObjResult<Object>> signIn();


    /**
     * Looks a user up by openid alone and parses the reply as the same LoginResultBean that
     * login() returns.
     */
    @FormUrlEncoded
    @POST("userByOpenid")
    Observable<BaseObjResult<LoginResultBean>> wxLogin(@Field("openid") String openid);


    /**
     * Sends phone, openid, nickname and headimgurl together and also returns a LoginResultBean.
     */
    @FormUrlEncoded
    @POST("bindOpenid")
    Observable<BaseObjResult<LoginResultBean>> bindOpenid(@Field("phone") String phone
            , @Field("openid") String openid
            , @Field("nickname") String nickname
            , @Field("headimgurl") String headimgurl);
    /**
     * Function: 更换手机号
     */
    @FormUrlEncoded
    @POST("changePhone")
    Observable<BaseObjResult<Object>> changePhone(@Field("phone") String phone
            , @Field("newphone") String newphone
            , @Field("code") String code);


    @FormUrlEncoded
    @POST("share_order_pdapi")
    Observable<BaseObjResult<Object>> shareOrderPdapi(@Field("order_id") String order_id);

    class Builder {
        public static UserinServer getServer() {
            // Gets the implementation from HttpUtils.getInstance() with the "Userin/" segment.
            return HttpUtils.getInstance().getServer(UserinServer.class, "Userin/");
        }
    }



}
