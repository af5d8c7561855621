/*
 * Callback contract for SMS verification: sending a code, looking up the mobile number and
 * checking a code. Each reports through IResult onSuccess or onFail. NativeActivity passes its
 * bizCode as the language argument.
 */
package com.platform.riskcontrol.sdk.core.ui;

import com.platform.riskcontrol.sdk.core.common.IResult;
import com.platform.riskcontrol.sdk.core.model.NativeSmsBaseInfo;
import com.platform.riskcontrol.sdk.core.model.NativeSmsResult;

public interface INativeVerify {


    /**
     * 发送验证码
     */
    void sendSms(NativeSmsBaseInfo riskRequest, String language, IResult<NativeSmsResult> result);

    /**
     * 获取手机号码
     */
    void getMobileNumber(NativeSmsBaseInfo riskRequest, String language, IResult<NativeSmsResult> result);

    /**
     * 验证短信验证码(自己调用)
     */
    void verifySms(NativeSmsBaseInfo riskRequest, String language, String verifyCode, IResult<NativeSmsResult>
            result);

}
