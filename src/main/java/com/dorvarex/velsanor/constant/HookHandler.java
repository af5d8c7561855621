/*
 * Dynamic-proxy handler around an object it is given. It logs each call whose method name contains
 * "get", with a stack trace, then forwards the call to that object and returns the result.
 */
package com.dorvarex.velsanor.constant;

import com.dorvarex.velsanor.framework.util.LogUtil;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.util.Arrays;

class HookHandler implements InvocationHandler {
    private Object target;

    /**
     * target must not be null, because both the log line and the forwarding use it.
     */
    HookHandler(Object target) {
        this.target = target;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        // 打印方法以及参数
        if(method.getName().contains("get")){
            LogUtil.logWithStack("HookHandler","hooked " + target.getClass().getName() + "::" + method.getName() + "，args:" + Arrays.toString(args));


        }
        // 调用原来被代理对象的方法并返回执行结果
        return method.invoke(target, args);
    }
}
