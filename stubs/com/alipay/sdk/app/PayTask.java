// Stand-in for the Alipay SDK (com.alipay.sdk.app, not served): no Alipay client or payment server
// is here, so every payment comes back unpaid (resultStatus 4000, payment failed).
package com.alipay.sdk.app;

import android.app.Activity;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private final Activity activity;

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Log.i("PayTask", "payV2: unpaid");
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "4000");
        result.put("result", "");
        result.put("memo", "payment failed");
        return result;
    }
}
