/*
 * Shows a row of user badges from an inflated layout: a guard or talked icon, an identification
 * flag, and a MedalContainerLayout filled with image tags. TagUIModel.fromUserInfo turns a user
 * record into the flags that updateData reads. updateData also takes caller flags and a list of
 * TagType values to suppress. Each call rebuilds every tag from scratch, so the same view can be
 * updated again. The listener from setTagClickListener is looked up only when the identification
 * flag is clicked.
 */
package com.dorvarex.velsanor.commonresource.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.aivacom.tcduiai.R
import com.velsanor.proto.nano.FindYouPrivilege
import com.velsanor.proto.nano.VelsanorUser
import com.dorvarex.velsanor.framework.appconfig.AppConfigKey
import com.dorvarex.velsanor.framework.appconfig.AppConfigV2
import com.dorvarex.velsanor.framework.util.DontProguardClass
import com.dorvarex.velsanor.framework.util.ScreenUtil2
import com.dorvarex.velsanor.framework.util.ViewUtils
import com.dorvarex.velsanor.framework.widget.MedalContainerLayout
import com.dorvarex.velsanor.framework.widget.noDoubleClickNetJudge

/**
 * User tags for user information. Support following tag:
 *  1. Vip;
 *  2. Medal via recommend;
 *  3. Medal via achievement;
 *  4. Identify account;
 *  5. TalkLevel;
 *  6. GuardLevel;
 *  7. Newly joined;
 *
 */
