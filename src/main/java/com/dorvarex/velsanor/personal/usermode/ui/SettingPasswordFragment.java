/*
 * Collects the new youth-mode password, the step before ConfirmPasswordFragment. Its title and
 * hint depend on the mode read from the activity-scoped SettingPasswordViewModel. A complete PIN
 * is stored in that view model, and the status then moves to confirmPassword, so the host activity
 * swaps in the confirmation step. The keyboard is requested 500 ms after each resume, and the
 * request is cancelled on pause.
 */
package com.dorvarex.velsanor.personal.usermode.ui;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.aivacom.tcduiai.R;
import com.dorvarex.velsanor.commonresource.widget.PinEntryEditText;
import com.dorvarex.velsanor.framework.glide.GlideUtils;
import com.dorvarex.velsanor.personal.usermode.input.KeyboardUtil;
import com.dorvarex.velsanor.personal.usermode.vm.SettingPasswordViewModel;

/**
 * Description：设置青少年模式的密码页(只用于First time设置密码/变更密码)
 **/
public class SettingPasswordFragment extends Fragment {

    private static final String TAG = "SettingPasswordFragment";
    /**
     * Assigned in onActivityCreated and shared with the host activity and the other steps; it is
     * null before that callback.
     */
    private SettingPasswordViewModel viewModel;
    private PinEntryEditText passwordInput;
    /**
     * Main-thread handler holding only the delayed keyboard request.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    public static Fragment newInstance() {
        return new SettingPasswordFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(2131428170, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();

        // 获取焦点有 500ms延时
        handler.postDelayed(() -> { showKeyboardForInput(); }, 500);
    }

    // 显示键盘
    private void showKeyboardForInput() {
        // The post runs 500 ms after onResume, so the activity may be finishing or gone by then.
        if (null == passwordInput || null == getActivity() || getActivity().isFinishing() || getActivity().isDestroyed()){
            return;
        }
        passwordInput.requestFocus();
        KeyboardUtil.showKeyboard(getActivity(), passwordInput);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Null removes every pending message on this handler, cancelling the keyboard request.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // This must be the activity's view model. The fragment's own instance would lack the mode
        // the activity set, and the stored password would not reach the confirm step.
        viewModel = ViewModelProviders.of(this.getActivity()).get(SettingPasswordViewModel.class);

        //变更标题内容
        TextView titleTextView = getView().findViewById(R.id.tv_title);
        TextView tipTextView = getView().findViewById(R.id.tv_input_tip);
        // Mode 1 gets the first title and hint pair. Modes 2 and 3 both land on this fragment,
        // mode 2 after ChangePasswordFragment has verified the old password, and both get the
        // second pair.
        if (viewModel.getMode() == 1) {
            titleTextView.setText(2131691760);
            tipTextView.setText(2131691749);
        } else {
            titleTextView.setText(2131691754);
            tipTextView.setText(2131691746);
        }

        // The listener fires once the PIN widget reports a complete entry; no separate length
        // check is made here.
        passwordInput = getView().findViewById(R.id.et_password);
        passwordInput.setOnPinEnteredListener((str) -> {
            onPasswordEntered((CharSequence) str);
        });

        GlideUtils.loadImage((ImageView) getView().findViewById(R.id.iv_bottom),
                "http://assets.example/common/personal_teenager_password_bg.webp");
    }

    /**
     * 密码输入结束
     */
    private void onPasswordEntered(CharSequence text) {
        // The order of the two calls below matters. The password is stored first, because the
        // status change makes the activity show ConfirmPasswordFragment, which reads it back for
        // comparison.
        String password = text.toString();
        //保存密码
        viewModel.setPassword(password);
        //进入下一步
        viewModel.setStatus(SettingPasswordViewModel.Status.confirmPassword);
    }
}
