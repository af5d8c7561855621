/*
 * Shows a dialog saying the avatar picture failed, with a close button and a button that opens the
 * profile editor on the avatar field. The source type given to newInstance picks the tip text and
 * the "2" or "1" value sent with each analytics event and with the editor URI. The dialog
 * subscribes to Sly when created and unsubscribes when its view is destroyed.
 */
package com.dorvarex.velsanor.profile.widget

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.aivacom.tcduiai.R
import com.dorvarex.velsanor.framework.widget.dialog.BaseDialog
import com.dorvarex.velsanor.hiido.api.IHiido
import com.dorvarex.velsanor.profile.api.IUpdateHeaderService
import com.dorvarex.velsanor.schemalaunch.VelsanorUriConstant
import com.dorvarex.velsanor.schemalaunch.IUriService
import com.yy.hiidostatis.defs.obj.Property

import java.util.Locale

class ReplaceHeaderDialogFragment : BaseDialog() {

    private var viewCache: HashMap<*, *>? = null
    override fun getTagName(): String = "ReplaceHeaderDialogFragment"
    var sourceType : IUpdateHeaderService.SourceType = IUpdateHeaderService.SourceType.NONETYPE

    companion object {
        /**
         * Sets sourceType before the dialog is shown, because setupViews reads it when the view is
         * created.
         */
        fun newInstance(type: IUpdateHeaderService.SourceType): ReplaceHeaderDialogFragment {
            val dialog = ReplaceHeaderDialogFragment()
            dialog.sourceType = type
            return dialog
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.Dialog_Translucent)
        // Paired with the unSubscribe in onDestroyView.
        tv.athena.core.sly.Sly.subscribe(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        tv.athena.core.sly.Sly.unSubscribe(this)
        clearViewCache()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val inflate = inflater.inflate(R.layout.dialog_replace_header, container, false)
        setupViews(inflate)
        return inflate
    }

    fun setupViews(root: View) {
        root.findViewById<View>(R.id.iv_close).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val property = Property()
                // HOME maps to "2"; every other type, NONETYPE and PROFILE included, maps to "1".
                property.putString("key3", if (sourceType == IUpdateHeaderService.SourceType.HOME) "2" else "1")
                tv.athena.core.axis.Axis.getService(IHiido::class.java)?.sendEvent("21201", "0002", property)
                dismissAllowingStateLoss()
            }
        })
        // Only PROFILE and HOME replace the tip text; any other type keeps the layout's text.
        if (sourceType == IUpdateHeaderService.SourceType.PROFILE) {
            root.findViewById<TextView>(R.id.tv_update_tips).setText(context?.resources?.getText(R.string.text_pic_fail_tips))
        } else if (sourceType == IUpdateHeaderService.SourceType.HOME) {
            root.findViewById<TextView>(R.id.tv_update_tips).setText(context?.resources?.getText(R.string.text_pic_fail_tips_video))
        }

        root.findViewById<View>(R.id.btn_go_settings).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val type = if (sourceType == IUpdateHeaderService.SourceType.HOME) "2" else "1"
                // The PROFILE_EDITOR template is filled in order with "avatar", the type, then
                // "7". Locale.ENGLISH keeps the formatting the same whatever the device locale.
                tv.athena.core.axis.Axis.getService(IUriService::class.java)?.handlerUri(String.format(Locale.ENGLISH, VelsanorUriConstant.PROFILE_EDITOR.value, "avatar", type,"7"))
                dismissAllowingStateLoss()
            }
        })
        // This event is sent each time the view is built, before any button is pressed.
        val property = Property()
        property.putString("key3", if (sourceType == IUpdateHeaderService.SourceType.HOME) "2" else "1")
        tv.athena.core.axis.Axis.getService(IHiido::class.java)?.sendEvent("21201", "0001", property)
    }

    fun clearViewCache() {
        viewCache?.clear()
    }
}
