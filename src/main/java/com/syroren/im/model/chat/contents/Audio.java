/*
 * Holds an audio message body as a fixed URL and duration pair. `create` fills in an unknown
 * duration by probing a local file with `MediaMetadataRetriever`; web URLs and missing files are
 * kept exactly as given. `validContent` checks the result before it is used. The codec registered
 * by `registerCodecs` writes it to a small JSON string for storage and reads it back.
 */
package com.syroren.im.model.chat.contents;

import android.media.MediaMetadataRetriever;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.syroren.im.Error;
import com.syroren.im.ErrorEnum;
import com.syroren.im._internals.log.Log;
import com.syroren.im._internals.log.Trace;
import com.syroren.im._internals.utility.FileUtils;
import com.syroren.im.model.chat.Content;

import java.io.File;
import java.util.Locale;

import org.json.JSONObject;

import lombok.SneakyThrows;

public class Audio extends Content {
    private static final String TAG = "Audio";
    public static final int TYPE = 3;

    private final String url;
    private final int duration;

    private Audio(String url, int duration) {
        this.url = url;
        this.duration = duration;
    }

    /**
     * duration 不知道的话传 0
     */
    @SneakyThrows
    public static Audio create(String url, int duration) {
        Log.i(TAG, Trace.method("create").info("path", url).info("duration", duration));
        // Remote audio is never probed, so its duration stays exactly what the caller passed,
        // including 0 or a negative value.
        if (FileUtils.isWebUrl(url)) {
            Log.w(TAG, Trace.method("create").msg("Create url Audio"));
            return new Audio(url, duration);
        }

        if (!FileUtils.exists(url)) {
            Log.w(TAG, Trace.method("create").msg("Audio not exists"));
            return new Audio(url, duration);
        }
        int dur = duration;
        // Only values below 1 trigger probing: passing 0 reads the duration from the file, while
        // any positive value is trusted as is.
        if (dur < 1) {
            MediaMetadataRetriever mmr = new MediaMetadataRetriever();
            try {
                mmr.setDataSource(url);
                String time = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                if (time != null && !TextUtils.isEmpty(time)) {
                    // `MediaMetadataRetriever` reports duration in milliseconds, so a probed 3.5 s
                    // clip yields 3500.
                    dur = Integer.parseInt(time);
                }
            } catch (RuntimeException e) {
                // Any runtime failure leaves the duration at 0 instead of failing creation. This
                // includes a data source that cannot be opened or a non-numeric duration string,
                // since `NumberFormatException` is a `RuntimeException`.
                dur = 0;
                Log.w(TAG, Trace.method("create").msg(String.format(Locale.US, "audio path: %s, error: %s", url, e.getMessage())));
            } finally {
                mmr.release();
            }
        }
        return new Audio(url, dur);
    }

    /**
     * Web URLs skip the size and format checks.
     */
    @Override
    public Error validContent() {
        // Returns null when valid. A negative duration is rejected here, so remote audio created
        // with -1 fails at this step.
        if (TextUtils.isEmpty(url) || duration < 0) return new Error(ErrorEnum.INVALID_PARAMETER, "Invalid Parameter");

        if (FileUtils.isNotWebUrl(url)) {
            File file = new File(url);
            // `File.length()` is 0 for a missing file, so a nonexistent local path passes the size
            // check and is judged only by the type check.
            long length = file.length();
            // The limit is 20 × 1024 × 1024 bytes, so a 20,971,521-byte file is rejected.
            if (length > 20971520L)
                return new Error(ErrorEnum.MSG_SIZE_LIMIT_EXCEEDED, "Content Size Limit");
            if (!FileUtils.validAudioType(url)) {
                return new Error(ErrorEnum.INVALID_PARAMETER, "Content Format Error");
            }
        }
        return null;
    }

    public String getUrl() {
        return url;
    }

    public int getDuration() {
        return duration;
    }

    @NonNull
    @Override
    public String toString() {
        String descPrefix = "url='" + url + "', duration=" + duration;
        // The upload or download progress from `Content` is appended only when it is non-null.
        if (getProgress() != null) descPrefix += ", " + getProgress();
        return String.format(Locale.US, "Audio{%s}", descPrefix);
    }

    public static void registerCodecs() {
        registerCodec(new Codec() {
            private static final String KeyUrl = "url";
            private static final String KeyDuration = "dur";

            @NonNull
            @Override
            public Class<? extends Content> contentClass() {
                return Audio.class;
            }

            @Override
            public int type() {
                return TYPE;
            }

            @NonNull
            @Override
            public String makeDBString(@NonNull Content content) throws Throwable {
                Audio audio = (Audio) content;
                JSONObject json = new JSONObject();
                // The keys "url" and "dur" are the stored format read back by `makeChatContent`;
                // renaming either breaks rows already saved.
                json.put(KeyUrl, audio.url);
                json.put(KeyDuration, audio.duration);
                return json.toString();
            }

            @NonNull
            @Override
            public Content makeChatContent(@NonNull String dbDesc) throws Throwable {
                JSONObject json = new JSONObject(dbDesc);
                // Uses the private constructor, so stored values are restored without probing the
                // file again. A missing key makes `getString` or `getInt` throw `JSONException`.
                return new Audio(json.getString(KeyUrl), json.getInt(KeyDuration));
            }

            @NonNull
            @Override
            public String toString() {
                return "AudioCodec";
            }
        });
    }
}
