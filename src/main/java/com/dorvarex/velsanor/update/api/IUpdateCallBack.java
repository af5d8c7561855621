package com.dorvarex.velsanor.update.api;

import android.app.Activity;

/**
 * What the update dialogs need from the app: the activity to show on, and a logout (a forced
 * update signs the account out).
 */
public interface IUpdateCallBack {
    Activity getCurrentActivity();

    void onLogout();
}
