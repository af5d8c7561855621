/*
 * Holds one account's profile and login flags as values fixed at build time, apart from
 * mobileMask, which setMobileMask can change. Callers fill an AuthAccountBuilder, and build()
 * copies each builder field through the private constructor. The builder's defaults and string
 * setters keep every String field non-null and the header Uri at Uri.EMPTY instead of null. The
 * builder's copy constructor starts from an existing account, so one field can be changed by
 * copying, setting and building again. Several builder setters write the same field, and the last
 * one called wins.
 */
package tv.athena.auth.api;

import android.net.Uri;

import androidx.annotation.NonNull;

import tv.athena.thirdparty.api.ThirdPartyProduct;

/**
 * A signed-in (or remembered) account. Built with {@link AuthAccountBuilder}; the builder's setters
 * carry the several names its callers use. Valid when the uid is positive.
 */
public class AuthAccount {
    /**
     * isValid treats any uid above 0 as a real account; 0 is the builder's default.
     */
    private final long uid;
    private final String nickName;
    /**
     * Built accounts get Uri.EMPTY here in place of null, from the builder's default and setters.
     */
    private final Uri headerUri;
    private final boolean newUser;
    private final boolean loggedIn;
    /**
     * Unlike the String and Uri fields, the product setters store null as given, so this can be
     * null; isThirdParty counts null as not third party.
     */
    private final ThirdPartyProduct thirdPartyProduct;
    private final boolean autoLogin;
    private final String thirdPartyRequestToken;
    private final int gender;
    private final String thirdInfo;
    private final String channel;
    private final String bizParam;
    private final String ext;
    private final String credit;
    /**
     * The only non-final field, so setMobileMask can change it after build.
     */
    private String mobileMask;
    private final boolean serviceBound;

    /**
     * Copies the builder's current values, so later builder changes do not reach this account.
     */
    private AuthAccount(AuthAccountBuilder b) {
        this.uid = b.uid;
        this.nickName = b.nickName;
        this.headerUri = b.headerUri;
        this.newUser = b.newUser;
        this.loggedIn = b.loggedIn;
        this.thirdPartyProduct = b.thirdPartyProduct;
        this.autoLogin = b.autoLogin;
        this.thirdPartyRequestToken = b.thirdPartyRequestToken;
        this.gender = b.gender;
        this.thirdInfo = b.thirdInfo;
        this.channel = b.channel;
        this.bizParam = b.bizParam;
        this.ext = b.ext;
        this.credit = b.credit;
        this.mobileMask = b.mobileMask;
        this.serviceBound = b.serviceBound;
    }

    public long getUid() {
        return uid;
    }

    public String getNickName() {
        return nickName;
    }

    public Uri getHeaderUri() {
        return headerUri;
    }

    public boolean isNewUser() {
        return newUser;
    }

    public boolean isLoggedIn() {
        return loggedIn;
    }

    public ThirdPartyProduct getThirdPartyProduct() {
        return thirdPartyProduct;
    }

    public boolean getAutoLogin() {
        return autoLogin;
    }

    public String getThirdPartyRequestToken() {
        return thirdPartyRequestToken;
    }

    public int getGender() {
        return gender;
    }

    public String getThirdInfo() {
        return thirdInfo;
    }

    public String getChannel() {
        return channel;
    }

    public String getBizParam() {
        return bizParam;
    }

    public String getExt() {
        return ext;
    }

    public String getCredit() {
        return credit;
    }

    public String getMobileMask() {
        return mobileMask;
    }

    public boolean isServiceBound() {
        return serviceBound;
    }

    /** The product as some callers name it. */
    public ThirdPartyProduct getProduct() {
        return thirdPartyProduct;
    }

    /** The third party the account signed in with (NONE for phone), under the name callers use. */
    public ThirdPartyProduct getAuthType() {
        return thirdPartyProduct;
    }

    public String getHeadUrl() {
        // Gives the header Uri as text, or the empty string when it is null.
        return headerUri == null ? "" : headerUri.toString();
    }

