/*
 * Annotation for methods that names a class, a method name and a JVM invoke opcode; its CLASS
 * retention keeps it in the bytecode, but it is not readable through reflection at runtime.
 */
package com.lorranex.meta.privacy;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
@Retention(RetentionPolicy.CLASS)
public @interface AsmField {
    /**
     * @return 要注入的原有类的类名
     */
    Class oriClass();

    /**
     * @return 对应原有类的方法名
     */
    String oriMethod() default "";

    /**
     * @return 对应原有方法的access
     */
    int oriAccess() default 184;

    /**
     * Maps each JVM invoke instruction name to its numeric opcode; the oriAccess default of 184
     * equals INVOKESTATIC.
     */
    enum MethodAccess {
        INVOKESTATIC(184),
        INVOKEINTERFACE(185),
        INVOKEVIRTUAL(182),
        INVOKESPECIAL(183);
        int value;

        MethodAccess(int access) {
            value = access;
        }

        public int value() {
            return value;
        }
    }
}
