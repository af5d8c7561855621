/*
 * Registers the app with OPPO push through the HeyTap PushManager when the brand is OPPO and both
 * app key and secret are configured. init adds this registrar to the listener as channel "OPPO".
 * register remembers the context for getContext, checks isSupport, then passes the credentials and
 * a PushOppoRegisterCallBack to PushManager.register and reports the event. Exceptions at either
 * level are logged and the method returns false.
 */
package com.yy.pushsvc.register;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import com.heytap.mcssdk.PushManager;
import com.yy.pushsvc.core.log.PushLog;
import com.yy.pushsvc.services.report.PushReporter;
import com.yy.pushsvc.thirdparty.PushOppoRegisterCallBack;
import com.yy.pushsvc.util.AppRuntimeUtil;
import com.yy.pushsvc.util.StringUtil;

public class RegisterOppo implements IRegister {

    private static final String TAG = "RegisterOppo";
    private static RegisterOppo instance = null;

    /**
     * Overwritten on every register call, even unsupported ones; null until register first runs.
     */
    private Context mContext;

    /**
     * 获取单实例
     */
    public static RegisterOppo getInstance() {
        if (null == instance) {
            synchronized (RegisterOppo.class) {
                if (null == instance){
                    instance = new RegisterOppo();
                }
            }
        }
        return instance;
    }

    public Context getContext(){
        return mContext;
    }

    @Override
    public void init(IAddChannelLister addChannelLister) {
        String strChannel = "OPPO";
        addChannelLister.addChannel(strChannel, this);
    }

    @Override
    public boolean register(Context context, Object... Args) {
        mContext = context;
        boolean regist = false;
        try{
            PushLog.inst().log("RegisterOppo- register, begin");
            if (!isSupport(context)) {
                PushLog.inst().log("RegisterOppo- register, unSupport");
                return false;
            }

            // The inner catch logs SDK or report failures separately from the outer one, which
            // catches anything escaping the support check, such as an Error, since isSupport only
            // catches Exception.
            try {
                PushManager.getInstance().register(context,
                        AppRuntimeUtil.getOpushAppkey(context),
                        AppRuntimeUtil.getOpushAppSecret(context),
                        new PushOppoRegisterCallBack());
                PushReporter.getInstance().reportNotificationEventToHiido("RegisterOppo");
                // True only means the SDK register call and the report returned without throwing.
                regist = true;
            } catch (Throwable t) {
                PushLog.inst().log("RegisterOppo- register, failed:"  + t);
            }
        } catch (Throwable t){
            PushLog.inst().log("RegisterOppo- register, erro="  + t);
        }
        return regist;
    }

    @Override
    public boolean isSupport(Context context) {
        try{
            String appKey = AppRuntimeUtil.getOpushAppkey(context);
            String appSecret = AppRuntimeUtil.getOpushAppSecret(context);

            // BRAND is compared ignoring case, so "oppo" and "OPPO" both pass; a null BRAND throws
            // and is caught below as false.
            boolean support = Build.BRAND.equalsIgnoreCase("OPPO") &&
                              !StringUtil.isNullOrEmpty(appKey) &&
                              !StringUtil.isNullOrEmpty(appSecret);

            // The secret itself is not logged, only whether it is set.
            PushLog.inst().log("RegisterOppo.isSupportOpush:"+support + ",appKey:" + appKey + ",appSecret set:" + !StringUtil.isNullOrEmpty(appSecret) );
            return support;

        } catch (Exception e){
            PushLog.inst().log("RegisterOppo.isSupportOpush exception:"+ Log.getStackTraceString(e));
            return false;
        }

    }


}
