/*
 * Displays stored push notifications over the lock screen as swipeable cards, with a live clock
 * and date. startMyself passes the LockInfo list as an intent extra. onCreate configures the
 * window to show when locked in immersive mode, builds the page views through ViewBuilder, and
 * calls initView to wire the ViewPager, page indicator and close button. It then reports each
 * entry as shown. A receiver for the per-minute time tick keeps the clock current from initView
 * until onDestroy unregisters it.
 */
package com.yy.pushsvc.locknotification;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.KeyguardManager;
import android.app.WallpaperManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.aivacom.tcduiai.R;
import com.yy.hiidostatis.defs.obj.Property;
import com.yy.pushsvc.LockInfo;
import com.yy.pushsvc.bridge.YYPushMsgDispacher;
import com.yy.pushsvc.core.log.PushLog;
import com.yy.pushsvc.services.report.PushReporter;
import com.yy.pushsvc.template.NoficationBar;
import com.yy.pushsvc.util.RomUtils;
import com.yy.pushsvc.util.ScreenUtil;
import com.yy.pushsvc.widget.PushGalleryIndicator;
import com.yy.pushsvc.widget.ZoomOutPagerTransformer;

import java.util.ArrayList;
import java.util.List;

import tv.athena.util.TimeUtils;

public class LockActivity extends Activity {

	private static final String TAG = "LockActivity";

	private static final String INTENT_ENTITY = "INTENT_ENTITY";
	/**
	 * Registered in initView and cleared in onDestroy. It stays null if setup failed before
	 * initView, which onDestroy checks for.
	 */
	private SystemTimeChangedReceiver receiver;
	private PushGalleryIndicator mPagerNavigation;
	private TextView mTimeTv;
	private TextView mYearTv;
	private ArrayList<LockInfo> entity;
	private static final int ITEM_MARGIN = 20;
	private ViewPagerAdapter pagerAdapter;
	private ViewPager viewpager;
	/**
	 * Prebuilt page views returned by ViewBuilder; the pager adapter, the indicator width and the
	 * page listener all read this list.
	 */
	private List<View> views;

	/**
	 * A null list starts nothing. The list travels as a Serializable extra, so LockInfo must be
	 * Serializable, and NEW_TASK is required because the caller may not be an activity.
	 */
	public static void startMyself(Context context,ArrayList<LockInfo> entity) {
		if(entity==null){
			return;
		}
		PushLog.inst().log("LockActivity,startActivity()");
		Intent intent = new Intent(context, LockActivity.class);
		intent.putExtra(INTENT_ENTITY, entity);
		intent.addCategory(Intent.CATEGORY_DEFAULT);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState ) {
		// Any exception during setup, such as a missing extra, is logged and finishes the
		// activity.
		try {
			PushLog.inst().log("LockActivity,onCreate()");
			setImmersiveSticky();//设置沉浸式效果
			setStatusBarColor();//设置沉浸式状态栏的颜色
			hideNavigation();//隐藏底部导航栏
			setLockShow();
			setBlurBackground();
			super.onCreate(savedInstanceState);
			setContentView(R.layout.lock_notification_view_pager);
			Intent intent = getIntent();
			// Unchecked cast: the extra must hold the ArrayList put by startMyself.
			entity = (ArrayList<com.yy.pushsvc.LockInfo>) intent.getSerializableExtra(INTENT_ENTITY);
			PushLog.inst().log("LockActivity,entitySize="+entity.size());
			NoficationBar noficationBar = new NoficationBar();
			boolean darkNotificationBar = noficationBar.isDarkNotificationBar(this);
			ViewBuilder viewBuilder = new ViewBuilder();
			views = viewBuilder.getNotificationView(this, entity, darkNotificationBar);
			if (views == null || views.size()==0) {
				finish();
			}
			initView();
			// Every stored entry is reported as shown once the pager is set up, whatever number of
			// views was built.
			for(LockInfo item:entity){
				reportShow(item.msgId,item.payload,item.pushId+"",item.channelType);
			}
		} catch (Throwable e) {
			finish();
			PushLog.inst().log("LockActivity,onCreate(),erro="+e.toString());
		}
	}

