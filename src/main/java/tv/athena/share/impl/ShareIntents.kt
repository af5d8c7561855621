/*
 * Turns a ShareMediaContent into an implicit share Intent, chosen by the runtime type of its
 * media. Link and text become plain-text SEND intents, while photos, video and files go out as
 * EXTRA_STREAM attachments, and mixed content carries text plus an optional image. Every branch
 * limits the Intent to intentPackage only when it is non-empty, puts the title in EXTRA_SUBJECT
 * and logs what it built. An unknown media type yields null, which SystemShareChannel reports as
 * an unsupported share.
 */
package tv.athena.share.impl

import android.content.Intent
import tv.athena.klog.api.KLog
import tv.athena.share.api.model.ShareFileContent
import tv.athena.share.api.model.ShareLinkContent
import tv.athena.share.api.model.ShareMediaContent
import tv.athena.share.api.model.ShareMixContent
import tv.athena.share.api.model.SharePhotoContent
import tv.athena.share.api.model.ShareTextContent
import tv.athena.share.api.model.ShareVideoContent

object ShareIntents {

    /**
     * Tag for every KLog line written here.
     */
    private var logTag: String = "ShareIntents"

    /**
     * Two-argument form that delegates with isMultiple false, so a photo share through it attaches
     * only the first Uri.
     */
    @JvmStatic
    @JvmOverloads
    fun createIntent(content: ShareMediaContent, intentPackage: String): Intent? {
        return createIntent(content, intentPackage, false)
    }

