/*
 * Gets the real interface object for a raw IBinder by calling the given Stub class's static
 * asInterface through reflection, then acts as a dynamic-proxy handler that forwards every call to
 * that object. A call whose method name contains "get" is first logged with a stack trace.
 * Exceptions thrown by the target reach the caller unwrapped.
 */
package com.dorvarex.velsanor.constant;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.IBinder;

import com.dorvarex.velsanor.framework.util.LogUtil;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;

public class BinderHookHandler implements InvocationHandler {
    // asInterface 得到的原始接口对象，所有调用最终转发给它
    Object target;

    public BinderHookHandler(IBinder base, Class<?> stubClass){
        try {
            // 通过 Stub 类的 asInterface 方法拿到原始接口对象
            Method asInterfaceMethod = stubClass.getDeclaredMethod("asInterface", IBinder.class);
            // The receiver is null because asInterface is static. Any reflection failure ends in a
            // RuntimeException, so a constructed handler always has its target set.
            this.target = asInterfaceMethod.invoke(null, base);
        } catch (Exception e) {
            throw new RuntimeException("hooked failed!");
        }

    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        // This is a case-sensitive substring match, so getX is logged, and so is any other name
        // that contains "get".
        if(method.getName().contains("get")){
            LogUtil.logWithStack("BinderHookHandler","hooked " + target.getClass().getName() + "::" + method.getName() + "，args:" + Arrays.toString(args));

        }
        try {
            return method.invoke(target, args);
        } catch (InvocationTargetException e) {
            // Rethrowing the cause gives the proxy's caller the target's own exception instead of
            // the reflection wrapper.
            throw e.getCause();
        }
    }
}
