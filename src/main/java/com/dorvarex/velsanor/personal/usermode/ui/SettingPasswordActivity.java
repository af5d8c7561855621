/*
 * Hosts the youth-mode password steps as fragments swapped in one container, driven by the status
 * in an activity-scoped SettingPasswordViewModel. The password mode comes from the intent. It is
 * written into the view model for the fragments to read, and it picks the starting status. Each
 * observed status change replaces the content fragment. Back from the confirm step returns to the
 * entry step instead of leaving, and a static list of live instances lets finishAll close them
 * all.
 */
package com.dorvarex.velsanor.personal.usermode.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;

import com.aivacom.tcduiai.R;
import com.dorvarex.velsanor.framework.platform.BaseActivity;
import com.dorvarex.velsanor.framework.widget.titlebar.SimpleTitleBar;
import com.dorvarex.velsanor.personal.usermode.vm.SettingPasswordViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Description：设定青少年模式密码
 **/
public class SettingPasswordActivity extends BaseActivity {

    private SettingPasswordViewModel viewModel;
    /**
     * Each onCreate adds itself and each onDestroy removes itself, so finishAll sees only
     * instances not yet destroyed.
     */
    private static List<Activity> activeInstances = new ArrayList();
    /**
     * Overwritten in onCreate from the extra_password_mode intent extra, with 1 when the extra is
     * absent.
     */
    private int passwordMode = 1; //默认是设置密码

    @Override
    protected void onCreate(@Nullable Bundle saveInstance) {
        super.onCreate(saveInstance);
        setContentView(2131428156);
        // Owned by this activity, so the fragments that look it up through getActivity() get this
        // same instance.
        viewModel = ViewModelProviders.of(this).get(SettingPasswordViewModel.class);
        passwordMode = getIntent().getIntExtra("extra_password_mode", 1);
        // Stored before any fragment is shown, so SettingPasswordFragment and
        // ConfirmPasswordFragment read the mode from here rather than from the intent.
        viewModel.setMode(passwordMode);
        setupViews();

        activeInstances.add(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        activeInstances.remove(this);
    }

    private void setupViews() {
        SimpleTitleBar titleBar = findViewById(R.id.title_bar);
        titleBar.setLeftBtn(2131166024, this::onBackClicked);

        // On a fresh start the container is empty, so the starting status is set. When a fragment
        // is present and a status is already held, nothing is reset and the user stays on their
        // step.
        if (getSupportFragmentManager().findFragmentById(R.id.cl_content) == null
                || viewModel.getStatus() == null) {
            // Example: mode 2 matches neither 1 nor 3, so the status becomes changePassword, which
            // showFragmentForStatus maps to ChangePasswordFragment.
            if (1 == passwordMode ||
                    3 == passwordMode) {
                viewModel.setStatus(SettingPasswordViewModel.Status.settingPassword);
            } else {
                viewModel.setStatus(SettingPasswordViewModel.Status.changePassword);
            }
        }

        // 监听状态的变化情况
        viewModel.observeStatus(this, (status) -> {
            showFragmentForStatus(status);
        });
    }

    private void onBackClicked(View view) {
        onBackPressed();
    }

    /**
     * 根据状态显示响应的Fragment
     */
    private void showFragmentForStatus(SettingPasswordViewModel.Status status) {
        // Each case uses replace without addToBackStack, so the container holds one step at a time
        // and back never pops a fragment.
        switch (status) {
            case changePassword:
                getSupportFragmentManager().beginTransaction()
                        .replace(R.id.cl_content, ChangePasswordFragment.newInstance())
                        .commit();
                break;
            case settingPassword:
                getSupportFragmentManager().beginTransaction()
                        .replace(R.id.cl_content, SettingPasswordFragment.newInstance())
                        .commit();
                break;
            case confirmPassword:
                getSupportFragmentManager().beginTransaction()
                        .replace(R.id.cl_content, ConfirmPasswordFragment.newInstance())
                        .commit();
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Only the confirm step is intercepted. From the change or entry step, the default back
        // handling finishes the activity, because no fragment back stack exists.
        if (SettingPasswordViewModel.Status.confirmPassword == viewModel.getStatus()) { //当前是再次输入密码页面，返回到第一次输入密码页面
            viewModel.setStatus(SettingPasswordViewModel.Status.settingPassword);
        } else {
            super.onBackPressed();
        }
    }

    public static void start(Activity context, int passwordMode, int requestCode) {
        Intent intent = new Intent(context, SettingPasswordActivity.class);
        // The mode travels as the extra_password_mode extra that onCreate reads.
        intent.putExtra("extra_password_mode", passwordMode);
        context.startActivityForResult(intent, requestCode);
    }

    //关闭所有未结束的设置密码页面
    public static void finishAll() {
        for (Activity activity : activeInstances) {
            // Instances already finishing or destroyed are skipped. finish() does not remove from
            // the list immediately, because removal waits for onDestroy.
            if (!activity.isFinishing() && !activity.isDestroyed()) {
                activity.finish();
            }
        }
    }
}
