// Stand-in for Tencent TXCopyrightedMedia (not served): a decoded audio track of a downloaded song.
package com.tencent.txcopyrightedmedia;

public interface ITXCMMusicTrack {
    interface OnPreparedListener {
        void onPrepared();
    }

    void setOnPreparedListener(OnPreparedListener listener);

    void prepare();

    void start();

    /** Bytes of PCM read into buffer; -1 when there is none. */
    int read(byte[] buffer);

    boolean isInitialized();

    int getMinBufferSize();

    /** Hz of the decoded PCM. */
    int getSampleRate();

    int getChannelCount();

    /** ms. */
    long getDuration();

    void stop();

    /** Frees the track; it cannot be used again. */
    void destroy();
}
