/*
 * Shows a dialog with both users' avatars and the time left on the guard each side holds for the
 * other. setGuardInfo stores the avatar URLs, a shortened name and the relation. onViewCreated
 * reads those fields once, so setGuardInfo has to run before the view is created. Later calls do
 * not refresh a view that is already shown.
 */
package com.dorvarex.velsanor.im.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.aivacom.tcduiai.R
import com.velsanor.proto.relation.nano.Guard
import com.dorvarex.velsanor.framework.glide.GlideApp
import com.dorvarex.velsanor.framework.util.ScreenUtil2
import com.dorvarex.velsanor.framework.widget.dialog.BaseDialog
import com.dorvarex.velsanor.framework.widget.image.CircleImageView
import com.dorvarex.velsanor.framework.widget.noDoubleClick
import kotlin.math.ceil

/**
 * 守护关系信息弹窗
 * 展示双方头像 + 各自守护剩余时间
 */
class GuardInfoDialog : BaseDialog() {

    private var leftAvatarUrl: String = ""
    private var rightAvatarUrl: String = ""
    private var displayName: String = ""
    /**
     * While this is null, both time labels keep their layout text.
     */
    private var guardRelation: Guard.GuardRelation? = null
    private var targetUid: Long = 0

    override fun getTagName(): String = "GuardInfoDialog"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, 2131755780)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_guard_info_dialog, container, true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        GlideApp.with(requireContext())
            .load(leftAvatarUrl)
            .into(view.findViewById<CircleImageView>(R.id.civ_avatar_left))
        GlideApp.with(requireContext())
            .load(rightAvatarUrl)
            .into(view.findViewById<CircleImageView>(R.id.civ_avatar_right))
        // displayName has already been shortened by truncateName in setGuardInfo.
        view.findViewById<TextView>(R.id.tv_me_guard).text = "你对${displayName}的守护，剩余"
        view.findViewById<TextView>(R.id.tv_guard_me).text = "${displayName}对你的守护，剩余"
        guardRelation?.let { relation ->
            view.findViewById<TextView>(R.id.tv_me_guard_time).text =
                formatRemainingTime(relation.meGuardTime)
            view.findViewById<TextView>(R.id.tv_guard_me_time).text =
                formatRemainingTime(relation.guardMeTime)
        }
        view.findViewById<ImageView>(R.id.iv_close).noDoubleClick { dismiss() }
    }

    override fun onResume() {
        super.onResume()
        // Reapplies a 300dp width, with the height following the content, on every resume.
        dialog?.window?.setLayout(ScreenUtil2.instance.dpToPx(300), ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun show(fragment: Fragment?) {
        super.show(fragment)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * At one day or more, the result is whole days rounded up: 90,000,000 ms is about 1.04 days
     * and shows as 2 days. Below a day, it is whole hours rounded up: 5,400,000 ms is 1.5 hours
     * and shows as 2 hours. Zero gives 0 hours.
     */
    private fun formatRemainingTime(ms: Long): String {
        if (ms >= 86400000) {
            return "${ceil(ms / 86400000.0).toInt()}天"
        }
        val hours = ceil(ms / 3600000.0).toInt()
        // Anything above 23 hours but under one day rounds up to 24 hours, so it is shown as 1 day
        // instead.
        return if (hours == 24) "${ceil(ms / 86400000.0).toInt()}天" else "${hours}小时"
    }

    private fun truncateName(name: String): String {
        // Names of up to 7 characters are kept as they are. Longer names keep their first 5
        // characters plus "...", so "abcdefgh" becomes "abcde...".
        return if (name.length > 7) {
            name.substring(0, 5) + "..."
        } else {
            name
        }
    }
    fun setGuardInfo(
        targetUid: Long,
        leftAvatar: String,
        rightAvatar: String,
        targetName: String,
        guardRelation: Guard.GuardRelation
    ) {
        this.targetUid = targetUid
        this.leftAvatarUrl = leftAvatar
        this.rightAvatarUrl = rightAvatar
        this.displayName = truncateName(targetName)
        this.guardRelation = guardRelation
    }
}