    public void setMobileMask(String mobileMask) {
        // Null becomes the empty string, the same rule as the builder's setters.
        this.mobileMask = mobileMask == null ? "" : mobileMask;
    }

    public boolean isValid() {
        // Zero and negative uids are invalid; for example, an account built without any uid setter
        // keeps the default 0, so it is not valid.
        return uid > 0;
    }

    public boolean isThirdParty() {
        // NONE and null both count as not third party; any other product does.
        return thirdPartyProduct != null && thirdPartyProduct != ThirdPartyProduct.NONE;
    }

    @NonNull
    @Override
    public String toString() {
        // Prints uid, nickName, the login flags, the product and serviceBound only; the token, the
        // other strings, headerUri and gender are left out.
        return "AuthAccount(uid=" + uid + ", nickName='" + nickName + "', newUser=" + newUser + ", loggedIn=" + loggedIn
                + ", product=" + thirdPartyProduct + ", serviceBound=" + serviceBound + ")";
    }

    /**
     * Mutable value holder; each setter returns this so calls can be chained before build.
     */
    public static class AuthAccountBuilder {
        /**
         * With these defaults, a bare build() gives uid 0, empty strings, Uri.EMPTY, product NONE
         * and every flag false, which isValid reports as invalid.
         */
        private long uid = 0L;
        private String nickName = "";
        private Uri headerUri = Uri.EMPTY;
        private boolean newUser = false;
        private boolean loggedIn = false;
        private ThirdPartyProduct thirdPartyProduct = ThirdPartyProduct.NONE;
        private boolean autoLogin = false;
        private String thirdPartyRequestToken = "";
        private int gender = 0;
        private String thirdInfo = "";
        private String channel = "";
        private String bizParam = "";
        private String ext = "";
        private String credit = "";
        private String mobileMask = "";
        private boolean serviceBound = false;

        public AuthAccountBuilder() {
        }

        public AuthAccountBuilder(AuthAccount account) {
            // A null account keeps all defaults, so building from it gives the same values as a
            // fresh builder.
            if (account == null) return;
            this.uid = account.uid;
            this.nickName = account.nickName;
            this.headerUri = account.headerUri;
            this.newUser = account.newUser;
            this.loggedIn = account.loggedIn;
            this.thirdPartyProduct = account.thirdPartyProduct;
            this.autoLogin = account.autoLogin;
            this.thirdPartyRequestToken = account.thirdPartyRequestToken;
            this.gender = account.gender;
            this.thirdInfo = account.thirdInfo;
            this.channel = account.channel;
            this.bizParam = account.bizParam;
            this.ext = account.ext;
            this.credit = account.credit;
            this.mobileMask = account.mobileMask;
            this.serviceBound = account.serviceBound;
        }

        /**
         * setUid, uid and setLoginUid all write uid; the last one called wins.
         */
        public AuthAccountBuilder setUid(long value) {
            this.uid = value;
            return this;
        }

        public AuthAccountBuilder uid(long value) {
            this.uid = value;
            return this;
        }

        public AuthAccountBuilder setLoginUid(long value) {
            this.uid = value;
            return this;
        }

        /**
         * setNickName, setNickname, setName and nickname share this field, and each turns null
         * into the empty string.
         */
        public AuthAccountBuilder setNickName(String value) {
            this.nickName = value == null ? "" : value;
            return this;
        }

        public AuthAccountBuilder setNickname(String value) {
            this.nickName = value == null ? "" : value;
            return this;
        }

        public AuthAccountBuilder setName(String value) {
            this.nickName = value == null ? "" : value;
            return this;
        }

        public AuthAccountBuilder nickname(String value) {
            this.nickName = value == null ? "" : value;
            return this;
        }

        /**
         * The four head setters all write headerUri and store Uri.EMPTY for null.
         */
        public AuthAccountBuilder setHeaderUri(Uri value) {
            this.headerUri = value == null ? Uri.EMPTY : value;
            return this;
        }

        public AuthAccountBuilder setHeadUri(Uri value) {
            this.headerUri = value == null ? Uri.EMPTY : value;
            return this;
        }

