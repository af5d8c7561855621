/*
 * Shows a user's profile header with name, an age badge, a filtered row of tags, a
 * self-description and an optional card area. The layout is inflated and the click handlers are
 * attached once, at construction. updateData then fills the views and stores the user. The card
 * click handler checks that stored user before calling showCardListen. The card area's visibility
 * follows an app config flag that is read on each update.
 */
package com.dorvarex.velsanor.profile.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.aivacom.tcduiai.R
import com.velsanor.proto.nano.VelsanorUser
import com.dorvarex.velsanor.commonresource.util.ResourceUtil
import com.dorvarex.velsanor.commonresource.widget.UserTagsView
import com.dorvarex.velsanor.framework.appconfig.AppConfigKey
import com.dorvarex.velsanor.framework.appconfig.AppConfigV2
import com.dorvarex.velsanor.framework.util.FormatUtil
import com.dorvarex.velsanor.framework.util.ViewUtils
import com.dorvarex.velsanor.framework.widget.noDoubleClick
import com.dorvarex.velsanor.personal.api.IPersonalService
import com.dorvarex.velsanor.schemalaunch.VelsanorUriConstant
import tv.athena.auth.api.AuthModelHolder
import tv.athena.core.axis.Axis

class ProfileUserInfoView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    /**
     * Called on card clicks only once updateData has stored a user; while null, card clicks have
     * no effect.
     */
    var showCardListen: Function0<Unit>? = null
    /**
     * Assigned by updateData and null until the first update, so card clicks before then are
     * dropped.
     */
    var userInfo: VelsanorUser.UserInfo? = null

    init {
        // Attaches the inflated layout directly to this view, so the findViewById lookups below
        // search it.
        LayoutInflater.from(context).inflate(2131428187, this, true)
        setupListeners()
    }

    private fun setupListeners() {
        // A tag click opens the face identification prompt
        findViewById<UserTagsView>(R.id.uv_user_tags).setTagClickListener(object : UserTagsView.TagClickListener() {
            override fun onTagClick() {
                Axis.getService(IPersonalService::class.java)?.let {
                    val context = context
                    // The cast requires the view to sit in a FragmentActivity context; any other
                    // context throws ClassCastException. If the service lookup returns null, the
                    // tag click does nothing.
                    it.showMedalDialogWithDefaults(
                        context as FragmentActivity,
                        ResourceUtil.getString(
                            2131691046
                        ),
                        ResourceUtil.getString(
                            2131691045
                        ),
                        String.format(VelsanorUriConstant.FACE_IDENTIFY.value, *arrayOf<Any>("1")),
                        iconResId = 2131166083,
                        source = 1
                    )
                }
            }
        })
        // The click is forwarded only when both the stored user and the listener are present.
        findViewById<FrameLayout>(R.id.fl_card).noDoubleClick {
            if (userInfo != null) {
                val fn = showCardListen
                if (fn != null) {
                    fn()
                }
            }
        }
    }

    fun updateData(userInfo: VelsanorUser.UserInfo) {
        this.userInfo = userInfo
        val tvName = findViewById<TextView>(
            R.id.tv_name
        )
        tvName.text = userInfo.nickName
        val tvAge = findViewById<TextView>(
            R.id.tv_age
        )
        // The badge text is the year count computed from the user's birthday.
        tvAge.text = FormatUtil.getYearsSince(userInfo.birthday).toString()
        // Both branches make the badge visible. Gender 0 selects one icon and background pair, and
        // every other value selects the other pair.
        if (userInfo.gender == 0) {
            tvAge.visibility = 0
            tvAge.setCompoundDrawablesRelativeWithIntrinsicBounds(2131166066, 0, 0, 0)
            tvAge.setBackgroundResource(2131165615)
        } else {
            tvAge.visibility = 0
            tvAge.setCompoundDrawablesRelativeWithIntrinsicBounds(2131166098, 0, 0, 0)
            tvAge.setBackgroundResource(2131165616)
        }
        val uvUserTags = findViewById<UserTagsView>(
            R.id.uv_user_tags
        )
        // The boolean tells the tag view whether the shown user is the signed-in one. Every tag
        // type except TYPE_RECOMMEND and TYPE_IDENTIFY goes into the exclude list, so only those
        // two types can appear.
        uvUserTags.updateData(
            UserTagsView.TagUIModel.fromUserInfo(userInfo),
            userInfo.uid == AuthModelHolder.getUid(),
            excludeTagTypes = UserTagsView.TagType.values().filter {
                it !in listOf(UserTagsView.TagType.TYPE_RECOMMEND, UserTagsView.TagType.TYPE_IDENTIFY)
            }
        )
        val tvDeclaration = findViewById<TextView>(
            R.id.tv_declaration
        )
        tvDeclaration.text = userInfo.aboutMe
        val frameLayout = findViewById<FrameLayout>(
            R.id.fl_card
        )
        // The flag is read on every update, so a config change applies from the next call. A false
        // flag hides the card (GONE), and a true flag shows it (VISIBLE).
        frameLayout.visibility = if (!ViewUtils.isTrue(
                AppConfigV2.instance.getBoolean(
                    AppConfigKey.SHOW_USER_CARD
                )
            )
        ) 8 else 0
    }
}
