/*
 * Holds the state of a password screen: the entered password, an integer mode and a Status kept in
 * LiveData. Observers registered through observeStatus with a LifecycleOwner receive each value
 * passed to setStatus while that owner is active.
 */
package com.dorvarex.velsanor.personal.usermode.vm;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;

public class SettingPasswordViewModel extends ViewModel {

    private String password;
    private MutableLiveData<Status> statusLiveData = new MutableLiveData<>();
    private int mode;

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void observeStatus(LifecycleOwner owner, Observer<Status> observer){
        statusLiveData.observe(owner, observer);
    }

    public void setStatus(Status status){
        // LiveData.setValue must run on the main thread; getStatus returns null until the first
        // call.
        statusLiveData.setValue(status);
    }

    public Status getStatus(){
        return statusLiveData.getValue();
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public enum Status{
        settingPassword,
        confirmPassword,
        changePassword
    }
}
