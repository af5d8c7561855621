// Stand-in for Tencent TXCopyrightedMedia (not served): its licence is a purchased key checked by
// Tencent's licence server, which is not here, so the licence is always refused: no song is
// downloaded (preloads complete with the licence error), none counts as preloaded, and tracks never
// become ready.
package com.tencent.txcopyrightedmedia;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

public class TXCopyrightedMedia {
    private static final String TAG = "TXCopyrightedMedia";
    public static final int ERR_LICENSE_REFUSED = -1001;

    private static final TXCopyrightedMedia INSTANCE = new TXCopyrightedMedia();

    public static TXCopyrightedMedia instance() {
        return INSTANCE;
    }

    /** The URI under which the player reads a song's track. */
    public static String genMusicURI(String musicId, int type, String bitrateDefinition) {
        return new Uri.Builder().scheme("CopyRightMusic").authority("txcm")
                .appendQueryParameter("musicId", musicId)
                .appendQueryParameter("type", String.valueOf(type))
                .appendQueryParameter("bitrateDefinition", bitrateDefinition)
                .build().toString();
    }

    /** The key is checked by the licence server, which refuses it. */
    public void setLicense(Context context, String licenseUrl, String key) {
        Log.w(TAG, "licence refused: " + licenseUrl);
    }

    public void init() {
    }

    public void destroy() {
    }

    public boolean isMusicPreloaded(String musicId, String bitrateDefinition) {
        return false;
    }

    public void preloadMusic(String musicId, String bitrateDefinition, String playToken, ITXMusicPreloadCallback callback) {
        if (callback != null) {
            callback.onPreloadComplete(musicId, bitrateDefinition, ERR_LICENSE_REFUSED, "licence refused");
        }
    }

    public ITXCMMusicTrack createMusicTrack(TXCMMusicInfo info) {
        return new ITXCMMusicTrack() {
            @Override
            public void setOnPreparedListener(OnPreparedListener listener) {
            }

            @Override
            public void prepare() {
                Log.w(TAG, "track not ready, licence refused: " + info);
            }

            @Override
            public void start() {
            }

            @Override
            public int read(byte[] buffer) {
                return -1;
            }

            @Override
            public boolean isInitialized() {
                return false;
            }

            @Override
            public int getMinBufferSize() {
                return 0;
            }

            @Override
            public int getSampleRate() {
                return 0;
            }

            @Override
            public int getChannelCount() {
                return 0;
            }

            @Override
            public long getDuration() {
                return 0;
            }

            @Override
            public void stop() {
            }

            @Override
            public void destroy() {
            }
        };
    }
}
