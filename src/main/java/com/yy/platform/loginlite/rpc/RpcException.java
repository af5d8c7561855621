/*
 * Unchecked exception RpcManager uses to wrap non-service channel failure messages.
 */
package com.yy.platform.loginlite.rpc;

public class RpcException extends RuntimeException {
    public RpcException(String message) {
        super(message);
    }
}
