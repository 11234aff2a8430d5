// Stand-in for the Alipay SDK's PayTask (not served here): a payment service that cannot be had here, so no
// payment is ever made. payV2 answers resultStatus "4000" (the payment failed); only a test may set another
// answer through resultStatus.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    /** The answer to every payment: "4000", not paid. */
    public static String resultStatus = "4000";

    public PayTask(Activity activity) {
    }

    /** Blocks like the real call; run it off the main thread. */
    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", resultStatus);
        result.put("memo", "9000".equals(resultStatus) ? "" : "本机无法使用支付宝支付");
        return result;
    }
}
