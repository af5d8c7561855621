/*
 * Shows a short-lived activity that wakes the screen and asks the system to dismiss the keyguard,
 * then closes itself. launch starts it from any context, onCreate sets the window flags and makes
 * the keyguard request, and onResume schedules finish once the layout is shown.
 */
package com.yy.pushsvc.locknotification;

import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.FragmentActivity;

import com.aivacom.tcduiai.R;
import com.yy.pushsvc.util.RomUtils;

public class DisableKeyguardActivity extends FragmentActivity {


    public static void launch(Context app) {
        Intent pushIntent = new Intent(app, DisableKeyguardActivity.class);
        // NEW_TASK is required to start an activity from a non-activity context such as the
        // application. EXCLUDE_FROM_RECENTS keeps it out of the recent-apps list.
        pushIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        app.startActivity(pushIntent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD |
                        WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON |
                        WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // NOT_TOUCH_MODAL together with WATCH_OUTSIDE_TOUCH lets touches outside this window reach
        // the windows behind it.
        window.setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
                WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
        window.setFlags(WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH,
                WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH);

        KeyguardManager keyguardManager = (KeyguardManager) this.getSystemService(KEYGUARD_SERVICE);
        if (keyguardManager != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // From API 26 the keyguard is dismissed through this request; older versions rely on
            // FLAG_DISMISS_KEYGUARD, which is added above.
            keyguardManager.requestDismissKeyguard(this, null);
        }

        if (RomUtils.isXiaomi() && Build.VERSION.SDK_INT < 26) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
        }

        if (Build.VERSION.SDK_INT >= 27) {
            setTurnScreenOn(true);
        }

        setContentView(R.layout.activity_disablekeyguard);

        WindowManager.LayoutParams params = window.getAttributes();
        params.alpha = 1f;
        window.setAttributes(params);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // close right away on O+ (except Oppo), otherwise after a short delay
        long delay = 500;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !RomUtils.isOppo()) {
            delay = 0;
        }
        // The finish is posted on the layout's fl view, so the layout must contain that id;
        // otherwise findViewById returns null and the post throws.
        View view = findViewById(R.id.fl);
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, delay);
    }
}
