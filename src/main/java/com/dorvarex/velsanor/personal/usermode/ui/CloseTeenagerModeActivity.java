/*
 * Asks for the youth-mode password and, when it matches, turns youth mode off through
 * UserModeManager. On success it reports the event, returns RESULT_OK to the caller that used
 * start, and finishes. A wrong password clears the PIN field and shows a toast; a correct one is
 * refused with a toast if the app is not in the foreground. Every created instance sits in a
 * static list until onDestroy, so ConfirmPasswordFragment can close any still-open copies through
 * finishAll. The keyboard is requested 500 ms after each resume, and the request is cancelled on
 * pause.
 */
package com.dorvarex.velsanor.personal.usermode.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.aivacom.tcduiai.R;
import com.dorvarex.velsanor.commonresource.callback.IDataCallback;
import com.dorvarex.velsanor.commonresource.widget.PinEntryEditText;
import com.dorvarex.velsanor.feedback.IFeedbackLogService;
import com.dorvarex.velsanor.framework.glide.GlideUtils;
import com.dorvarex.velsanor.framework.platform.BaseActivity;
import com.dorvarex.velsanor.framework.util.ToastUtil;
import com.dorvarex.velsanor.framework.util.ToastHelper;
import com.dorvarex.velsanor.framework.widget.titlebar.SimpleTitleBar;
import com.dorvarex.velsanor.personal.usermode.UserModeManager;
import com.dorvarex.velsanor.personal.usermode.input.HiidoEventUtil;
import com.dorvarex.velsanor.personal.usermode.input.KeyboardUtil;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import tv.athena.core.axis.Axis;
import tv.athena.util.ActivityUtils;
import tv.athena.util.RuntimeInfo;

/**
 * Description：关闭青少年模式的页面
 **/
public class CloseTeenagerModeActivity extends BaseActivity {

    /**
     * Shared by all instances. Each onCreate adds its own activity and each onDestroy removes it,
     * so the list holds exactly the instances between those two callbacks, each once.
     */
    private static List<Activity> activeInstances = new ArrayList();
    private PinEntryEditText passwordInput;
    private Handler handler = new Handler(Looper.getMainLooper());

    @Override
    protected void onCreate(@Nullable Bundle saveInstance) {
        super.onCreate(saveInstance);
        setContentView(2131428167);

        SimpleTitleBar titleBar = findViewById(R.id.title_bar);
        // The title-bar back button only finishes. No result is set, so the caller receives the
        // default RESULT_CANCELED.
        titleBar.setLeftBtn(2131166024, this::onBackClicked);

        passwordInput = findViewById(R.id.et_password);
        passwordInput.setOnPinEnteredListener((str) -> {
            onPasswordEntered((CharSequence) str);
        });

        findViewById(R.id.tv_forget_password).setOnClickListener(this::onForgetPasswordClicked);

        GlideUtils.loadImage((ImageView) findViewById(R.id.iv_bottom),
                "http://assets.example/common/personal_teenager_password_bg.webp");

        activeInstances.add(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        activeInstances.remove(this);
    }

    /**
     * 后退键
     */
    private void onBackClicked(View view) {
        finish();
    }

    /**
     * 密码输入完毕
     */
    private void onPasswordEntered(CharSequence text) {
        String password = text.toString();
        if (UserModeManager.getInstance().checkYouthModePassword(password)) {  //密码正确
            // Even with a correct password, youth mode is not disabled while the app is in the
            // background. The field keeps the typed PIN in that case.
            if (!ActivityUtils.isAppInForeground(RuntimeInfo.sContext)) {
                ToastUtil.showToastRes(2131690787);
                return;
            }
            // The activity finishes only from onDataLoaded. On failure it stays open after the
            // toast, so the user can enter the password again.
            UserModeManager.getInstance().disableYouthMode(new IDataCallback() {

                @Override
                public void onDataLoaded(Object obj) {
                    // The loaded object must be a Boolean; any other type would make this cast
                    // throw.
                    onTeenagerModeClosed((Boolean) obj);
                }

                public void onTeenagerModeClosed(Boolean success) {
                    HiidoEventUtil.reportEvent(HiidoEventUtil.EVENT_CLOSE_TEENAGER_MODE);
                    // 关闭青少年模式成功
                    ToastHelper.showToastById(2131691742);
                    // RESULT_OK tells the caller, which opened this screen with
                    // startActivityForResult, that youth mode was switched off.
                    setResult(Activity.RESULT_OK);
                    finish();
                }

                @Override
                public void onDataNotAvailable(int errorCode, @NotNull String desc) {
                    // The error code and description are not shown to the user; a single fixed
                    // toast covers every failure.
                    ToastHelper.showToastById(2131691665);
                }
            });
        } else {  //密码错误
            // A wrong password is rejected locally, without calling disableYouthMode.
            passwordInput.setText("");
            ToastHelper.showToastById(2131691755);
        }
    }

    /**
     * 忘记密码，去反馈页面
     */
    private void onForgetPasswordClicked(View view) {
        Axis.Companion.getService(IFeedbackLogService.class).toKefu(this);
    }

    @Override
    public void onResume() {
        super.onResume();

        // 获取焦点有500ms延迟
        handler.postDelayed(() -> { showKeyboardForInput(); },500);
    }

    // 显示键盘
    private void showKeyboardForInput() {
        if (null == passwordInput || isFinishing() || isDestroyed()){
            return;
        }
        passwordInput.requestFocus();
        KeyboardUtil.showKeyboard(this, passwordInput);
    }

    @Override
    protected void onPause() {
        super.onPause();
        handler.removeCallbacksAndMessages(null);
    }

    public static void start(Activity context, int requestCode) {
        // The requestCode comes back unchanged in the caller's onActivityResult, together with
        // RESULT_OK or the default cancel result.
        context.startActivityForResult(new Intent(context, CloseTeenagerModeActivity.class), requestCode);
    }

    //关闭所有未结束的关闭青少年模式页面
    public static void finishAll() {
        // finish() only schedules destruction, so onDestroy, which edits this list, runs later and
        // not inside this loop. Instances already finishing or destroyed are skipped.
        for (Activity activity : activeInstances) {
            if (!activity.isFinishing() && !activity.isDestroyed()) {
                activity.finish();
            }
        }
    }
}
