/*
 * A process-wide pool of MediaSample objects. The constructor fills a free queue with 1024
 * samples, alloc takes one (creating a new one when the queue is empty), and free resets a sample
 * and puts it back. mIndex both numbers each sample and counts how many were ever created, which
 * check compares with the queue size.
 */
package com.yy.transvod.player.common;

import com.yy.transvod.player.log.TLog;
import com.yy.transvod.player.mediacodec.MediaSample;

import java.nio.ByteBuffer;
import java.util.concurrent.atomic.AtomicLong;

public final class MediaAllocator {
    private final String tag = MediaAllocator.class.getSimpleName();

    private static final int QUEUE_CAPACITY = 1024;

    private static volatile MediaAllocator singleton;

    private AtomicLong mIndex = new AtomicLong(0);
    private IQueue<MediaSample> mFreeDeque =
            new ConcurrentLinkedQueueX<MediaSample>();

    /**
     * Uses double-checked locking; the volatile field makes the fully built pool visible to other
     * threads.
     */
    public static MediaAllocator getInstance() {
        if (MediaAllocator.singleton == null) {
            synchronized (MediaAllocator.class) {
                if (MediaAllocator.singleton == null) {
                    MediaAllocator.singleton = new MediaAllocator();
                }
            }
        }
        return MediaAllocator.singleton;
    }
    private  MediaAllocator() {
        for (int i = 0; i < QUEUE_CAPACITY; i++) {
            mFreeDeque.add(MediaSample.alloc(mIndex.getAndIncrement()));
        }
    }

    public void check() {
        int sizeInQueue = mFreeDeque.getElementCount();
        int realCapacity = (int)mIndex.get();
        // lostSize is samples created minus samples queued. For example, 1030 created and 1000
        // queued logs 30 samples still handed out.
        TLog.info(this, String.format("capacity:%d, realCapacity:%d, sizeInQueue:%d, lostSize:%d", QUEUE_CAPACITY, realCapacity, sizeInQueue, realCapacity - sizeInQueue));
    }

    public MediaSample alloc(String tag) {
        MediaSample samp = mFreeDeque.poll();
        if (samp == null) {
            samp = MediaSample.alloc(mIndex.getAndIncrement());
        }
        samp.reset();
        samp.tag = tag;
        return samp;
    }

    public MediaSample alloc(String tag, ByteBuffer byteBuffer) {
        MediaSample sample = alloc(tag);
        // The buffer is attached after alloc has reset the sample, so that reset does not clear
        // it.
        sample.info.data = byteBuffer;
        return sample;
    }

    public void free(MediaSample mediaSample) {
        mediaSample.reset();
        mFreeDeque.add(mediaSample);
    }
}
