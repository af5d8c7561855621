/*
 * Shows a profile card for another user whose contact way and emotion words are either revealed or
 * hidden behind hints, depending on a flag. The static show builds a parcelable parameter object,
 * adds the layout and dim amount, and passes it as a bundle to DialogUtil. After inflation,
 * initViews reads that object back through dialogParam and fills in the subtitle, privacy tips,
 * shortened title and one of two hint setups. The close icon and the confirm button both just
 * dismiss the dialog.
 */
package com.dorvarex.velsanor.im.ui.dialog

import android.content.Context
import android.os.Parcelable
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.aivacom.tcduiai.R
import com.dorvarex.velsanor.framework.util.ContextHolder
import com.dorvarex.velsanor.framework.util.DialogUtil
import com.dorvarex.velsanor.framework.util.ScreenUtil2
import com.dorvarex.velsanor.framework.widget.noDoubleClick
import kotlinx.android.parcel.Parcelize
import net.rentalor.basedialogfragment.BaseDialogFragment
import net.rentalor.basedialogfragment.DialogParam
import tv.athena.klog.api.KLog
import kotlin.jvm.JvmField

class UserProfileCardDialog : BaseDialogFragment<UserProfileCardDialog.UserProfileCardDialogParam>() {
    /**
     * Carries every value the card uses. Because it is Parcelable it travels in the fragment
     * bundle, and show assigns its JvmField vars one by one before bundling it.
     */
    @Parcelize
    data class UserProfileCardDialogParam(
        @JvmField var emotionWords: String = "",
        @JvmField var contactWay: String = "",
        @JvmField var intimateValue: Long = 0,
        @JvmField var unlockIntimacy: Long = 0,
        @JvmField var explanation: String = "",
        @JvmField var userName: String = "",
        @JvmField var unlockCard: Boolean = false
    ) : DialogParam(), Parcelable

    /**
     * Views are bound only here, after the base class has inflated the layout named in
     * layoutResource.
     */
    override fun onViewInflated(view: View) {
        super.onViewInflated(view)
        initViews(view)
    }

    private fun initViews(view: View) {
        // When dialogParam is null the whole content setup is skipped, but the two dismiss buttons
        // below are still wired.
        dialogParam?.run {
            val unblockValue = unlockIntimacy
            KLog.i("UserProfileCardDialog", "unblockValue = $unblockValue.")
            // The subtitle appears only for a positive threshold, for example 50 is formatted into
            // profile_card_sub_title as "50". A value of 0 or below hides the view with GONE, so
            // it takes no space.
            if (unblockValue > 0) {
                view.findViewById<TextView>(R.id.user_profile_card_sub_title).visibility = View.VISIBLE
                view.findViewById<TextView>(R.id.user_profile_card_sub_title).text =
                    String.format(
                        ContextHolder.getString(R.string.profile_card_sub_title),
                        unblockValue.toString()
                    )
            } else {
                view.findViewById<TextView>(R.id.user_profile_card_sub_title).visibility = View.GONE
            }
            view.findViewById<TextView>(R.id.profile_card_privacy_tips).text = explanation
            // The title shows the user name shortened by truncateTitle, not the full name.
            view.findViewById<TextView>(R.id.user_profile_card_title).text = truncateTitle(userName)
            // unlockCard alone picks the branch. Both helpers set the lock icons and the two
            // fields, but in opposite ways.
            if (unlockCard) {
                setUnlockedHints(view, this)
            } else {
                setLockedHints(view, this)
            }
        }
        // Both buttons only call safeDismiss; there is no separate confirm action.
        view.findViewById<ImageView>(R.id.profile_card_close).noDoubleClick {
            this@UserProfileCardDialog.safeDismiss()
        }
        view.findViewById<TextView>(R.id.profile_card_ensure_btn).noDoubleClick {
            this@UserProfileCardDialog.safeDismiss()
        }
    }

