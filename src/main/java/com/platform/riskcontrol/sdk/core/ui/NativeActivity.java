/*
 * Shows a small native dialog for SMS verification. It reads the receiver, bizCode, uid and appid
 * from the intent, builds one NativeSmsBaseInfo, and sends every call through the INativeVerify
 * singleton. A verify result with a non-empty token sends result 0 and finishes. Otherwise
 * onDestroy sends -1 when the activity closes.
 */
package com.platform.riskcontrol.sdk.core.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.ResultReceiver;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.aivacom.tcduiai.R;
import com.platform.riskcontrol.sdk.core.common.IResult;
import com.platform.riskcontrol.sdk.core.common.config.RiskConfigValues.BridgeKeys;
import com.platform.riskcontrol.sdk.core.dimen.DeviceInfo;
import com.platform.riskcontrol.sdk.core.dimen.DimenUtil;
import com.platform.riskcontrol.sdk.core.model.NativeSmsBaseInfo;
import com.platform.riskcontrol.sdk.core.model.NativeSmsResult;

/**
 * 原生短信验证验证页面
 *
 */

public class NativeActivity extends Activity {
    /**
     * Comes from reqStateParam and is passed as the language argument; when null, every button
     * does nothing.
     */
    private String bizCode = "";
    private ResultReceiver resultReceiver;
    /**
     * Cleared only after a success is sent; onDestroy checks it before reporting cancellation.
     */
    private boolean isGiveUp = true;//最终验证结果
    private NativeSmsBaseInfo riskRequest;
    private INativeVerify verifier;

    /**
     * Defaults to 0 when the "yyuid" extra is absent, giving userUid "0".
     */
    private long userId;
    private String appId = "";
    private Button getsmsBtn;
    private Button verifyBtn;
    private TextView mTvMobile;

    private EditText mEtCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setFinishOnTouchOutside(true);
        setContentView(2131427369);
        initViews();
        initData();
    }

    private void initViews() {

        // 设置窗口属性
        WindowManager.LayoutParams param = getWindow().getAttributes();
        // The window is sized to 300 by 200 dp.
        param.width = DimenUtil.dpToPx(this, 300);
        param.height = DimenUtil.dpToPx(this,  200);
        getWindow().setAttributes(param);
        getsmsBtn = (Button) findViewById(R.id.button_getsms);
        verifyBtn = (Button) findViewById(R.id.button_verify);
        mTvMobile = (TextView) findViewById(R.id.mobile_text);
        mEtCode = (EditText) findViewById(R.id.edit_code);
        getsmsBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Both requests start back to back without waiting on each other; each callback
                // handles its own outcome.
                loadMobileNumber();
                sendSms();

            }
        });
        verifyBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                submitVerifyCode();
            }
        });
    }


    private void initData() {

        Intent intent = getIntent();
        if (intent != null) {
            resultReceiver = intent.getParcelableExtra(BridgeKeys.resultReceiverParam);
            bizCode = intent.getStringExtra(BridgeKeys.reqStateParam);
            userId = intent.getLongExtra("yyuid", 0);
            appId = intent.getStringExtra("appid");
        }
        verifier = NativeVerifyImpl.getInstance(getApplicationContext());
        riskRequest = new NativeSmsBaseInfo();
        riskRequest.appId = appId;
        // Fixed request values; only appId, userIp and userUid vary.
        riskRequest.appKey = "1";
        riskRequest.devId = "cademotest";
        riskRequest.language = "CN";
        riskRequest.userIp = DeviceInfo.getIp(getApplicationContext());
        riskRequest.userUid = userId+"";
    }


    private void sendSms() {
        // All four must be non-null, including resultReceiver, or the click is ignored.
        if (verifier == null || riskRequest == null || bizCode == null || resultReceiver == null)
            return;

        verifier.sendSms(riskRequest, bizCode, new IResult<NativeSmsResult>() {
            @Override
            public void onSuccess(NativeSmsResult data) {

                Log.e("NativeVerify","Native:reMsg: "+data.respMsg+"-resCode:"+data.respCode);

            }

            @Override
            public void onFail(int errCode, String errMsg) {
                Log.e("NativeVerify","Native:reMsg: "+errMsg+"-resCode:"+errCode);
            }
        });
    }

    private void loadMobileNumber() {
        if (verifier == null || riskRequest == null || bizCode == null || resultReceiver == null)
            return;

        verifier.getMobileNumber(riskRequest, bizCode, new IResult<NativeSmsResult>() {
            @Override
            public void onSuccess(NativeSmsResult data) {
                if (data != null)
                    Log.e("NativeVerify","Native:reMsg: "+data.respMsg+"-resCode:"+data.respCode);
                // The label is updated only when a number was returned.
                if(data == null || data.mobileNumber == null)
                    return;

                mTvMobile.setText("\u942d\ue15d\u4fca\u5bb8\u832c\u7ca1\u9359\u6226\ufffd\u4f78\u57cc\u951b\ufffd"+data.mobileNumber);
            }

            @Override
            public void onFail(int errCode, String errMsg) {
                Log.e("NativeVerify","Native:reMsg: "+errMsg+"-resCode:"+errCode);

            }
        });
    }


    private void submitVerifyCode() {
        if (verifier == null || riskRequest == null || bizCode == null || resultReceiver == null)
            return;

        // Surrounding whitespace is trimmed from the typed code before it is submitted.
        verifier.verifySms(riskRequest, bizCode,mEtCode.getText().toString().trim(), new IResult<NativeSmsResult>() {
            @Override
            public void onSuccess(NativeSmsResult data) {
                Bundle bundle = new Bundle();

                if(data != null && data.verifyToken != null )
                    bundle.putString(BridgeKeys.verifyCodeParam, data.verifyToken);

                // A null result or an empty token only records a message and logs it; nothing is
                // sent and the dialog stays open for another try.
                if (data == null || data.verifyToken == null || data.verifyToken.equals("")) {
                    bundle.putString("webcallback", "\u947e\u5cf0\u5f47verifycode\u6d93\u8679\u2516");

                    Log.e("NativeVerify","\u947e\u5cf0\u5f47verifycode\u6d93\u8679\u2516,verifyCallback:"+(data == null ? null : data.verifyToken));
                } else {
                    bundle.putString("webcallback", "\u6960\u5c83\u7609\u95ab\u6c33\u7e43");
                    isGiveUp = false;
                    // The success Bundle carries the token under verifyCodeParam plus a
                    // webcallback text.
                    resultReceiver.send(0, bundle);

                    Log.e("NativeVerify","\u6960\u5c83\u7609\u95ab\u6c33\u7e43,verifyCallback:"+data.verifyToken);
                    Toast.makeText(getApplicationContext(),"\u6960\u5c83\u7609\u95ab\u6c33\u7e43",Toast.LENGTH_SHORT).show();
                    finish();
                }

            }

            @Override
            public void onFail(int errCode, String errMsg) {
                Log.e("NativeVerify","Native:reMsg: "+errMsg+"-resCode:"+errCode);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancellation sends -1 with an empty "verifycode" and a webcallback text.
        if (isGiveUp && resultReceiver != null) {
            //放弃验证
            Bundle bundle = new Bundle();
            bundle.putString("verifycode", "");
            bundle.putString("webcallback", "\u9422\u3126\u57db\u9359\u6828\u79f7");
            resultReceiver.send(-1, bundle);
        }
    }
}
