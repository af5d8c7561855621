/*
 * On Android 8.0 (API 26) and later, fixed registers a default-importance notification channel
 * whose name and description come from string resources; on older versions it does nothing, and
 * the objs argument is never read.
 */
package com.yy.pushsvc.adaptor;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import com.yy.pushsvc.R;
import com.yy.pushsvc.util.AppRuntimeUtil;

class FixCreateNotificationIdHandler implements IFixHandler {
	private Context context = null;
	public FixCreateNotificationIdHandler(Context context) {
		this.context = context;
		
	}
	
	@Override
	public void fixed(Object[] objs) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {  
	        
	        CharSequence name = context.getString(R.string.app_notify_channel_name);  
	        String description = context.getString(R.string.app_notify_channel_description);

	        // The channel id is the app key as decimal text, so an app key of 1234 gives the
	        // channel id "1234".
	        String id = String.valueOf(AppRuntimeUtil.getAppKey(context));
	        NotificationChannel mChannel = new NotificationChannel(id, name, NotificationManager.IMPORTANCE_DEFAULT);  
	        mChannel.setDescription(description);  
	        NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(NotificationManager.class);  
	        mNotificationManager.createNotificationChannel(mChannel);  
	    } 
	}

}
