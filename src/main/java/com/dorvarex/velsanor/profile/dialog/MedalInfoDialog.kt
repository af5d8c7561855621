/*
 * Builds a medal details dialog in code: a vertical column with the icon, the name and the
 * description. Values go in through the nested Builder before show is called. The Builder writes
 * straight into the private fields of the dialog it created, so build returns that same instance.
 * onCreateDialog reads those fields when the fragment manager creates the dialog. A tap anywhere
 * on the column hands the link to IUriService and then dismisses the dialog.
 */
package com.dorvarex.velsanor.profile.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.dorvarex.velsanor.framework.glide.GlideUtils
import com.dorvarex.velsanor.schemalaunch.IUriService
import tv.athena.core.axis.Axis

/**
 * A medal's icon, name and description; tapping the dialog opens the medal's link (an app uri)
 * and closes it.
 */
class MedalInfoDialog : DialogFragment() {

    private var medalName: String = ""
    private var medalDes: String = ""
    private var medalUrl: String = ""
    private var medalIcon: String? = null
    private var medalIconRes: Int = 0
    private var type: Int = 0
    private var medalType: Int = 0

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val context = requireContext()
        val density = context.resources.displayMetrics.density
        val root = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER_HORIZONTAL
            // Converts 24 dp of padding to pixels; for example, density 3 gives 72 px, and toInt
            // drops any fraction.
            val pad = (24 * density).toInt()
            setPadding(pad, pad, pad, pad)
        }
        val icon = ImageView(context)
        // A non-empty icon url wins over the resource id; 0 means no resource, so the ImageView
        // stays blank when neither is set.
        if (!medalIcon.isNullOrEmpty()) {
            GlideUtils.loadImage(icon, medalIcon)
        } else if (medalIconRes != 0) {
            icon.setImageResource(medalIconRes)
        }
        val size = (72 * density).toInt()
        root.addView(icon, LinearLayout.LayoutParams(size, size))
        root.addView(TextView(context).apply {
            text = medalName
            textSize = 17f
            gravity = Gravity.CENTER
        })
        root.addView(TextView(context).apply {
            text = medalDes
            textSize = 14f
            gravity = Gravity.CENTER
        })
        root.setOnClickListener {
            // An empty link only closes the dialog; without an IUriService the uri is not opened,
            // but the dialog still closes.
            if (medalUrl.isNotEmpty()) {
                Axis.getService(IUriService::class.java)?.handlerUri(medalUrl)
            }
            // AllowingStateLoss lets the dismiss go through even after the activity has saved its
            // state.
            dismissAllowingStateLoss()
        }
        return Dialog(context).apply { setContentView(root) }
    }

    fun show(act: FragmentActivity) {
        show(act.supportFragmentManager, "MedalInfoDialog")
    }

    class Builder {
        private val dialog = MedalInfoDialog()

        fun withMedalName(name: String): Builder = apply { dialog.medalName = name }

        fun withMedalDes(des: String): Builder = apply { dialog.medalDes = des }

        fun withMedalUrl(url: String): Builder = apply { dialog.medalUrl = url }

        fun withType(type: Int): Builder? = apply { dialog.type = type }

        fun withMedalType(medalType: Int): Builder = apply { dialog.medalType = medalType }

        fun withMedalIcon(icon: String): Builder = apply { dialog.medalIcon = icon }

        fun withMedalIconRes(res: Int): Builder = apply { dialog.medalIconRes = res }

        fun build(): MedalInfoDialog? = dialog
    }
}
