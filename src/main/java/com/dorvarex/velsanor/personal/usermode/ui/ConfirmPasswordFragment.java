/*
 * Final step of the password flow. The user re-enters the PIN, and it is compared with the one
 * SettingPasswordFragment stored in the activity-scoped SettingPasswordViewModel. On a match, and
 * only with a network connection, UserModeManager enables youth mode with that password. Success
 * shows a mode-dependent toast, returns RESULT_OK from the host activity, and closes every open
 * SettingPasswordActivity and CloseTeenagerModeActivity. A mismatch clears the field and stays on
 * this step; a failed save shows a mode-dependent failure toast.
 */
package com.dorvarex.velsanor.personal.usermode.ui;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.aivacom.tcduiai.R;
import com.dorvarex.velsanor.commonresource.callback.IDataCallback;
import com.dorvarex.velsanor.commonresource.widget.PinEntryEditText;
import com.dorvarex.velsanor.framework.glide.GlideUtils;
import com.dorvarex.velsanor.framework.util.ContextHolder;
import com.dorvarex.velsanor.framework.util.ToastUtil;
import com.dorvarex.velsanor.framework.util.ViewUtils;
import com.dorvarex.velsanor.personal.usermode.UserModeManager;
import com.dorvarex.velsanor.personal.usermode.input.HiidoEventUtil;
import com.dorvarex.velsanor.personal.usermode.input.KeyboardUtil;
import com.dorvarex.velsanor.personal.usermode.vm.SettingPasswordViewModel;

import org.jetbrains.annotations.NotNull;

/**
 * Description：重复输入密码的页面
 **/
public class ConfirmPasswordFragment extends Fragment {

    private PinEntryEditText passwordInput;
    /**
     * Posts the delayed keyboard request from onResume; onPause clears it.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    public static Fragment newInstance() {
        return new ConfirmPasswordFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(2131428168, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // getView() is available here because onCreateView has already returned the layout.
        passwordInput = getView().findViewById(R.id.et_password);
        passwordInput.setOnPinEnteredListener((str) -> {
            onPasswordEntered((CharSequence) str);
        });

        GlideUtils.loadImage((ImageView) getView().findViewById(R.id.iv_bottom),
                "http://assets.example/common/personal_teenager_password_bg.webp");
    }

    /**
     * 输入密码之后
     */
    private void onPasswordEntered(CharSequence text) {
        String inputedPassword = text.toString();
        // Read from the activity-scoped view model, where SettingPasswordFragment put the first
        // entry. If the getter returned null, equals would give false and the entry would count as
        // a mismatch.
        String savedPassword = ViewModelProviders.of(getActivity()).get(SettingPasswordViewModel.class).getPassword();
        if (inputedPassword.equals(savedPassword)) {  //密码一致
            // The network check comes only after a match, so a mismatch is reported even offline.
            // When offline, the matching entry is not cleared.
            if (!ViewUtils.isNetworkConnected()) { // 网络连接异常
                ToastUtil.showToastRes(2131690787);
                return;
            }
            UserModeManager.getInstance().enableYouthModeWithPassword(inputedPassword, new IDataCallback() {

                @Override
                public void onDataLoaded(Object obj) {
                    onPasswordSaved((Boolean) obj);
                }

                // The loaded value is not inspected; reaching onDataLoaded is treated as success.
                public void onPasswordSaved(Boolean success) {
                    // 密码设置（或者修改）成功
                    Activity activity = getActivity();
                    // getSuccessMessage calls getActivity() again for the view model, which is why
                    // it sits inside this null check.
                    if (activity != null) {
                        ToastUtil.showToast(getSuccessMessage());

                        // The host activity reports RESULT_OK to whoever started it with
                        // SettingPasswordActivity.start.
                        activity.setResult(Activity.RESULT_OK);
                        activity.finish();
                    }

                    // These static calls run even when this fragment has lost its activity. The
                    // host, already finishing from the line above, is skipped by finishAll's
                    // isFinishing check.
                    SettingPasswordActivity.finishAll();
                    CloseTeenagerModeActivity.finishAll();
                }

                @Override
                public void onDataNotAvailable(int errorCode, @NotNull String desc) {
                    // getFailureMessage uses the fragment's own getString, which needs it
                    // attached, so the toast is skipped while the fragment is removing or
                    // detached.
                    if (getActivity() != null && !isRemoving() && !isDetached()) {
                        ToastUtil.showToast(getFailureMessage());
                    }
                }
            });
        } else {  //密码不一致
            // Only this field is cleared; the first entry stays in the view model, so the user
            // retries the confirmation rather than starting over.
            passwordInput.setText("");
            // Toast显示密码不一致
            ToastUtil.showToastRes(2131691759);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // 获取焦点有500ms延迟
        handler.postDelayed(() -> { showKeyboardForInput(); },500);
    }

    // 显示键盘
    private void showKeyboardForInput() {
        // The task fires 500 ms after posting, so the activity may have finished or been destroyed
        // in between.
        if (null == passwordInput || null == getActivity() || getActivity().isFinishing() || getActivity().isDestroyed()){
            return;
        }
        passwordInput.requestFocus();
        KeyboardUtil.showKeyboard(getActivity(), passwordInput);
    }

    @Override
    public void onPause() {
        super.onPause();
        handler.removeCallbacksAndMessages(null);
    }

    private String getSuccessMessage() {
        int mode = ViewModelProviders.of(getActivity()).get(SettingPasswordViewModel.class).getMode();
        // Mode 1 is SettingPasswordActivity's default, read from the intent. Every other mode, for
        // example 2 or 3, falls to the else branch.
        if (1 == mode) {
            HiidoEventUtil.reportEvent(HiidoEventUtil.EVENT_SET_PASSWORD);
            // Read through ContextHolder, not the fragment, because the success path checks only
            // for an activity, not full attachment.
            return ContextHolder.getString(2131691761);
        } else {
            return ContextHolder.getString(2131691747);
        }
    }

    private String getFailureMessage() {
        int mode = ViewModelProviders.of(getActivity()).get(SettingPasswordViewModel.class).getMode();
        // The same mode test as getSuccessMessage, choosing between two failure strings.
        if (1 == mode) {
            HiidoEventUtil.reportEvent(HiidoEventUtil.EVENT_SET_PASSWORD);
            return getString(2131691666);
        } else {
            return getString(2131691745);
        }
    }
}
