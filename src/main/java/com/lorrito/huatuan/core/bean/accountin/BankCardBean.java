package com.lorrito.huatuan.core.bean.accountin;

import java.io.Serializable;

/**
 * A bank card of the user (Accountout/bankList). Serializable: BankCardsActivity hands the picked card back
 * in the result Intent's "data" extra. cart_no (sic) is the card number.
 */
public class BankCardBean implements Serializable {
    private String id;
    private String bank_name;
    private String cart_no;

    public String getId() {
        return id;
    }

    public String getBank_name() {
        return bank_name;
    }

    public String getCart_no() {
        return cart_no;
    }
}