class UserTagsView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    /**
     * The open method has an empty body, so a subclass overrides onTagClick only if it wants the
     * click.
     */
    abstract class TagClickListener {
        open fun onTagClick() {}
    }

    companion object {
        private const val TAG = "UserTagsView"
    }

    /**
     * Inflated with attachToRoot set, so the returned view is this layout itself, and the
     * findViewById calls below search its inflated children.
     */
    val mRootView = LayoutInflater.from(context).inflate(R.layout.user_tag_layout, this, true)

    private var mClickListener: TagClickListener? = null

    @DontProguardClass
    data class TagUIModel(
        val recommendTagUrl: String = "",
        val medals: List<VelsanorUser.Medal> = arrayListOf(),
        val isVip: Boolean = false,
        val isIdentify: Boolean = false,
        val isNewUser: Boolean = false,
    ) {

        override fun toString(): String {
            return "TagUIModel(recommendTagUrl='$recommendTagUrl', medals=$medals, isVip=$isVip, isIdentify=$isIdentify, isNewUser=$isNewUser)"
        }

        companion object {
            /**
             * VIP means any vipLevelInfo is present, and identification means a status of exactly
             * 1. The configured value is multiplied by 1000 and compared with the milliseconds
             * since createTime. For example, a value of 86400 with an account created two hours
             * ago gives 7,200,000 < 86,400,000, so isNewUser is true.
             */
            fun fromUserInfo(user: VelsanorUser.UserInfo): TagUIModel {
                return TagUIModel(
                    user.tag?.iconUrl ?: "",
                    user.medals?.toList() ?: arrayListOf(),
                    user.vipLevelInfo != null,
                    user.identificationStatus == 1,
                    System.currentTimeMillis() - user.createTime < AppConfigV2.getInt(
                        AppConfigKey.NEW_USER_AVAILABLE_TIME
                    ) * 1000
                )
            }
        }
    }

    /**
     * These values serve only as exclusion keys for updateData; their order here does not set the
     * display order of the tags.
     */
    enum class TagType {
        TYPE_RECOMMEND,
        TYPE_IDENTIFY,
        TYPE_ACTIVITY,
        TYPE_VIP,
        TYPE_TALKED,
        TYPE_GUARD,
        TYPE_NEW
    }

    init {
        gravity = Gravity.CENTER_VERTICAL
    }

    /**
     * Shows the tags of [uiModel]; tag types listed in [excludeTagTypes] are hidden.
     */
    fun updateData(
        uiModel: TagUIModel,
        isSelf: Boolean,
        intimate: Boolean = false,
        guard: Boolean = false,
        excludeTagTypes: List<TagType>? = emptyList()
    ) {
        val isIdentify = uiModel.isIdentify
        val recommendTagUrl = uiModel.recommendTagUrl
        val isVip = uiModel.isVip
        val medals: List<VelsanorUser.Medal> = uiModel.medals
        val isNewUser = uiModel.isNewUser

        // Talk or Guard Level check
        if (guard && !ViewUtils.isTrue(excludeTagTypes?.contains(TagType.TYPE_GUARD))) {
            ViewUtils.hide(mRootView.findViewById(R.id.iv_talked))
            ViewUtils.show(mRootView.findViewById(R.id.iv_guard))
        } else if (intimate && !ViewUtils.isTrue(excludeTagTypes?.contains(TagType.TYPE_TALKED))) {
            ViewUtils.show(mRootView.findViewById(R.id.iv_talked))
            ViewUtils.hide(mRootView.findViewById(R.id.iv_guard))
        } else {
            ViewUtils.hide(mRootView.findViewById(R.id.iv_talked))
            ViewUtils.hide(mRootView.findViewById(R.id.iv_guard))
        }

        // Identify tag
        val identifyFlagView = mRootView.findViewById<IdentifyFlagView>(R.id.iv_identify_flag)
        if (!ViewUtils.isTrue(excludeTagTypes?.contains(TagType.TYPE_IDENTIFY))) {
            // On the user's own profile the first argument is always true and the second carries
            // the real status; for other users both carry the status.
            if (isSelf) {
                identifyFlagView.updateData(true, isIdentify)
            } else {
                identifyFlagView.updateData(isIdentify, isIdentify)
            }
            // Installed again on each update. mClickListener is read at click time, so a listener
            // set after updateData still receives the click.
            identifyFlagView.noDoubleClickNetJudge {
                mClickListener?.onTagClick()
            }
        } else {
            identifyFlagView.updateData(false, false)
        }

        // other tags
        val tags = arrayListOf<MedalContainerLayout.DataItem>()
        // Recommend tag
        if (!ViewUtils.isTrue(excludeTagTypes?.contains(TagType.TYPE_RECOMMEND)) && !TextUtils.isEmpty(
                recommendTagUrl
            )
        ) {
            tags.add(
                MedalContainerLayout.DataItem(
                    null,
                    recommendTagUrl,
                    ScreenUtil2.dpToPx(28),
                    ScreenUtil2.dpToPx(16)
                )
            )
        }
        // Vip tag
        if (!ViewUtils.isTrue(excludeTagTypes?.contains(TagType.TYPE_VIP)) && isVip) {
            tags.add(
                MedalContainerLayout.DataItem(
                    R.drawable.img_vip_tag,
                    "",
                    ScreenUtil2.dpToPx(38),
                    ScreenUtil2.dpToPx(16),
                    null
                )
            )
        }
        // Activity medal tag
        if (!ViewUtils.isTrue(excludeTagTypes?.contains(TagType.TYPE_ACTIVITY)) && !medals.isNullOrEmpty()) {
            medals.forEach {
                // Medals with an empty iconUrl are skipped, so there can be fewer medal tags than
                // entries in medals.
                if (it.iconUrl.isNotEmpty()) {
                    tags.add(
                        MedalContainerLayout.DataItem(
                            null,
                            it.iconUrl,
                            ScreenUtil2.dpToPx(42),
                            ScreenUtil2.dpToPx(16)
                        )
                    )
                }
            }
        }
        // New user tag
        if (isNewUser && !ViewUtils.isTrue(excludeTagTypes?.contains(TagType.TYPE_NEW))) {
            tags.add(
                MedalContainerLayout.DataItem(
                    R.drawable.img_user_new,
                    "",
                    ScreenUtil2.dpToPx(33),
                    ScreenUtil2.dpToPx(16),
                    null
                )
            )
        }
        val tagsView =
            mRootView.findViewById<MedalContainerLayout>(R.id.user_tags)
        if (tags.isNotEmpty()) {
            tagsView?.addMedal(tags)
        } else {
            // removeAllViews also clears the child views, so tags from an earlier updateData call
            // do not stay on screen when no tag qualifies now.
            tagsView?.addMedal(arrayListOf())
            tagsView?.removeAllViews()
        }
    }

    fun setTagClickListener(l: TagClickListener) {
        this.mClickListener = l
    }
}
