package com.lorrito.huatuan.core.oldbean.me;

/**
 * The fees of the QR codes and of joining as a shop (Pubout/get_pay_fee).
 */
public class OpenQrCodeBean {
    private String shop_qrcode_fee;
    private String user_qrcode_fee;
    private String shop_join_fee;

    public String getShop_qrcode_fee() {
        return shop_qrcode_fee;
    }

    public String getUser_qrcode_fee() {
        return user_qrcode_fee;
    }

    public String getShop_join_fee() {
        return shop_join_fee;
    }
}
