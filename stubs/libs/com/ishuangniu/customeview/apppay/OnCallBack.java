// Stand-in for the in-house pay-password keypad's callback (com.ishuangniu.customeview), written from the app's callers.
package com.ishuangniu.customeview.apppay;

public interface OnCallBack {
    /** All six digits are in; the app checks them and answers with keypad.setPasswordState(...). */
    void onInputCompleted(CharSequence password, PasswordKeypad keypad);

    /** Called after setPasswordState(true). */
    void onPasswordCorrectly();

    void onCancel();

    void onForgetPassword();
}
