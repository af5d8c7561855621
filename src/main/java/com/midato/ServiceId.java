/*
 * Names a remote call target by service and function; shorter constructors fill missing parts with
 * "", and getters map null to "".
 */
package com.midato;

import android.os.Build;

import androidx.annotation.RequiresApi;

import java.util.Objects;

/**
 * 服务id
 */
public class ServiceId {
    private String mServiceName;
    private String mFunctionName;

    public String getServiceName() {
        return mServiceName == null ? "" : mServiceName;
    }

    public void setServiceName(String serviceName) {
        mServiceName = serviceName;
    }

    public String getFunctionName() {
        return mFunctionName == null ? "" : mFunctionName;
    }

    public void setFunctionName(String functionName) {
        mFunctionName = functionName;
    }

    public ServiceId(String serviceName, String functionName) {
        mServiceName = serviceName;
        mFunctionName = functionName;
    }

    public ServiceId(String serviceName) {
        this(serviceName, "");
    }

    public ServiceId() {
        this("", "");
    }

    @Override
    public String toString() {
        return "ServiceId{" +
                "mServiceName='" + mServiceName + '\'' +
                ", mFunctionName='" + mFunctionName + '\'' +
                '}';
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ServiceId)) return false;

        ServiceId serviceId = (ServiceId) o;

        // Raw fields are compared, so a null name and "" differ here though their getters agree;
        // hashCode uses the getters, so such a pair still hashes alike and equal objects keep
        // equal hashes.
        return Objects.equals(mServiceName, serviceId.mServiceName)
                && Objects.equals(mFunctionName, serviceId.mFunctionName);
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    public int hashCode() {
        return Objects.hash(this.getServiceName(), this.getFunctionName());
    }
}
