// Stand-in for the Meizu push SDK (com.meizu.cloud.pushsdk, not served): the status of a push-platform request.
package com.meizu.cloud.pushsdk.platform.message;

public class SubAliasStatus {
    private String code;
    private String message;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return "SubAliasStatus{code=" + code + ", message=" + message + "}";
    }
}