    /**
     * Keeps at most six characters and marks a cut with an ellipsis: "abcdefgh" (8 characters)
     * becomes "abcdef...", while a name of six or fewer characters, including an empty one, is
     * returned unchanged.
     */
    private fun truncateTitle(title: String): String {
        return if (title.length > 6) {
            title.substring(0, 6) + "..."
        } else {
            title
        }
    }

    /**
     * In the locked state the values themselves are never put in the fields. Each field's hint
     * only says whether something exists: profile_card_empty_contract for an empty value and
     * profile_card_lock_hint otherwise. Both lock icons are shown.
     */
    private fun setLockedHints(view: View, param: UserProfileCardDialogParam) {
        if (TextUtils.isEmpty(param.contactWay)) {
            view.findViewById<EditText>(R.id.profile_card_contact_way).hint = ContextHolder.getString(R.string.profile_card_empty_contract)
        } else {
            view.findViewById<EditText>(R.id.profile_card_contact_way).hint = ContextHolder.getString(R.string.profile_card_lock_hint)
        }
        if (TextUtils.isEmpty(param.emotionWords)) {
            view.findViewById<EditText>(R.id.profile_card_emotion_words).hint = ContextHolder.getString(R.string.profile_card_empty_contract)
        } else {
            view.findViewById<EditText>(R.id.profile_card_emotion_words).hint = ContextHolder.getString(R.string.profile_card_lock_hint)
        }
        view.findViewById<ImageView>(R.id.profile_card_emotion_words_lock).visibility = View.VISIBLE
        view.findViewById<ImageView>(R.id.profile_card_contact_way_lock).visibility = View.VISIBLE
    }

    /**
     * In the unlocked state the lock icons are hidden. A non-empty value is written as the field's
     * text, while an empty value, the default for both fields, gets the
     * profile_card_unlock_empty_contract hint instead.
     */
    private fun setUnlockedHints(view: View, param: UserProfileCardDialogParam) {
        view.findViewById<ImageView>(R.id.profile_card_emotion_words_lock).visibility = View.GONE
        view.findViewById<ImageView>(R.id.profile_card_contact_way_lock).visibility = View.GONE
        if (TextUtils.isEmpty(param.contactWay)) {
            view.findViewById<EditText>(R.id.profile_card_contact_way).hint = ContextHolder.getString(R.string.profile_card_unlock_empty_contract)
        } else {
            view.findViewById<EditText>(R.id.profile_card_contact_way).setText(param.contactWay)
        }
        if (TextUtils.isEmpty(param.emotionWords)) {
            view.findViewById<EditText>(R.id.profile_card_emotion_words).hint = ContextHolder.getString(R.string.profile_card_unlock_empty_contract)
        } else {
            view.findViewById<EditText>(R.id.profile_card_emotion_words).setText(param.emotionWords)
        }

    }

    /**
     * Fixed width of 300 dp converted to pixels for the current screen, while the height wraps the
     * content.
     */
    override fun getDialogWidth(): Int {
        return ScreenUtil2.instance.dpToPx(300)
    }

    override fun getDialogHeight(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    companion object {
        /**
         * Does nothing when context is null. The arguments are copied into a fresh parameter
         * object together with the layout and a 0.6 dim amount, and the dialog is shown through
         * DialogUtil under the tag "UserProfileCardDialog".
         */
        fun show(
            context: Context?,
            emotionWords: String,
            contactWay: String,
            intimateValue: Long,
            userName: String,
            explanation: String,
            unlockIntimacy: Long,
            unlockCard: Boolean
        ) {
            context?.run {
                val dialogParam = UserProfileCardDialogParam()
                dialogParam.contactWay = contactWay
                dialogParam.emotionWords = emotionWords
                dialogParam.intimateValue = intimateValue
                dialogParam.explanation = explanation
                dialogParam.unlockIntimacy = unlockIntimacy
                dialogParam.userName = userName
                dialogParam.layoutResource = R.layout.user_profile_card_dialog
                dialogParam.dimAmount = 0.6f
                dialogParam.unlockCard = unlockCard
                DialogUtil.showDialog(
                    context, UserProfileCardDialog::class.java, "UserProfileCardDialog",
                    dialogParam.toBundle()
                )
            }

        }
    }
}
