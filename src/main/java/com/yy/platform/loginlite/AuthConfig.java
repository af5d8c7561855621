/*
 * Holds the login settings: risk check, verify view, SDK-side handling, request type and business
 * URL list. The nested AuthConfigBuilder collects them, and its build passes itself to the
 * constructor. The constructor first sets the same defaults the builder starts with and then
 * copies each builder field, so a null builder yields a default config. After build, only four
 * flags have setters; request type, the URL list reference and useDefaultUrl stay as built.
 */
package com.yy.platform.loginlite;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public class AuthConfig {
    private boolean isEnableRisk;
    @Deprecated
    private boolean isOverseas;
    private boolean isSdkAccomplish;
    private boolean isVerifyViewEnable;
    private LoginRequestType requestType;
    private List<String> bizRequestUrls;
    private boolean useDefaultUrl;

    public AuthConfig(AuthConfigBuilder builder){
        // 要用默认值,即AuthConfigBuilder的默认值
        this.isEnableRisk = true;
        this.isVerifyViewEnable = false;
        this.isSdkAccomplish = true;
        this.isOverseas = false;
        this.requestType = LoginRequestType.SERVICE;
        this.bizRequestUrls = new ArrayList<>();
        this.useDefaultUrl = true;
        if(builder != null){
            this.isEnableRisk = builder.isEnableRisk;
            this.isVerifyViewEnable = builder.isVerifyViewEnable;
            this.isSdkAccomplish = builder.isSdkAccomplish;
            this.isOverseas = builder.isOverseas;
            this.requestType = builder.requestType;
            // The builder's list is shared, not copied, so later changes to it, including through
            // getBizRequestUrls, affect this config.
            this.bizRequestUrls = builder.bizRequestUrls;
            this.useDefaultUrl = builder.useDefaultUrl;
        }
    }

    /**
     * Returns the stored list itself. It is not null for any config made through the builder,
     * since the builder starts with an empty list and setBizRequestUrls replaces null with one.
     */
    public List<String> getBizRequestUrls() {
        return bizRequestUrls;
    }

    public LoginRequestType getRequestType() {
        return requestType;
    }

    public boolean isEnableRisk() {
        return isEnableRisk;
    }

    @Deprecated
    public boolean isOverseas() {
        return isOverseas;
    }

    public boolean isSdkAccomplish() {
        return isSdkAccomplish;
    }

    public boolean isUseDefaultUrl() {
        return useDefaultUrl;
    }

    public boolean isVerifyViewEnable() {
        return isVerifyViewEnable;
    }

    public void setEnableRisk(boolean enableRisk) {
        isEnableRisk = enableRisk;
    }

    @Deprecated
    public void setOverseas(boolean overseas) {
        isOverseas = overseas;
    }

    public void setSdkAccomplish(boolean sdkAccomplish) {
        isSdkAccomplish = sdkAccomplish;
    }

    public void setVerifyViewEnable(boolean verifyViewEnable) {
        isVerifyViewEnable = verifyViewEnable;
    }


    public static class AuthConfigBuilder{

        /**
         * These start values must match the constructor's defaults so that a fresh builder and a
         * null builder give the same config.
         */
        private boolean isEnableRisk = true;
        private boolean isVerifyViewEnable = false;
        private boolean isBindMobile = false;
        private boolean isSdkAccomplish = true;
        private boolean isOverseas = false;
        private LoginRequestType requestType = LoginRequestType.SERVICE;
        private List<String> bizRequestUrls = new ArrayList<>();
        private boolean useDefaultUrl = true;


        /**
         * A null list becomes an empty list; useDefaultUrl is always set in the same call, so both
         * must be given together.
         */
        public AuthConfigBuilder setBizRequestUrls(List<String> bizRequestUrls, boolean useDefaultUrl) {
            this.bizRequestUrls = bizRequestUrls == null ? new ArrayList<String>() : bizRequestUrls;
            this.useDefaultUrl = useDefaultUrl;
            return this;
        }

        public AuthConfigBuilder setEnableRisk(boolean enableRisk) {
            isEnableRisk = enableRisk;
            return this;
        }

        @Deprecated
        public AuthConfigBuilder setOverseas(boolean overseas) {
            isOverseas = overseas;
            return this;
        }

        public AuthConfigBuilder setRequestType(@NonNull LoginRequestType requestType) {
            if (requestType == null) {
                throw new NullPointerException("RequestType not null");
            }
            this.requestType = requestType;
            return this;
        }

        public AuthConfigBuilder setSdkAccomplish(boolean sdkAccomplish) {
            isSdkAccomplish = sdkAccomplish;
            return this;
        }

        public AuthConfigBuilder setVerifyViewEnable(boolean verifyViewEnable) {
            isVerifyViewEnable = verifyViewEnable;
            return this;
        }

        public AuthConfig build(){
            return new AuthConfig(this);
        }
    }

}
