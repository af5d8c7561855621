/*
 * Local service that, when offline fetching is enabled, binds to FetchOutlineMsgService and
 * registers a callback through which that service returns unread messages. onStartCommand starts
 * the bind on a pool thread. onServiceConnected passes unreadCallback to the remote interface. The
 * remote side then pushes JSON arrays back, which are parsed off the binder thread and handed to
 * NotificationDispatcher. It can also ask whether the app is in the foreground. onDestroy undoes
 * the binding.
 */
package com.yy.pushsvc.services.outline;

import android.app.ActivityManager;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;

import com.yy.pushsvc.core.AppInfo;
import com.yy.pushsvc.core.executor.PushThreadPool;
import com.yy.pushsvc.core.log.PushLog;
import com.yy.pushsvc.model.NotificationDispatcher;
import com.yy.pushsvc.services.outline.aidl.IPushSvcInterface;
import com.yy.pushsvc.services.outline.aidl.IPushUnreadCallback;
import com.yy.pushsvc.util.AppStateTracker;

import org.json.JSONArray;

public  class FetchOutlineMsgLocalService extends Service {
    private static final String TAG = "FetchOutlineMsgLocalService";
    /**
     * Set when the remote service connects and cleared when it disconnects; null until then.
     */
    IPushSvcInterface pushSvcInterface;

    IPushUnreadCallback.Stub unreadCallback = new IPushUnreadCallback.Stub() {
        @Override
        public void callback(final String jsonString) throws RemoteException {
            // Parsing and dispatch run on the push thread pool so the remote caller's binder
            // thread returns immediately.
            PushThreadPool.getPool().execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        PushLog.inst().log(TAG, "callback " + jsonString);
                        // Empty or null strings and empty arrays are ignored; malformed JSON
                        // throws inside the try and is only logged.
                        if (!TextUtils.isEmpty(jsonString)) {
                            JSONArray jsonArray = new JSONArray(jsonString);
                            if (jsonArray.length() > 0) {
                                NotificationDispatcher.dispacthUnreadMsg(getBaseContext(),"quic",jsonArray);
                            }
                        }
                    } catch (Throwable t) {
                        PushLog.inst().log(TAG, "IPushUnreadCallback parse JsonFailed!" + Log.getStackTraceString(t));
                    }
                }
            });
        }

        @Override
        public boolean isActivityFrontGround() throws RemoteException {

            // Lets the remote service ask whether the app is currently in the foreground.
            return  !AppStateTracker.isAppOnBackground();
        }
    };

    ServiceConnection conn = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            try{
                pushSvcInterface = IPushSvcInterface.Stub.asInterface(service);
                // Registering the callback is the only call made on the remote interface; if it
                // fails, no unread messages will be delivered.
                pushSvcInterface.setDispacthUnreadMsg(unreadCallback);
            }catch (Throwable t){
                PushLog.inst().log(TAG, " setDispacthUnreadMsg failed!!" +Log.getStackTraceString(t));

            }

        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            try {
                pushSvcInterface = null;
            } catch (Throwable e) {
                PushLog.inst().log(TAG, "onServiceDisconnected//Throwable= " + e);
            }

        }
    };

    @Override
    public IBinder onBind(Intent intent) {

        // Returns null, so clients cannot bind to this service; it works only through
        // startService.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

       // Every start re-reads the option; when it is off, the service starts but binds nothing.
       if(AppInfo.instance().getOptConfig().optEnableOutline){
           // 开启离线拉取时，绑定拉取离线消息的服务
           final Intent i = new Intent(this,FetchOutlineMsgService.class);
           // Tells the fetch service whether to use the test host, which CronetUtils turns into
           // push-link-test.
           i.putExtra("isTestEvn", AppInfo.instance().getOptConfig().optTestModle);
           PushThreadPool.getPool().execute(new Runnable() {
               @Override
               public void run() {
                   // The bind proceeds only if the system lists this service as running, checked
                   // on the pool thread after onStartCommand has returned.
                   if (isServiceRunning(FetchOutlineMsgLocalService.class)) {
                       bindService(i, conn, Service.BIND_AUTO_CREATE);
                   }
               }
           });
       }

        return super.onStartCommand(intent, flags, startId);

    }

    @Override
    public void onDestroy() {
        try{
            // If no bind happened, unbindService throws and the exception is only logged.
            unbindService(conn);
        }catch (Throwable t){
            PushLog.inst().log(TAG, "unbindService//Throwable= " + t);
        }

    }

    private boolean isServiceRunning(Class clz) {
        ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        // Matches by fully qualified class name against every running service the system reports.
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (service.service.getClassName().equals(clz.getName())) {
                return true;
            }
        }
        return false;
    }



}