	private void setLockShow() {
		// FLAG_SHOW_WHEN_LOCKED lets the window appear above the keyguard. API 27 and later also
		// call setShowWhenLocked, and on Xiaomi below O the keyguard is additionally dismissed.
		Window window = getWindow();
		window.addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
		if (RomUtils.isXiaomi() && Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
			window.addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
		}
		if (Build.VERSION.SDK_INT >= 27) {
			setShowWhenLocked(true);
		}
	}

	public void setImmersiveSticky() {

		// Lays content out behind the status and navigation bars, and IMMERSIVE_STICKY lets bars
		// that were swiped in hide again on their own.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
				WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		if (Build.VERSION.SDK_INT >= 19) {
			this.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
					View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
					View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
					View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
		}
	}


	private void hideNavigation(){
		WindowManager.LayoutParams params = getWindow().getAttributes();
		// Sets the visibility through the window's layout params rather than the decor view,
		// hiding the navigation bar in immersive mode.
		params.systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION |
				View.SYSTEM_UI_FLAG_IMMERSIVE;
		getWindow().setAttributes(params);
	}

	private void setStatusBarColor() {
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
		// Clears the translucent-status flag set by setImmersiveSticky and, on M and later, draws
		// a transparent status bar instead.
		getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			getWindow().setStatusBarColor(Color.TRANSPARENT);
		}
	}

	// falls back to the default background when the wallpaper can't be read
	@SuppressLint("CheckResult")
	private void setBlurBackground(){
		try {
			Window window = getWindow();
			int permission = ContextCompat.checkSelfPermission(this, android.Manifest.permission.READ_EXTERNAL_STORAGE);
			// The wallpaper is read only when storage permission is granted, and only its absence
			// changes the background; a non-null wallpaper is not applied here.
			if (permission == PackageManager.PERMISSION_GRANTED) {
				WallpaperManager wallpaperManager = WallpaperManager.getInstance(LockActivity.this);
				Drawable wallpaper = wallpaperManager.getDrawable();
				if (wallpaper == null) {
					PushLog.inst().log("LockActivity,wallpaper==null");
					window.setBackgroundDrawableResource(R.drawable.lock_pager_bg);
				}
			}
		}catch (Exception e){
			PushLog.inst().log("LockActivity,checkSelfPermission error:"+e);
		}
	}

	class SystemTimeChangedReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			// ACTION_TIME_TICK arrives once a minute and can only be received by a receiver
			// registered in code, as initView does.
			if (intent.getAction().equals(Intent.ACTION_TIME_TICK)) {
				setCurTime();
			}
		}
	}

	private void initView() {
		viewpager = findViewById(R.id.ll_lock_pager_viewpager);
		mPagerNavigation = findViewById(R.id.tv_lock_pager_navigation);
		mTimeTv = findViewById(R.id.tv_lock_pager_time);
		mYearTv = findViewById(R.id.tv_lock_pager_year);

		IntentFilter filter = new IntentFilter(); // 时间改变广播
		filter.addAction(Intent.ACTION_TIME_TICK);
		receiver = new SystemTimeChangedReceiver();
		registerReceiver(receiver, filter);
		setCurTime();

		findViewById(R.id.ll_lock_pager_close).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				KeyguardManager keyguardManager = (KeyguardManager) getSystemService(KEYGUARD_SERVICE);
				// Keyguard dismissal is requested only on O and later, not on Oppo, and only while
				// the keyguard is locked. The activity finishes in every case.
				if (keyguardManager != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !RomUtils.isOppo() && LockActivity.this.isKeyguardLocked()) {
					keyguardManager.requestDismissKeyguard(LockActivity.this, null);
				}
				finish();
			}
		});

		// Splits a 140dp bar across the pages; for example, 3 pages give each about 46dp worth of
		// pixels, truncated to int.
		int indicatorWidth = (int) (ScreenUtil.dpToPx(140)/views.size());
		mPagerNavigation.setIndicatorWidth(indicatorWidth);
		// With a single page the indicator is hidden but keeps its layout space.
		if(views.size()<=1){
			mPagerNavigation.setVisibility(View.INVISIBLE);
		}
		pagerAdapter = new ViewPagerAdapter();
		viewpager.setAdapter(pagerAdapter);
		viewpager.setPageMargin(ScreenUtil.dpToPx(ITEM_MARGIN));
		// Keeps up to three pages on each side of the current one attached, so the prebuilt views
		// are rarely removed and re-added.
		viewpager.setOffscreenPageLimit(3);
		viewpager.setPageTransformer(true, new ZoomOutPagerTransformer(0.8f));
		viewpager.addOnPageChangeListener(mOnPageChangeListener);

	}

	private ViewPager.OnPageChangeListener mOnPageChangeListener = new ViewPager.OnPageChangeListener() {
		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			// Moves the indicator by one width per page plus the scroll fraction: width 100px,
			// position 1 and offset 0.5 give 150px. position is always below views.size(), so the
			// modulo leaves it unchanged.
			float translationX = (position % views.size()) * mPagerNavigation.getIndicatorWidth() + positionOffset * mPagerNavigation.getIndicatorWidth();
			mPagerNavigation.setIndicatorTranslationX(translationX);
		}

		@Override
		public void onPageSelected(int position) {
		}

		@Override
		public void onPageScrollStateChanged(int state) {
		}
	};

	private void setCurTime() {

		int hour = TimeUtils.getHour(System.currentTimeMillis());
		int min = TimeUtils.getMinute(System.currentTimeMillis());
		// Only minutes are zero-padded, so 9:05 shows as "9:05" and hours are never padded.
		if (min < 10) {
			mTimeTv.setText(hour+":"+0+min);
		} else{
			mTimeTv.setText(hour+":"+min);
		}
		mYearTv.setText(TimeUtils.formatDate(System.currentTimeMillis(),"year.mon.day"));
	}

	@RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
	private boolean isKeyguardLocked() {
		KeyguardManager keyguardManager = (KeyguardManager) getSystemService(KEYGUARD_SERVICE);
		if (keyguardManager != null) {
			return keyguardManager.isKeyguardLocked();
		}
		// Without a keyguard service, the device counts as unlocked.
		return false;
	}

	@Override
	protected void onPause() {
		super.onPause();
		PushLog.inst().log("LockActivity,onPause");
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		PushLog.inst().log("LockActivity,onDestroy");
		if (receiver != null) {
			unregisterReceiver(receiver);
			receiver = null;
		}
	}

	/**
	 * Pages are the prebuilt views themselves and each view is its own key, so isViewFromObject is
	 * an identity check.
	 */
	class ViewPagerAdapter extends PagerAdapter {
		@Override
		public int getCount() {
			return views != null ? views.size() : 0;
		}

		@Override
		public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
			return view == o;
		}

		@NonNull
		@Override
		public Object instantiateItem(@NonNull ViewGroup container, int position) {
			container.addView(views.get(position));
			return views.get(position);
		}

		@Override
		public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
			container.removeView(views.get(position));
		}
	}

	private void reportShow(long msgId, String payload,String pushId,String channelType){
		try{
			// pushId arrives as text and is parsed back with Long.valueOf. The payload is
			// re-encoded with the platform default charset before it is handed to the dispatcher.
			YYPushMsgDispacher.getInstance().onNotificationArrived(msgId,Long.valueOf(pushId),payload.getBytes(),channelType,this.getApplicationContext(),2);
			Property pro = new Property();
			pro.putString("msgid", String.valueOf(msgId));
			pro.putString("pushid", String.valueOf(pushId));
			// Also reports a PushLockNotificationShow event carrying the msgid and pushid; a
			// failure in either step is only logged.
			PushReporter.getInstance().reportNotificationEventToHiido("PushLockNotificationShow",channelType,pro);
		}catch (Throwable e){
			PushLog.inst().log("LockActivity,reportShow,erro"+e);
		}
	}
}
