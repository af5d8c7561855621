package com.ixnezo.richtextparser.richtext.api

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.ixnezo.richtextparser.richtext.param.RichTextImageBuildParam

/**
 * 富文本渲染时由使用方提供的回调：加载图片、构建图片、点击链接
 */
interface IRichTextCallBack {

    interface IRichTextImageLoader {
        /** Loads the image at url at about desirW x desirH; null when it cannot be had in timeoutMs. */
        fun loadImageUrl(url: String, desirW: Int, desirH: Int, timeoutMs: Int): Drawable?
    }

    /** Builds images for nodes; the calls block until the image is ready or has failed. */
    interface IRichTextImageBuilder {
        fun getBitmapAwait(param: RichTextImageBuildParam): Bitmap?

        fun getDrawableAwait(param: RichTextImageBuildParam): Drawable?
    }

    interface IClickLink {
        fun onClickLink(url: String)
    }
}
