/*
 * Holds the data for one feedback submission: message, app and user ids, contact, tags, version,
 * extra files, image paths and a status listener. A Builder fills the fields, skipping empty
 * strings so the "" defaults stay. The caller hands the result on, and the listener hears
 * progress, completion or a failure reason.
 */
package tv.athena.feedback.api

import android.text.TextUtils
import java.io.File

class FeedbackData {

    var feedbackMsg: String = ""

    var appId: String = ""

    /** 用户id */
    var uid: String = ""

    var bizTag: String = ""

    var contactInfo: String = ""

    var version: String = ""

    var subType: String = ""

    /**
     * 记录额外信息
     */
    var extraData: String? = null

    /**
     * 额外的日志文件
     */
    var externFiles: List<File>? = null

    /**
     * 反馈会话id
     */
    var sessionId: String? = null
        private set

    /**
     *   日志文件
     */
    var logFiles: List<File>? = null
        private set


    /**
     * 图片路径
     */
    var imagePaths: List<String>? = null

    /** 反馈监听 **/
    var listener: FeedbackStatusListener? = null


    /**
     * Only a non-empty appId or feedbackMsg replaces the "" default, and uid is always stored as
     * its decimal string, for example 42 becomes "42".
     */
    class Builder(appId: String, uid: Long, feedbackMsg: String) {

        private val data = FeedbackData()
            .apply {
                if (!TextUtils.isEmpty(appId)) {
                    this.appId = appId
                }
                this.uid = uid.toString()
                if (!TextUtils.isEmpty(feedbackMsg)) {
                    this.feedbackMsg = feedbackMsg
                }
            }

        /**
         * Null or empty input leaves the current value unchanged, so a later call cannot clear the
         * field; setBizTag, setSubType and setVersion follow the same rule.
         */
        fun setContactInfo(contactInfo: String?): Builder {
            if (!TextUtils.isEmpty(contactInfo)) {
                data.contactInfo = contactInfo ?: ""
            }
            return this
        }

        fun setBizTag(bizTag: String?): Builder {
            if (!TextUtils.isEmpty(bizTag)) {
                data.bizTag = bizTag ?: ""
            }
            return this
        }

        /**
         * Stores the given list reference as it is, with no check on the files.
         */
        fun setExternFiles(externPathlist: List<File>): Builder {
            this.data.externFiles = externPathlist
            return this
        }

        fun setImagePaths(imagePathlist: List<String>): Builder {
            data.imagePaths = imagePathlist
            return this
        }

        fun setSubType(subType: String?): Builder {
            if (!TextUtils.isEmpty(subType)) {
                data.subType = subType ?: ""
            }
            return this
        }

        fun setVersion(version: String?): Builder {
            if (!TextUtils.isEmpty(version)) {
                data.version = version ?: ""
            }
            return this
        }

        fun setListener(listener: FeedbackStatusListener?): Builder {
            data.listener = listener
            return this
        }

        /**
         * Returns the same instance on every call, so setters called after build still change an
         * object already handed out.
         */
        fun build(): FeedbackData {
            return data
        }

    }

    /**
     * Callbacks for one submission, reporting progress as an Int, completion, or a failure with
     * its reason.
     */
    interface FeedbackStatusListener {
        fun onFailure(failReason: FailReason)

        fun onComplete()

        fun onProgressChange(progress: Int)

        enum class FailReason {
            CollectLogFail, // 收集日志失败
            UploadFail // 上传失败
        }
    }
}
