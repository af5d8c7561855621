/*
 * Represents an image message body: the origin path or URL, its pixel width and height, and an
 * optional thumbnail URL, which is the only mutable field. `create` reads missing dimensions from
 * a local file by decoding only the bitmap bounds. `validContent` rejects negative dimensions,
 * oversized local files and unsupported formats. The codec from `registerCodecs` stores and
 * restores all four fields as JSON, and `Video.create` calls `create` to resolve cover dimensions.
 */
package com.syroren.im.model.chat.contents;

import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Patterns;
import android.webkit.URLUtil;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syroren.im.Error;
import com.syroren.im.ErrorEnum;
import com.syroren.im._internals.log.Log;
import com.syroren.im._internals.log.Trace;
import com.syroren.im._internals.utility.FileUtils;
import com.syroren.im.model.chat.Content;

import java.io.File;
import java.util.Locale;

import org.json.JSONObject;

public class Image extends Content {
    private static final String TAG = "Image";
    public static final int TYPE = 1;

    private final String originUrl;
    private final int width;
    private final int height;

    @Nullable
    private String thumbUrl;

    private Image(String originUrl, int width, int height) {
        this.originUrl = originUrl;
        this.width = width;
        this.height = height;
    }

    /**
     * 根据图片原图地址生成 Image 对象
     * 本地地址会解析宽高，远程地址使用传入宽高
     * 本地地址如果传入宽高小于 1 会从文件解析， 远程地址传入 width height
     * 只做URL校验，和nativePath存在判断，不做文件大小和宽高检测
     * <p>
     * Image 返回值不为空
     */
    public static Image create(@NonNull String path, int width, int height) {
        Log.i(TAG, Trace.method("create").info("path", path).info("width", width).info("height", height));
        // A path counts as remote when either Android's `WEB_URL` pattern or `URLUtil` accepts it.
        // Such images keep the caller's width and height unchanged, even 0 or negative values.
        if (Patterns.WEB_URL.matcher(path).matches() || URLUtil.isValidUrl(path)) {
            Log.w(TAG, Trace.method("createImage").msg("Create url Image"));
            return new Image(path, width, height);
        }

        // A local path that does not exist still yields an object with the passed dimensions;
        // `validContent` decides later whether it is usable.
        if (!FileUtils.exists(path)) {
            Log.w(TAG, Trace.method("createImage").msg("Image not exists"));
            return new Image(path, width, height);
        }
        int wd = width;
        int ht = height;
        // Both dimensions are re-read when either is below 1, so passing 800 × 0 discards the 800
        // and uses the file's own size.
        if (wd < 1 || ht < 1) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            try {
                // With `inJustDecodeBounds` set, `decodeFile` reads only the image header and
                // fills `outWidth` and `outHeight` without allocating pixel memory.
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(path, options);
            } catch (RuntimeException e) {
                Log.w(TAG, Trace.method("createImage").msg(String.format(Locale.US, "Image decode path: %s, error: %s", path, e.getMessage())));
            }
            // These are read even after a caught exception. For a file `BitmapFactory` cannot
            // decode they come back as -1, which `validContent` then rejects as negative.
            wd = options.outWidth;
            ht = options.outHeight;
        }

        return new Image(path, wd, ht);
    }

    /**
     * 本地文件检查大小和格式，网络地址不检查
     */
    @Override
    public Error validContent() {
        // Returns null when valid. A zero width or height still passes; only negative values or an
        // empty URL are rejected.
        if (TextUtils.isEmpty(originUrl) || width < 0 || height < 0)
            return new Error(ErrorEnum.INVALID_PARAMETER, "Invalid Parameter");
        if (FileUtils.isNotWebUrl(originUrl)) {
            File file = new File(originUrl);
            // A missing local file has length 0, so it passes the size limit and only the format
            // check can reject it.
            long length = file.length();
            // Same 20 × 1024 × 1024-byte ceiling as audio and video covers; one byte more is
            // rejected.
            if (length > 20971520L)
                return new Error(ErrorEnum.MSG_SIZE_LIMIT_EXCEEDED, "Content Size Limit");
            if (!FileUtils.validImageType(file)) {
                return new Error(ErrorEnum.INVALID_PARAMETER, "Content Format Error");
            }
        }
        return null;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public String getOriginUrl() {
        return originUrl;
    }

    @Nullable
    public String getThumbUrl() {
        return thumbUrl;
    }

    /**
     * The thumbnail can be attached after creation because the field is not final; once set, the
     * codec saves it with the other fields.
     */
    public void setThumbUrl(String thumbUrl) {
        this.thumbUrl = thumbUrl;
    }

    @NonNull
    @Override
    public String toString() {
        String descPrefix = "width=" + width + ", height=" + height + ", originUrl='" + originUrl + '\'' + ", thumbUrl='" + thumbUrl + '\'';
        if (getProgress() != null) descPrefix += ", " + getProgress();
        return String.format(Locale.US, "Image{%s}", descPrefix);
    }

    public static void registerCodecs() {
        registerCodec(new Codec() {
            static final String KeyOrigin = "origin";
            static final String KeyThumb = "thumb";
            static final String KeyWidth = "width";
            static final String KeyHeight = "height";

            @NonNull
            @Override
            public Class<? extends Content> contentClass() {
                return Image.class;
            }

            @Override
            public int type() {
                return TYPE;
            }

            @NonNull
            @Override
            public String makeDBString(@NonNull Content content) throws Throwable {
                Image image = (Image) content;
                JSONObject json = new JSONObject();
                json.put(KeyWidth, image.width);
                json.put(KeyHeight, image.height);
                json.put(KeyOrigin, image.originUrl);
                // Null and empty thumbnails are both left out of the JSON, so an empty string
                // comes back as null after a round trip.
                boolean isBlank = image.thumbUrl == null || image.thumbUrl.length() == 0;
                if (!isBlank) json.put(KeyThumb, image.thumbUrl);
                return json.toString();
            }

            @NonNull
            @Override
            public Content makeChatContent(@NonNull String dbDesc) throws Throwable {
                JSONObject json = new JSONObject(dbDesc);
                Image image = new Image(json.getString(KeyOrigin), json.getInt(KeyWidth), json.getInt(KeyHeight));
                // The thumbnail is the only optional key. The other three must be present, or
                // `getString`/`getInt` throws `JSONException`.
                if (json.has(KeyThumb)) {
                    image.thumbUrl = json.getString(KeyThumb);
                }
                return image;
            }

            @NonNull
            @Override
            public String toString() {
                return "ImageCodec";
            }
        });
    }
}
