// Stand-in for Huawei HMS push (not served): HMS Core is not on this device: the answer to a token request.
package com.huawei.hms.support.api.push;

public class TokenResult {
    public static class TokenRes {
        private final int retCode;
        private final String token;

        public TokenRes(int retCode, String token) {
            this.retCode = retCode;
            this.token = token;
        }

        public int getRetCode() {
            return retCode;
        }

        public String getToken() {
            return token;
        }
    }

    private final TokenRes tokenRes;

    public TokenResult(TokenRes tokenRes) {
        this.tokenRes = tokenRes;
    }

    public TokenRes getTokenRes() {
        return tokenRes;
    }
}
