/*
 * A concurrent queue that also keeps its own element count, so getElementCount answers under a
 * small lock instead of walking the list as ConcurrentLinkedQueue.size does. Only add, addAll,
 * poll and remove(Object) adjust the count. Each adjustment happens after the underlying queue has
 * changed, so a reader may briefly see a value one step behind.
 */
package com.yy.transvod.player.common;

import java.util.Collection;
import java.util.concurrent.ConcurrentLinkedQueue;

public class ConcurrentLinkedQueueX<E> extends ConcurrentLinkedQueue<E> implements IQueue<E> {
    private final String tag = ConcurrentLinkedQueueX.class.getSimpleName();

    protected Object mLock = new Object();

    private int elementCount = 0;

    @Override
    public boolean add(E e) {
        boolean ret = super.add(e);
        if (ret) {
            synchronized (mLock) {
                if (elementCount < Integer.MAX_VALUE)
                    elementCount++;
            }
        }
        return ret;
    }

    @Override
    public boolean addAll(Collection<? extends E> c) {
        boolean ret = super.addAll(c);
        if (ret) {
            // The count grows by the collection's size but stops at Integer.MAX_VALUE. For
            // example, with the count at MAX_VALUE minus 2, adding five elements leaves it at
            // MAX_VALUE.
            int count = c.size();
            synchronized (mLock) {
                for (int i = 0; i < count; i++) {
                    if (elementCount < Integer.MAX_VALUE)
                        elementCount++;
                    else break;
                }
            }
        }
        return ret;

    }

    @Override
    public E poll() {
        E e = super.poll();
        if (e != null) {
            synchronized (mLock) {
                if (elementCount > 0) elementCount--;
            }
        }
        return e;
    }

    @Override
    public boolean remove(Object o) {
        boolean ret = super.remove(o);
        if (ret) {
            synchronized (mLock) {
                if (elementCount > 0) elementCount--;
            }
        }
        return ret;
    }

    @Override
    public int getElementCount() {

        synchronized (mLock) {
            return elementCount;
        }
    }
}