    /**
     * 創建 Intent
     * Create Intent
     * @param content ShareContent 分享內容
     * @param intentPackage String? 相關的創建 Package 可為空值
     * @param isMultiple Boolean 若是多圖片
     * @return Intent? 回傳Intent
     */
    @JvmStatic
    @JvmOverloads
    fun createIntent(
        content: ShareMediaContent,
        intentPackage: String,
        isMultiple: Boolean
    ): Intent? {
        // Branches are picked by the media's runtime class; a ShareMedia type not listed here
        // reaches else and returns null.
        return when (content.media) {

            is ShareLinkContent -> {
                (content.media as ShareLinkContent).run {
                    Intent().also {
                        // With an empty package the Intent stays open to any app that handles it;
                        // a non-empty one limits resolution to that single app.
                        if (intentPackage.isNotEmpty()) {
                            it.setPackage(intentPackage)
                        }
                        it.action = Intent.ACTION_SEND
                        it.putExtra(Intent.EXTRA_SUBJECT, content.title)
                        // The link travels as text, so the receiver gets the Uri's string form
                        // rather than an attached stream.
                        it.putExtra(Intent.EXTRA_TEXT, contentUrl.toString())
                        it.type = "text/plain"
                        if (intentPackage.isEmpty())
                            // Log lines include the package only when one was given.
                            KLog.i(
                                logTag,
                                "ShareLinkContent title: ${content.title},link: $contentUrl"
                            )
                        else
                            KLog.i(
                                logTag,
                                "ShareLinkContent pkg: $intentPackage,title: ${content.title},link: $contentUrl"
                            )
                    }
                }
            }
            is ShareTextContent -> {
                (content.media as ShareTextContent).run {
                    Intent().also {
                        if (intentPackage.isNotEmpty()) {
                            it.setPackage(intentPackage)
                        }
                        it.action = Intent.ACTION_SEND
                        it.putExtra(Intent.EXTRA_SUBJECT, content.title)
                        // Text and link shares send just the title and this string; the content's
                        // description is not included.
                        it.putExtra(Intent.EXTRA_TEXT, text)
                        it.type = "text/plain"
                        if (intentPackage.isEmpty())
                            KLog.i(logTag, "ShareTextContent title: ${content.title},text: $text")
                        else
                            KLog.i(
                                logTag,
                                "ShareTextContent pkg: $intentPackage,title: ${content.title},text: $text"
                            )
                    }
                }
            }
            is SharePhotoContent -> {
                (content.media as SharePhotoContent).run {
                    Intent().also {
                        if (intentPackage.isNotEmpty()) {
                            it.setPackage(intentPackage)
                        }
                        it.addCategory(Intent.CATEGORY_DEFAULT)
                        it.action = Intent.ACTION_SEND
                        // FLAG_GRANT_READ_URI_PERMISSION lets the receiving app read content Uris
                        // in the stream; NEW_TASK allows the Intent to be started from a
                        // non-activity context.
                        it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        it.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                        // With isMultiple the action switches to ACTION_SEND_MULTIPLE and the
                        // whole list goes in EXTRA_STREAM; for example, three photos with
                        // isMultiple false send only photos[0].
                        if (isMultiple) {
                            it.action = Intent.ACTION_SEND_MULTIPLE
                            it.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
                            it.putParcelableArrayListExtra(Intent.EXTRA_STREAM, photos)
                        } else {
                            // An empty photos list throws IndexOutOfBoundsException here.
                            it.putExtra(Intent.EXTRA_STREAM, photos[0])
                        }
                        it.type = "image/*"
                        it.putExtra(Intent.EXTRA_SUBJECT, content.title)
                        it.putExtra(Intent.EXTRA_TEXT, content.descprition)
                        if (intentPackage.isEmpty())
                            KLog.i(
                                logTag,
                                "SharePhotoContent title: ${content.title},text: ${content.descprition},photo: $photos"
                            )
                        else
                            KLog.i(
                                logTag,
                                "SharePhotoContent pkg: $intentPackage,title: ${content.title},text: ${content.descprition},photo: $photos"
                            )
                    }
                }
            }
            is ShareVideoContent -> {
                (content.media as ShareVideoContent).run {
                    Intent().also {

                        if (intentPackage.isNotEmpty()) {
                            it.setPackage(intentPackage)
                        }
                        it.action = Intent.ACTION_SEND
                        it.putExtra(Intent.EXTRA_STREAM, video)
                        it.putExtra(Intent.EXTRA_SUBJECT, content.title)
                        it.putExtra(Intent.EXTRA_TEXT, content.descprition)
                        it.type = "video/*"
                        if (intentPackage.isEmpty())
                            KLog.i(
                                logTag,
                                "ShareVideoContent title: ${content.title},text: ${content.descprition},video: $video"
                            )
                        else
                            KLog.i(
                                logTag,
                                "ShareVideoContent pkg: $intentPackage,title: ${content.title},text: ${content.descprition},video: $video"
                            )

                    }
                }
            }
            is ShareMixContent -> {
                (content.media as ShareMixContent).run {
                    Intent().also {
                        if (intentPackage.isNotEmpty()) {
                            it.setPackage(intentPackage)
                        }
                        // Mixed content always sends its title and text; only the attachment and
                        // the type depend on the image check below.
                        it.action = Intent.ACTION_SEND
                        it.putExtra(Intent.EXTRA_SUBJECT, content.title)
                        it.putExtra(Intent.EXTRA_TEXT, text)

                        if (image.toString().isNotBlank() && mixMode != ShareMixContent.MixMode.Uri) {
                            it.putExtra(Intent.EXTRA_STREAM, image)
                            it.type = "image/*"
                        } else {
                            it.type = "text/plain"
                        }
                        if (intentPackage.isEmpty())
                            KLog.i(
                                logTag,
                                "ShareMixContent title: ${content.title},text: $text,image: $image"
                            )
                        else
                            KLog.i(
                                logTag,
                                "ShareMixContent pkg: $intentPackage,title: ${content.title},text: $text,image: $image"
                            )
                    }
                }
            }
            is ShareFileContent -> {
                (content.media as ShareFileContent).run {
                    // The file Uri goes as EXTRA_STREAM alongside the title and description, as in
                    // the video branch but with a caller-supplied MIME type.
                    Intent().also {
                        if (intentPackage.isNotEmpty()) {
                            it.setPackage(intentPackage)
                        }
                        it.action = Intent.ACTION_SEND
                        it.putExtra(Intent.EXTRA_SUBJECT, content.title)
                        it.putExtra(Intent.EXTRA_TEXT, content.descprition)
                        it.putExtra(Intent.EXTRA_STREAM, file)
                        val mimetype = if (mimeType.isNotBlank()) {
                            mimeType
                        } else "*/*"
                        if (intentPackage.isEmpty())
                            KLog.i(
                                logTag,
                                "ShareFileContent title: ${content.title},text: ${content.descprition},file: $file"
                            )
                        else
                            KLog.i(
                                logTag,
                                "ShareFileContent pkg: $intentPackage,title: ${content.title},text: ${content.descprition},file: $file"
                            )
                        it.type = mimetype
                    }
                }
            }
            else -> null
        }
    }

}
