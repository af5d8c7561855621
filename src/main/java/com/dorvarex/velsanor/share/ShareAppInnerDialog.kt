/*
 * Opens a bottom-anchored share dialog that holds two swipeable tabs: app friends and interactive
 * users. show builds the dialog parameters (dim, gravity, layout) and hands them to DialogUtil as
 * a bundle. Once the layout is inflated, setupTabs creates the tab list, puts it in a pager
 * adapter owned by the dialog's child fragment manager, and binds the tab layout to the pager. The
 * dialog fills the screen width and is half the real screen height tall.
 */
package com.dorvarex.velsanor.share

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.aivacom.tcduiai.R
import com.dorvarex.velsanor.framework.util.DialogUtil
import com.dorvarex.velsanor.framework.util.ScreenUtil2
import com.dorvarex.velsanor.framework.util.dp
import com.dorvarex.velsanor.framework.widget.viewpager.RtlViewPager
import com.dorvarex.velsanor.framework.widget.viewpager.TabPageAdapter
import com.dorvarex.velsanor.framework.widget.viewpager.TabPageAdapter.TabInfo
import com.dorvarex.velsanor.framework.widget.viewpager.TransformerTabLayout
import net.rentalor.basedialogfragment.BaseDialogFragment
import net.rentalor.basedialogfragment.DialogParam

/**
 * 应用内分享
 */
class ShareAppInnerDialog : BaseDialogFragment<DialogParam>() {

    companion object {

        /**
         * Does nothing when context is null. The dialog is shown under the tag
         * "ShareAppInnerDialog".
         */
        fun show(context: Context?) {
            context?.let {

                val param = DialogParam().apply {
                    dimAmount = 0.6f
                    gravity = Gravity.BOTTOM
                    layoutResource = R.layout.dialog_share_app_inner
                }

                DialogUtil.showDialog(it, ShareAppInnerDialog::class.java, "ShareAppInnerDialog", param.toBundle())
            }
        }
    }

    override fun getDialogWidth() = ViewGroup.LayoutParams.MATCH_PARENT

    /**
     * Takes half the real screen height with integer division, so a height of 2400 gives 1200. A
     * result of 0 (a real height of 0 or 1) falls back to 350 dp.
     */
    override fun getDialogHeight(): Int {
        val height = ScreenUtil2.instance.realHeight / 2
        return if (height == 0) 350.dp else height
    }

    override fun onViewInflated(view: View) {
        super.onViewInflated(view)
        setupTabs(view)
    }

    private fun setupTabs(view: View) {

        // The order of the add calls sets the tab indexes: the friends tab is index 0 and the
        // interactive tab is index 1.
        val tabInfos = arrayListOf<TabInfo>().apply {

            val tab1 = TabInfo(
                tag = "AppFriendsFragment",
                title = getString(R.string.share_app_friends),
                tagSelectedColor = ContextCompat.getColor(requireContext(), R.color.color_242426),
                tagUnSelectColor = ContextCompat.getColor(requireContext(), R.color.color_999999),
                fragmentClass = AppFriendsFragment::class.java,
                args = null)

            val tab2 = TabInfo(
                tag = "InteractiveFragment",
                title = getString(R.string.share_app_interactive),
                tagSelectedColor = ContextCompat.getColor(requireContext(), R.color.color_242426),
                tagUnSelectColor = ContextCompat.getColor(requireContext(), R.color.color_999999),
                fragmentClass = InteractiveFragment::class.java,
                args = null)

            add(tab1)
            add(tab2)
        }

        // childFragmentManager ties the tab fragments to the dialog's lifecycle rather than to the
        // host activity.
        val adapter = TabPageAdapter(requireContext(), childFragmentManager, tabInfos)

        val viewPager = view.findViewById<RtlViewPager>(R.id.vp_share)
        val tlShare = view.findViewById<TransformerTabLayout>(R.id.tl_share)

        viewPager.adapter = adapter
        // With only two pages, a limit of 2 keeps both tab fragments alive while switching between
        // them.
        viewPager.offscreenPageLimit = 2

        // This runs after the adapter is set, so the tab layout binds to a pager that already has
        // its pages.
        tlShare.bindViewPagerAndTransformer(viewPager, tabInfos, null)
        tlShare.getTabAt(0)?.select() //默认显示第几页
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
