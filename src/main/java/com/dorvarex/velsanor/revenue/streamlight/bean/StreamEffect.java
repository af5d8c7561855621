/*
 * Plain holder for one streamlight effect. combo is a boxed Long, so it can be null.
 */
package com.dorvarex.velsanor.revenue.streamlight.bean;

public class StreamEffect {
    /**
     * 打赏流光等级
     */
    public int level;
    /**
     * 当前流光的连打
     */
    public Long combo;
    /**
     * 当前流光的特效地址
     */
    public String effectUrl;
}
