/*
 * Holds the settings the risk SDK is started with: context, business app id, log delegate,
 * channel, debug flag, token provider and reporter. The fields are private, so only the nested
 * Builder can fill them. Each setter stores one value and returns the same builder, so calls can
 * be chained. build() copies every field into a new RiskConfig. Nothing is validated or defaulted,
 * so any value left unset stays null, or false for debug.
 */
package com.platform.riskcontrol.sdk.core;

import android.content.Context;

import com.platform.riskcontrol.sdk.core.common.IRLogDelegate;
import com.platform.riskcontrol.sdk.core.common.IToken;
import com.platform.riskcontrol.sdk.core.report.IRiskBaseReporter;

/**
 * RiskConfig
 * 管理配置类
 */

public class RiskConfig {

    private Context context;
    private String appId; // 业务方AppId
    private IRLogDelegate logDelegate;
    /**
     * RiskImpl reports this value as the client version, but only when it is non-null.
     */
    private String channel;
    /**
     * Passed to the data sender when RiskImpl acknowledges a pushed challenge.
     */
    private boolean debug;
    private IToken token;
    private IRiskBaseReporter reporter;

    public Context getContext() {
        return context;
    }

    public String getAppId() {
        return appId;
    }

    public IRLogDelegate getLogDelegate() {
        return logDelegate;
    }

    public String getChannel() {
        return channel;
    }

    public boolean isDebug() {
        return debug;
    }

    public IToken getToken() {
        return token;
    }

    public IRiskBaseReporter getReporter() {
        return reporter;
    }


    public final static class Builder {
        private Context context;
        private String appId;
        private IRLogDelegate logDelegate;
        private String channel;
        private boolean debug;
        private IToken token;
        private IRiskBaseReporter reporter;

        /**
         * Private, so newBuilder is the only way to get a builder.
         */
        private Builder() {
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        public Builder setAppId(String appId) {
            this.appId = appId;
            return this;
        }

        public Builder setLogDelegate(IRLogDelegate logDelegate) {
            this.logDelegate = logDelegate;
            return this;
        }

        public Builder setChannel(String channel) {
            this.channel = channel;
            return this;
        }

        public Builder setDebug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public Builder setToken(IToken token) {
            this.token = token;
            return this;
        }

        public Builder setReporter(IRiskBaseReporter reporter) {
            this.reporter = reporter;
            return this;
        }

        /**
         * Each call makes a new config. Calling a setter again afterwards changes only the
         * builder, not configs already built, so one builder can produce several configs.
         */
        public RiskConfig build() {
            RiskConfig config = new RiskConfig();
            config.context = context;
            config.appId = appId;
            config.logDelegate = logDelegate;
            config.channel = channel;
            config.debug = debug;
            config.token = token;
            config.reporter = reporter;
            return config;
        }
    }
}
