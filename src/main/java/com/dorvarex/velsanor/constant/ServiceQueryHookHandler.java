/*
 * Proxy handler that stands in for an IBinder. A queryLocalInterface call returns a new proxy of
 * interfaceClass backed by a BinderHookHandler built from binder and stubClass. Every other call
 * goes straight to binder. The three fields have no setter here and must be assigned before the
 * first call.
 */
package com.dorvarex.velsanor.constant;

import android.os.IBinder;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

public class ServiceQueryHookHandler implements InvocationHandler {
    Class<?> stubClass;

    Class<?> interfaceClass;

    IBinder binder;

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        // Each such call builds a new BinderHookHandler, so asInterface runs again every time.
        if ("queryLocalInterface".equals(method.getName())) {
            // 返回接口的代理实例，调用交给 BinderHookHandler 处理
            return Proxy.newProxyInstance(proxy.getClass().getClassLoader(),
                    new Class[]{interfaceClass},
                    new BinderHookHandler(binder, stubClass));
        }

        // 只对 queryLocalInterface 进行处理
        try {
            return method.invoke(binder, args);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
    }


}
