package com.dorvarex.velsanor.update.api;

import android.app.Activity;

/** What the update dialogs need of the app: the activity to show on, and a sign-out before a forced update. */
public interface IUpdateCallBack {
    Activity getCurrentActivity();

    void onLogout();
}
