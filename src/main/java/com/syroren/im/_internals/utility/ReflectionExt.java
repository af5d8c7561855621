/*
 * Loads, by name, the classes in a fixed list that lie under a package prefix, pass a caller's
 * filter and can be assigned to a given type, leaving out interfaces.
 */
package com.syroren.im._internals.utility;

import com.syroren.im._internals.log.Log;
import com.syroren.im._internals.log.Trace;

import java.util.HashSet;
import java.util.Set;

class ReflectionExt {
    public interface Filter {
        boolean shouldAccept(String className);
    }

    static Set<Class<?>> loadClasses(String pkgName, Class<?> superClass, Filter filter) {
        Set<Class<?>> classes = new HashSet<>();

        for (String className : classNames) {
            if (className.startsWith(pkgName) && filter.shouldAccept(className)) {
                try {
                    // Class.forName also initializes the class. A name that fails with an
                    // Exception is logged and skipped; Errors are not caught and reach the caller.
                    Class<?> clazz = Class.forName(className);
                    if (!clazz.isInterface() &&
                            superClass.isAssignableFrom(clazz)) {
                        // isAssignableFrom is also true for superClass itself, so it is returned
                        // if it is on the list.
                        classes.add(clazz);
                    }
                } catch (Exception e) {
                    Log.e(TAG, Trace.method("loadClasses").msg("error"));
                }
            }
        }

        return classes;
    }

    private final static String TAG = "ReflectionExt";
    private final static String[] classNames = new String[]{
        "com.syroren.im._internals.SPCoreModuleLoader",
        "com.syroren.im.chatroom._internals.SPChatRoomModuleLoader",
        "com.syroren.im.channel._internals.SPChannelModuleLoader",
        "com.syroren.im._internals.SPChatStoreModuleLoader",
        "com.syroren.im.db._internals.SPDBModuleLoader"
    };
}
