/*
 * Verifies the current youth-mode password before it can be changed, as the first step of the
 * change flow hosted by SettingPasswordActivity. When the PIN widget reports a complete entry,
 * UserModeManager checks it. A match moves the activity-scoped SettingPasswordViewModel to
 * settingPassword, so the host swaps in the next step; a mismatch clears the input and shows a
 * toast. The forgot-password link opens the feedback service. Each resume schedules the keyboard
 * to appear 500 ms later, and each pause cancels that request.
 */
package com.dorvarex.velsanor.personal.usermode.ui;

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
import com.dorvarex.velsanor.commonresource.widget.PinEntryEditText;
import com.dorvarex.velsanor.feedback.IFeedbackLogService;
import com.dorvarex.velsanor.framework.glide.GlideUtils;
import com.dorvarex.velsanor.framework.util.ToastUtil;
import com.dorvarex.velsanor.personal.usermode.UserModeManager;
import com.dorvarex.velsanor.personal.usermode.input.KeyboardUtil;
import com.dorvarex.velsanor.personal.usermode.vm.SettingPasswordViewModel;

import tv.athena.core.axis.Axis;

/**
 * Description：修改密码的页面
 **/
public class ChangePasswordFragment extends Fragment {

    private PinEntryEditText passwordInput;
    /**
     * Main-thread handler used only for the delayed keyboard request. Because onPause clears it, a
     * resume followed by a pause within 500 ms never shows the keyboard.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    public static Fragment newInstance() {
        return new ChangePasswordFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(2131428166, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // getView() is non-null here because this callback runs after onCreateView has returned
        // the inflated layout.
        passwordInput = getView().findViewById(R.id.et_password);
        passwordInput.setOnPinEnteredListener((str) -> {
            onPasswordEntered((CharSequence) str);
        });

        getView().findViewById(R.id.tv_forget_password)
                .setOnClickListener(this::onForgetPasswordClicked);

        GlideUtils.loadImage((ImageView) getView().findViewById(R.id.iv_bottom),
                "http://assets.example/common/personal_teenager_password_bg.webp");
    }

    /**
     * 输入密码之后
     */
    private void onPasswordEntered(CharSequence text) {
        String password = text.toString();
        // The view model is scoped to the activity, not the fragment, so the status set below
        // reaches the host's observer and the later steps.
        SettingPasswordViewModel viewModel = ViewModelProviders.of(getActivity()).get(SettingPasswordViewModel.class);

        if (UserModeManager.getInstance().checkYouthModePassword(password)) {  //密码正确
            // Only the status changes here; the host activity observes it and replaces this
            // fragment with SettingPasswordFragment.
            viewModel.setStatus(SettingPasswordViewModel.Status.settingPassword);
        } else { //密码错误
            // Clearing the PIN lets the user type a new attempt from the first digit.
            passwordInput.setText("");
            ToastUtil.showToastRes(2131691755);
        }
    }

    /**
     * 忘记密码，去反馈页面
     */
    private void onForgetPasswordClicked(View view) {
        Axis.Companion.getService(IFeedbackLogService.class).toKefu(this.getActivity());
    }

    @Override
    public void onResume() {
        super.onResume();

        // 获取焦点有500ms延迟
        handler.postDelayed(() -> { showKeyboardForInput(); },500);
    }

    // 显示键盘
    private void showKeyboardForInput() {
        // The task runs 500 ms after it is posted, and by then the activity may be gone or
        // finishing, so it returns without focusing or opening the keyboard.
        if (null == passwordInput || null == getActivity() || getActivity().isFinishing()||getActivity().isDestroyed()){
            return;
        }
        passwordInput.requestFocus();
        KeyboardUtil.showKeyboard(getActivity(), passwordInput);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Passing null removes every pending callback and message on this handler, which cancels
        // the keyboard request posted in onResume.
        handler.removeCallbacksAndMessages(null);
    }
}
