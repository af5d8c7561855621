/*
 * Plain holder for a retry count and a retry time; both are ints that stay 0 until set.
 */
package com.yy.platform.base.request;

public class RetryPolicy2 {
    /**
     * retry count
     */
    private int count;
    /**
     * retry time
     */
    private int time;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }

    /**
     * The label printed is Retry, not the class name.
     */
    @Override
    public String toString() {
        return "Retry{" +
                "count=" + count +
                ", time=" + time +
                '}';
    }
}
