/*
 * Represents a video message body: the video's URL, byte size, duration and frame size, plus a
 * cover image's URL, size and optional thumbnail URL. `create` resolves cover dimensions through
 * `Image.create` first. It then keeps remote or missing videos as given, returns null for an empty
 * local file, and otherwise fills any value below 1 from the file's metadata and length.
 * `validContent` checks the video and its cover separately with different size ceilings. The codec
 * from `registerCodecs` stores every field under snake_case JSON keys and restores it without
 * probing.
 */
package com.syroren.im.model.chat.contents;

import android.media.MediaMetadataRetriever;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syroren.im.ErrorEnum;
import com.syroren.im._internals.log.Log;
import com.syroren.im._internals.log.Trace;
import com.syroren.im._internals.utility.FileUtils;
import com.syroren.im.model.chat.Content;

import java.io.File;
import java.util.Locale;

import org.json.JSONObject;

import lombok.SneakyThrows;

public class Video extends Content {
    private static final String TAG = "Video";
    public static final int TYPE = 4;

    private final String videoUrl;
    private final long videoSize;
    private final int videoDuration;
    private final int videoWidth;
    private final int videoHeight;

    private final String coverUrl;
    @Nullable
    private String coverThumbUrl;

    private final int coverWidth;
    private final int coverHeight;

    /**
     * The cover thumbnail is not a constructor argument; it is set only through `setCoverThumbUrl`
     * or by the codec when reading stored JSON.
     */
    private Video(String videoUrl, long videoSize,
                  int videoWidth, int videoHeight, int videoDuration,
                  String coverUrl,
                  int coverWidth, int coverHeight) {
        this.videoUrl = videoUrl;
        this.videoSize = videoSize;
        this.videoDuration = videoDuration;
        this.videoWidth = videoWidth;
        this.videoHeight = videoHeight;
        this.coverWidth = coverWidth;
        this.coverHeight = coverHeight;
        this.coverUrl = coverUrl;
    }