        public AuthAccountBuilder headUrl(Uri value) {
            this.headerUri = value == null ? Uri.EMPTY : value;
            return this;
        }

        public AuthAccountBuilder setHeadUrl(Uri value) {
            this.headerUri = value == null ? Uri.EMPTY : value;
            return this;
        }

        /**
         * setNewUser, newUser and setLoginNewUser all write newUser.
         */
        public AuthAccountBuilder setNewUser(boolean value) {
            this.newUser = value;
            return this;
        }

        public AuthAccountBuilder newUser(boolean value) {
            this.newUser = value;
            return this;
        }

        public AuthAccountBuilder setLoginNewUser(boolean value) {
            this.newUser = value;
            return this;
        }

        public AuthAccountBuilder setLoggedIn(boolean value) {
            this.loggedIn = value;
            return this;
        }

        /**
         * setThirdPartyProduct, setProduct and thirdParty store the value as given, null included.
         */
        public AuthAccountBuilder setThirdPartyProduct(ThirdPartyProduct value) {
            this.thirdPartyProduct = value;
            return this;
        }

        public AuthAccountBuilder setProduct(ThirdPartyProduct value) {
            this.thirdPartyProduct = value;
            return this;
        }

        public AuthAccountBuilder thirdParty(ThirdPartyProduct value) {
            this.thirdPartyProduct = value;
            return this;
        }

        public AuthAccountBuilder setAutoLogin(boolean value) {
            this.autoLogin = value;
            return this;
        }

        /**
         * setThirdPartyRequestToken, setToken and token share this field, with null stored as the
         * empty string.
         */
        public AuthAccountBuilder setThirdPartyRequestToken(String value) {
            this.thirdPartyRequestToken = value == null ? "" : value;
            return this;
        }

        public AuthAccountBuilder setToken(String value) {
            this.thirdPartyRequestToken = value == null ? "" : value;
            return this;
        }

        public AuthAccountBuilder token(String value) {
            this.thirdPartyRequestToken = value == null ? "" : value;
            return this;
        }

        public AuthAccountBuilder setGender(int value) {
            this.gender = value;
            return this;
        }

        public AuthAccountBuilder gender(int value) {
            this.gender = value;
            return this;
        }

        public AuthAccountBuilder setThirdInfo(String value) {
            this.thirdInfo = value == null ? "" : value;
            return this;
        }

        public AuthAccountBuilder setChannel(String value) {
            this.channel = value == null ? "" : value;
            return this;
        }

        public AuthAccountBuilder channel(String value) {
            this.channel = value == null ? "" : value;
            return this;
        }

        public AuthAccountBuilder setBizParam(String value) {
            this.bizParam = value == null ? "" : value;
            return this;
        }

        public AuthAccountBuilder bizParam(String value) {
            this.bizParam = value == null ? "" : value;
            return this;
        }

        public AuthAccountBuilder setExt(String value) {
            this.ext = value == null ? "" : value;
            return this;
        }

        public AuthAccountBuilder ext(String value) {
            this.ext = value == null ? "" : value;
            return this;
        }

        public AuthAccountBuilder setCredit(String value) {
            this.credit = value == null ? "" : value;
            return this;
        }

        public AuthAccountBuilder credit(String value) {
            this.credit = value == null ? "" : value;
            return this;
        }

        public AuthAccountBuilder setMobileMask(String value) {
            this.mobileMask = value == null ? "" : value;
            return this;
        }

        public AuthAccountBuilder serviceBound(boolean value) {
            this.serviceBound = value;
            return this;
        }

        /** The third party's profile JSON, kept as thirdInfo. */
        public AuthAccountBuilder rawData(String value) {
            // Goes through setThirdInfo, so null becomes the empty string here as well.
            return setThirdInfo(value);
        }

        public String getNickname() {
            // Reads the builder's current value before build, such as what the last nickname
            // setter stored.
            return nickName;
        }

        public Uri getHeadUrl() {
            return headerUri;
        }

        public AuthAccount build() {
            // Each call makes a new account from the current values, so one builder can make
            // several accounts that differ only by what was set between calls.
            return new AuthAccount(this);
        }
    }
}
