/*
 * Shows a code-built form for the signed-in user's nickname and about-me text, prefilled from
 * IUserService's current user, with a save button and the verification view below. Saving trims
 * both fields, refuses an empty nickname and sends both fields as a props map through
 * updateUserInfo. Success shows a toast and closes the page; failure shows the server's
 * description or a fallback text. On creation the page also starts the view model's mission load.
 */
package com.dorvarex.velsanor.profile.edit

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.velsanor.proto.nano.VelsanorUser
import com.dorvarex.velsanor.commonresource.callback.IDataCallback
import com.dorvarex.velsanor.framework.platform.BaseActivity
import com.dorvarex.velsanor.framework.util.ToastUtil
import com.dorvarex.velsanor.profile.api.IUserService
import com.dorvarex.velsanor.profile.widget.ProfileEditVerifiction
import tv.athena.core.axis.Axis
import tv.athena.klog.api.KLog

/**
 * Edits the signed-in user's nickname and "about me" (velsanorUser.updateUserInfoByProps) and
 * shows the real-person verification entry with its mission reward.
 */
class ProfileEditActivity : BaseActivity() {

    companion object {
        private const val TAG = "ProfileEditActivity"
        private const val EXTRA_FROM = "from"
        private const val EXTRA_EDIT = "edit"
        private const val EXTRA_HIIDO_TYPE = "hiidoType"

        /**
         * from: where the editor was opened; edit: the field to start on ("avatar", ...);
         * hiidoType: the report's type.
         */
        fun start(context: Context?, from: String, edit: String = "", hiidoType: String = "") {
            context ?: return
            val intent = Intent(context, ProfileEditActivity::class.java)
            intent.putExtra(EXTRA_FROM, from)
            intent.putExtra(EXTRA_EDIT, edit)
            intent.putExtra(EXTRA_HIIDO_TYPE, hiidoType)
            // Starting an activity from a non-activity context, such as the application, needs
            // NEW_TASK, or startActivity throws.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }

    private lateinit var nickNameEdit: EditText
    private lateinit var aboutMeEdit: EditText

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val from = intent.getStringExtra(EXTRA_FROM) ?: ""
        val edit = intent.getStringExtra(EXTRA_EDIT) ?: ""
        // Logs the entry extras; profile_profit_enable is read only for this log and is false when
        // missing.
        KLog.i(TAG, "onCreate from: $from, edit: $edit, hiidoType: ${intent.getStringExtra(EXTRA_HIIDO_TYPE)}, " +
                "profit: ${intent.getBooleanExtra("profile_profit_enable", false)}")

        // With no user service or no current user, both fields start empty.
        val user = Axis.getService(IUserService::class.java)?.getCurrentUserInfo()
        val pad = (16 * resources.displayMetrics.density).toInt()
        val content = LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(pad, pad, pad, pad)
        }
        nickNameEdit = EditText(this).apply {
            hint = "昵称"
            setText(user?.nickName ?: "")
        }
        aboutMeEdit = EditText(this).apply {
            hint = "关于我"
            setText(user?.aboutMe ?: "")
        }
        content.addView(TextView(this).apply { text = "昵称" })
        content.addView(nickNameEdit)
        content.addView(TextView(this).apply { text = "关于我" })
        content.addView(aboutMeEdit)
        content.addView(Button(this).apply {
            text = "保存"
            setOnClickListener { save() }
        })
        content.addView(ProfileEditVerifiction(this))
        setContentView(ScrollView(this).apply { addView(content) })

        // The view model is scoped to this activity and first holds the repository's cached
        // missions; each onCreate, rotation included, starts a fresh fetch.
        ViewModelProvider(this).get(ProfileEditViewModel::class.java).loadMissionInfo()
    }

    private fun save() {
        // Without the service or a current user, save does nothing and shows no message.
        val service = Axis.getService(IUserService::class.java) ?: return
        val user = service.getCurrentUserInfo() ?: return
        val nickName = nickNameEdit.text.toString().trim()
        // Only the nickname is required; an about-me of only spaces is trimmed and sent as an
        // empty string.
        if (TextUtils.isEmpty(nickName)) {
            ToastUtil.showToast("昵称不能为空")
            return
        }
        val props = HashMap<String, String>()
        props["nickName"] = nickName
        props["aboutMe"] = aboutMeEdit.text.toString().trim()
        // The request carries the current user plus the props map; on failure the page stays open,
        // so the user can retry.
        service.updateUserInfo(user, object : IDataCallback<VelsanorUser.UserInfo> {
            override fun onDataLoaded(result: VelsanorUser.UserInfo) {
                ToastUtil.showToast("保存成功")
                finish()
            }

            override fun onDataNotAvailable(errorCode: Int, desc: String) {
                ToastUtil.showToast(if (desc.isEmpty()) "保存失败" else desc)
            }
        }, props)
    }
}
