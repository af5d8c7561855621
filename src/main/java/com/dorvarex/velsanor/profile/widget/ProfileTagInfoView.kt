/*
 * Shows a profile user's tags in one TagsView, an optional city tag first, then personality tags,
 * then interest tags, or hides itself when none would appear. update is the entry point: it sets a
 * heading chosen by whether the user is the signed-in one and by gender, collects TagInfo items in
 * display order and passes them to the TagsView. Interest tags are highlighted when the signed-in
 * user's own interests contain the same interestId, except on one's own profile.
 */
package com.dorvarex.velsanor.profile.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.aivacom.tcduiai.R
import com.velsanor.proto.nano.VelsanorUser.Interest
import com.velsanor.proto.nano.VelsanorUser.Personality
import com.velsanor.proto.nano.VelsanorUser.UserInfo
import com.dorvarex.velsanor.commonresource.widget.TagInfo
import com.dorvarex.velsanor.commonresource.widget.TagsView
import com.dorvarex.velsanor.framework.util.ContextHolder
import com.dorvarex.velsanor.framework.util.ViewUtils
import com.dorvarex.velsanor.profile.api.IUserService
import tv.athena.auth.api.AuthModelHolder
import tv.athena.core.axis.Axis

class ProfileTagInfoView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    companion object {
        private val TAG = "ProfileBasicInfoView"
    }

    init {
        // Inflation in init provides tag_basic_info for every later update call.
        LayoutInflater.from(context).inflate(R.layout.ui_tags_info_profile, this)
    }

    fun update(userInfo: UserInfo) {
        // This check must agree with the tags built below; for example, gender 0 with a city but
        // no personalities or interests is hidden, because the city tag is only built for gender
        // 1.
        if (!hasTagContent(userInfo)) {
            ViewUtils.hide(this)
            return
        }
        ViewUtils.show(this)
        if (userInfo.uid == AuthModelHolder.getUid()) {
            findViewById<TagsView>(R.id.tag_basic_info).setTagName("我的标签")
        } else {
            // Gender 0 gets the feminine heading; any other value gets the masculine one.
            if (userInfo.gender == 0) {
                findViewById<TagsView>(R.id.tag_basic_info).setTagName("她的标签")
            } else {
                findViewById<TagsView>(R.id.tag_basic_info).setTagName("他的标签")
            }
        }
        val tags = mutableListOf<TagInfo>()

        //城市标签
        if (userInfo.gender == 1) {
            var cityName = userInfo.city
            // Reached with an empty city when personality or interest tags exist, so the
            // unknown-city placeholder is shown in that case.
            if (cityName.isEmpty()) {
                cityName = ContextHolder.getString(R.string.hermitage_unknown_city)
            }
            tags.add(createTag(cityName))
        }
        //个性标签
        addPersonalityTags(tags, userInfo.personalities)
        //兴趣标签
        addInterestTags(tags, userInfo.interests, userInfo.uid)
        //更新内容
        findViewById<TagsView>(R.id.tag_basic_info).updateData("", tags, false)
    }

    /**
     * False only when both lists are empty and no city tag would be built, that is gender other
     * than 1 or an empty city.
     */
    private fun hasTagContent(info: UserInfo): Boolean {
        return !(info.personalities.isEmpty()
                && info.interests.isEmpty()
                && (info.gender != 1 || info.city.isEmpty()))
    }

    /**
     * A plain white-text tag with highlighting off, used for the city.
     */
    private fun createTag(tagDesc: String) = TagInfo(
            tagDesc,
            -1,
            false,
            null,
            6f,
            ContextHolder.getDrawable(R.drawable.ui_tag_personality_bg),
            ContextHolder.getColor(R.color.ui_white))

    /**
     * 添加兴趣标签数据
     */
    private fun addInterestTags(tags: MutableList<TagInfo>, interests: Array<Interest>?, targetUid: Long) {
        // On one's own profile every interest tag is left unhighlighted, even though each would
        // match.
        val isSelf = targetUid == AuthModelHolder.getUid()
        interests?.forEach { interest ->

            var containsInMine = false
            // Scans the signed-in user's interests for an equal interestId; a missing service,
            // user or interest list leaves containsInMine false.
            Axis.getService(IUserService::class.java)?.let { userService ->
                userService.getCurrentUserInfo()?.let {
                    it.interests?.let {
                        mutableListOf<Interest>().apply {
                            it.forEach {
                                if (it.interestId == interest.interestId) {
                                    containsInMine = true
                                    add(it)
                                }
                            }
                        }
                    }
                }
            }

            // Interest tags add a stroke background and dark text to the personality style, and
            // the third argument switches the highlight on.
            tags.add(TagInfo(
                    interest.interestDesc,
                    -1,
                    if (isSelf) false else containsInMine,
                    null,
                    6f,
                    ContextHolder.getDrawable(R.drawable.ui_tag_personality_bg),
                    ContextHolder.getColor(R.color.ui_white),
                    ContextHolder.getDrawable(R.drawable.ui_tag_interest_stroke_bg),
                    ContextHolder.getColor(R.color.ui_black_80))
            )
        }
    }

    /**
     * 添加个性标签数据
     */
    private fun addPersonalityTags(tags: MutableList<TagInfo>, personalities: Array<Personality>?) {
        // A null array adds nothing; tags keep the array's order.
        personalities?.forEach { personality ->
            tags.add(TagInfo(
                    personality.personalityDesc,
                    -1,
                    false,
                    null,
                    6f,
                    ContextHolder.getDrawable(R.drawable.ui_tag_personality_bg),
                    ContextHolder.getColor(R.color.ui_white))
            )
        }
    }
}
