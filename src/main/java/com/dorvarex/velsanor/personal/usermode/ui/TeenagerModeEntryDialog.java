/*
 * Introduces youth mode, offering to open its control screen or to close the dialog, with a
 * never-alert checkbox. Both buttons report which one was chosen and report when the box is
 * ticked. They then write the inverse of the checkbox into UserModeManager.setUserModeEnabled and
 * dismiss; toggling the box writes that value at once too. It is shown through the IDialog
 * showByManager methods, which record the show time in UserModeManager, and each dismissal runs
 * the listener given to setDismissListener.
 */
package com.dorvarex.velsanor.personal.usermode.ui;

import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.aivacom.tcduiai.R;
import com.dorvarex.velsanor.framework.platform.IDialog;
import com.dorvarex.velsanor.personal.usermode.UserModeManager;
import com.dorvarex.velsanor.personal.usermode.input.HiidoEventUtil;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;

/**
 * Description：青少年模式引导对话框
 **/
public class TeenagerModeEntryDialog extends DialogFragment implements IDialog {

    /**
     * Set through setDismissListener and invoked from onDismiss. If it stays null, dismissal
     * notifies nobody.
     */
    private Function0<Unit> dismissListener;
    private CheckBox neverAlertCheckBox;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A transparent window background lets the layout draw its own shape. Touches outside the
        // dialog do not close it.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        getDialog().setCanceledOnTouchOutside(false);
        View view = inflater.inflate(2131428165, container, false);

        TextView tipTextView = view.findViewById(R.id.tv_teenager_mode_tip);
        // The tip string resource takes one format argument, filled with a fixed literal.
        tipTextView.setText(inflater.getContext().getString(2131690941, "星河交友"));

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        getView().findViewById(R.id.tv_entry_teenager_mode).setOnClickListener(this::onEnterClicked);

        getView().findViewById(R.id.tv_ok).setOnClickListener(this::onOkClicked);

        neverAlertCheckBox = getView().findViewById(R.id.cb_never_alert);
        // The box starts ticked when isTeenagerModeEnabled reports youth mode as already on.
        neverAlertCheckBox.setChecked(UserModeManager.getInstance().isTeenagerModeEnabled());
        // The listener is attached after setChecked, so the initial state is not written back.
        // Later toggles write straight to UserModeManager before either button is pressed.
        neverAlertCheckBox.setOnCheckedChangeListener(TeenagerModeEntryDialog::onNeverAlertChanged);
    }

    /**
     * 进入青少年模式
     */
    private void onEnterClicked(View view) {
        if (neverAlertCheckBox.isChecked()) {
            HiidoEventUtil.reportEvent(HiidoEventUtil.EVENT_NEVER_ALERT_CHECKED);
        }
        // The second argument tells the buttons apart: "2" for this one and "1" for the OK button.
        HiidoEventUtil.reportEvent(HiidoEventUtil.EVENT_ENTRY_DIALOG_CLICK, "2");

        // If the host activity is already destroyed, the control screen is not started and this
        // button does not write the user mode flag.
        if (getActivity() != null && getActivity().isDestroyed()) {
            dismiss();
            return;
        }

        ControlTeenagerModeActivity.start(getActivity());
        // The inverse is passed, so a ticked never-alert box turns the user mode flag off.
        UserModeManager.getInstance().setUserModeEnabled(!neverAlertCheckBox.isChecked());

        // dismissAllowingStateLoss avoids the exception a plain dismiss throws once the activity's
        // state has been saved, which can happen after starting another activity.
        dismissAllowingStateLoss();
    }

    /**
     * 知道了
     */
    private void onOkClicked(View view) {
        if (neverAlertCheckBox.isChecked()) {
            HiidoEventUtil.reportEvent(HiidoEventUtil.EVENT_NEVER_ALERT_CHECKED);
        }
        HiidoEventUtil.reportEvent(HiidoEventUtil.EVENT_ENTRY_DIALOG_CLICK, "1");

        // Same inverse rule as the enter button: ticked means the flag is set to false.
        UserModeManager.getInstance().setUserModeEnabled(!neverAlertCheckBox.isChecked());

        dismissAllowingStateLoss();
    }

    private static void onNeverAlertChanged(CompoundButton compoundButton, boolean newValue) {
        // Example: ticking the box gives newValue true, so setUserModeEnabled(false) is called.
        UserModeManager.getInstance().setUserModeEnabled(!newValue);
    }

    @Override
    public void showByManager(@NotNull Fragment managerFragment) {
        try {
            show(managerFragment.getChildFragmentManager(), "TeenagerModeEntryDialog");
            // The time is recorded only if show did not throw; a failure is printed and swallowed,
            // and this overload tells the caller nothing.
            UserModeManager.getInstance().setLastEntryDialogTime(System.currentTimeMillis());
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean showByManager(@NotNull FragmentActivity managerFragment) {
        try {
            // Unlike the Fragment overload, this one returns false when show throws and true
            // otherwise. The time is recorded only in the true case.
            show(managerFragment.getSupportFragmentManager(), "TeenagerModeEntryDialog");
            UserModeManager.getInstance().setLastEntryDialogTime(System.currentTimeMillis());
        } catch (Throwable e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    @Override
    public boolean canReplace() {
        return true;
    }

    @Override
    public void setDismissListener(@NotNull Function0<Unit> function0) {
        dismissListener = function0;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);

        // Runs after the base dismissal whenever the dialog is dismissed, including through either
        // button's dismissAllowingStateLoss.
        if (dismissListener != null) {
            dismissListener.invoke();
        }
    }
}
