package com.dorvarex.velsanor.lifecyclecomponent.contracts;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentManager;

/**
 * What a component may use of the screen that hosts it. Declared in Java because components read
 * getContext() both as a property and as a call.
 */
public interface IComponentContextProxy {

    Context getContext();

    void startActivityForResult(Intent intent);

    void finishActivity(int requestCode);

    boolean isContextRunning();

    FragmentManager getSupportFragmentManager();

    <T extends View> T findViewByIdOnFragment(int id);

    View findCachedViewById(int resId);

    void clearViewCache();

    default Activity attachedActivity() {
        Context context = getContext();
        return context instanceof Activity ? (Activity) context : null;
    }
}
