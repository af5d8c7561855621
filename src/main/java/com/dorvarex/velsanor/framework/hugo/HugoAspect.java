/*
 * AspectJ aspect holding one static volatile on/off switch, true by default, that setEnabled flips
 * for every thread.
 */
package com.dorvarex.velsanor.framework.hugo;

import org.aspectj.lang.annotation.Aspect;

@Aspect
public class HugoAspect {

    /**
     * 是否启用
     */
    private volatile static boolean enabled = true;

    public static void setEnabled(boolean enabled) {
        HugoAspect.enabled = enabled;
    }
}