    /**
     * 封面宽高通过 Image create 接口解析
     * videoUrl : 视频地址，网络地址或者本地存在
     * <p>
     * videoSize : 视频大小， 本地视频可以传入0，远程视频必传
     * <p>
     * videoWidth: 视频宽度
     * videoHeight: 视频高度
     * 本地视频如果传入小于1，会从文件解析，远程视频必传
     * <p>
     * videoDuration: 视频时长
     * 本地视频如果传入小于1，会从文件解析，远程视频必传
     * <p>
     * coverUrl: 封面地址，本地或网络地址
     * <p>
     * coverWidth: 封面宽度
     * coverHeight: 封面高度
     * 本地封面如果传入小于1，会从文件解析，远程封面必传
     * <p>
     * 本地视频文件大小为 0 时返回 null
     * <p>
     * 视频时长只可能获取一次：从文件获取或 小于1的数会被替换成从文件获取，或传入
     * 封面宽高只可能获取一次：从文件获取或 小于1的数会被替换成从文件获取，或传入
     */
    @Nullable
    @SneakyThrows
    public static Video create(@NonNull String videoUrl, long videoSize,
                               int videoWidth, int videoHeight, int videoDuration,
                               @NonNull String coverUrl,
                               int coverWidth, int coverHeight) {
        Log.i(TAG, Trace.method("create")
                .info("video", videoUrl)
                .info("videoSize", videoSize)
                .info("videoDuration", videoDuration)
                .info("videoWidth", videoWidth)
                .info("videoHeight", videoHeight)
                .info("coverPath", coverUrl)
                .info("coverWidth", coverWidth)
                .info("coverHeight", coverHeight));
        // Cover dimensions are resolved for every video, local or remote, by delegating to
        // `Image.create`. That call reads a local cover's size when either value is below 1 and
        // keeps a remote cover's values. An empty `coverUrl` keeps the caller's numbers.
        if (!TextUtils.isEmpty(coverUrl)) {
            Image cover = Image.create(coverUrl, coverWidth, coverHeight);
            if (cover != null) {
                coverWidth = cover.getWidth();
                coverHeight = cover.getHeight();
            }
        }

        // Remote videos keep every passed value unchanged, including a `videoSize` of 0 and
        // unknown duration or dimensions.
        if (FileUtils.isWebUrl(videoUrl)) {
            Log.w(TAG, Trace.method("create").msg("Create url Video"));
            return new Video(videoUrl, videoSize, videoWidth, videoHeight, videoDuration, coverUrl, coverWidth, coverHeight);
        }

        File file = new File(videoUrl);
        // A missing path or a directory is returned unprobed, unlike an existing empty file below,
        // which yields null.
        if (!file.exists() || file.isDirectory()) {
            Log.w(TAG, Trace.method("create").msg("File not exists"));
            return new Video(videoUrl, videoSize, videoWidth, videoHeight, videoDuration, coverUrl, coverWidth, coverHeight);
        }

        // This is the one case in which `create` returns null, so callers need a null check only
        // for zero-length local files.
        if (file.length() <= 0) {
            Log.w(TAG, Trace.method("create").msg("File size is zero"));
            return null;
        }

        String width = null;
        String height = null;
        String duration = null;
        MediaMetadataRetriever mmr = new MediaMetadataRetriever();
        try {
            // All three metadata strings are read in one pass. If `setDataSource` fails they all
            // stay null and are treated as 0 below.
            mmr.setDataSource(videoUrl);
            duration = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            width = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
            height = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
        } catch (RuntimeException e) {
            Log.w(TAG, Trace.method("create").msg(String.format(Locale.US, "Video path: %s, error: %s", videoUrl, e.getMessage())));
        } finally {
            // Released in `finally`, so the retriever's native resources are freed whether or not
            // the metadata could be read.
            mmr.release();
        }
        int wd = videoWidth;
        int ht = videoHeight;
        // Both values are replaced if either is below 1. So 1280 × 0 becomes the file's reported
        // width and height, or 0 × 0 if the metadata was missing.
        if (wd < 1 || ht < 1) {
            wd = TextUtils.isEmpty(width) ? 0 : Integer.parseInt(width);
            ht = TextUtils.isEmpty(height) ? 0 : Integer.parseInt(height);
        }
        int dur = videoDuration;
        if (dur < 1) {
            // A probed duration is the retriever's millisecond value; a positive duration from the
            // caller is kept untouched.
            dur = TextUtils.isEmpty(duration) ? 0 : Integer.parseInt(duration);
        }
        long size = videoSize;
        // A size below 1 falls back to the file length, which is known to be positive at this
        // point.
        if (size < 1) {
            size = file.length();
        }

        return new Video(videoUrl, size, wd, ht, dur, coverUrl, coverWidth, coverHeight);
    }


    @Override
    public com.syroren.im.Error validContent() {
        // Returns null when valid. Zeros pass; only an empty `videoUrl` or any negative number
        // fails.
        if (TextUtils.isEmpty(videoUrl) ||
                coverHeight < 0 || coverWidth < 0 ||
                videoWidth < 0 || videoHeight < 0 ||
                videoSize < 0 || videoDuration < 0
        ) return new com.syroren.im.Error(ErrorEnum.INVALID_PARAMETER, "Invalid Parameter");

        if (FileUtils.isNotWebUrl(videoUrl)) {
            File file = new File(videoUrl);
            // A missing local video has length 0 and passes this check, leaving only the format
            // check to reject it.
            long length = file.length();
            // 52,428,800 bytes is 50 × 1024 × 1024, so a file one byte larger is rejected.
            if (length > 52428800L) // 50M
                return new com.syroren.im.Error(ErrorEnum.MSG_SIZE_LIMIT_EXCEEDED, "Content Size Limit");
            if (!FileUtils.validVideoType(videoUrl))
                return new com.syroren.im.Error(ErrorEnum.INVALID_PARAMETER, "Content Format Error");
        }
        // The cover is checked only when present and local, against the 20 × 1024 × 1024-byte
        // limit and the same image-format rule that `Image` uses.
        if (!TextUtils.isEmpty(coverUrl) && FileUtils.isNotWebUrl(coverUrl)) {
            File coverFile = new File(coverUrl);
            if (coverFile.length() > 20971520L)
                return new com.syroren.im.Error(ErrorEnum.MSG_SIZE_LIMIT_EXCEEDED, "Content Size Limit");
            if (!FileUtils.validImageType(coverFile))
                return new com.syroren.im.Error(ErrorEnum.INVALID_PARAMETER, "Content Format Error");
        }

        return null;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public long getVideoSize() {
        return videoSize;
    }

    public int getVideoDuration() {
        return videoDuration;
    }

    public int getVideoWidth() {
        return videoWidth;
    }

    public int getVideoHeight() {
        return videoHeight;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    @Nullable
    public String getCoverThumbUrl() {
        return coverThumbUrl;
    }

    public void setCoverThumbUrl(String coverThumbUrl) {
        this.coverThumbUrl = coverThumbUrl;
    }

    public int getCoverWidth() {
        return coverWidth;
    }

    public int getCoverHeight() {
        return coverHeight;
    }

    @NonNull
    @Override
    public String toString() {
        String descPrefix = "videoUrl='" + videoUrl + '\'' +
            ", videoSize=" + videoSize +
            ", videoDuration=" + videoDuration +
            ", videoWidth=" + videoWidth +
            ", videoHeight=" + videoHeight +
            ", coverUrl='" + coverUrl +
            "', coverThumbUrl='" + coverThumbUrl +
            "', coverWidth=" + coverWidth +
            ", coverHeight=" + coverHeight;
        if (getProgress() != null) descPrefix += ", " + getProgress();
        return String.format(Locale.US, "Video{%s}", descPrefix);
    }

    public static void registerCodecs() {
        registerCodec(new Codec() {
            static final String KEY_VIDEO_URL = "video_url";
            static final String KEY_VIDEO_SIZE = "video_size";
            static final String KEY_VIDEO_DURATION = "video_duration";
            static final String KEY_VIDEO_WIDTH = "video_width";
            static final String KEY_VIDEO_HEIGHT = "video_height";
            static final String KEY_COVER_URL = "cover_url";
            static final String KEY_COVER_THUMB = "cover_thumb";
            static final String KEY_COVER_WIDTH = "cover_width";
            static final String KEY_COVER_HEIGHT = "cover_height";

            @NonNull
            @Override
            public Class<? extends Content> contentClass() {
                return Video.class;
            }

            @Override
            public int type() {
                return TYPE;
            }

            @NonNull
            @Override
            public String makeDBString(@NonNull Content content) throws Throwable {
                Video video = (Video) content;
                JSONObject json = new JSONObject();
                json.put(KEY_VIDEO_URL, video.videoUrl);
                json.put(KEY_VIDEO_SIZE, video.videoSize);
                json.put(KEY_VIDEO_DURATION, video.videoDuration);
                json.put(KEY_VIDEO_WIDTH, video.videoWidth);
                json.put(KEY_VIDEO_HEIGHT, video.videoHeight);
                json.put(KEY_COVER_URL, video.coverUrl);
                // The cover thumbnail is written only when non-empty, so an empty value is
                // restored as null.
                if (!TextUtils.isEmpty(video.coverThumbUrl))
                    json.put(KEY_COVER_THUMB, video.coverThumbUrl);
                json.put(KEY_COVER_WIDTH, video.coverWidth);
                json.put(KEY_COVER_HEIGHT, video.coverHeight);
                return json.toString();
            }

            @NonNull
            @Override
            public Content makeChatContent(@NonNull String dbDesc) throws Throwable {
                JSONObject json = new JSONObject(dbDesc);
                // Constructor arguments run width, height, then duration, which differs from the
                // order the keys are written in. Keep each key matched to its parameter when
                // editing.
                Video video = new Video(json.getString(KEY_VIDEO_URL),
                    json.getLong(KEY_VIDEO_SIZE),
                    json.getInt(KEY_VIDEO_WIDTH),
                    json.getInt(KEY_VIDEO_HEIGHT),
                    json.getInt(KEY_VIDEO_DURATION),
                    json.getString(KEY_COVER_URL),
                    json.getInt(KEY_COVER_WIDTH),
                    json.getInt(KEY_COVER_HEIGHT)
                );
                // Every key except `cover_thumb` is required; a missing one makes the JSON getters
                // throw `JSONException`, which `makeChatContent` propagates as declared.
                if (json.has(KEY_COVER_THUMB))
                    video.coverThumbUrl = json.getString(KEY_COVER_THUMB);
                return video;
            }

            @NonNull
            @Override
            public String toString() {
                return "VideoCodec";
            }
        });
    }
}
