package com.dorvarex.velsanor.framework.widget.dialog

import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.aivacom.tcduiai.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A BaseDialogFragment dialog (the loading dialog) gets its param through Parcels in its arguments, opens and shows the param's text. */
@RunWith(RobolectricTestRunner::class)
class LoadingDialogTest {

    @Test
    fun loadingDialogShowsItsText() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        showLoadingDialog2(activity, content = "wait")
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = activity.supportFragmentManager.findFragmentByTag("LoadingDialogV2") as LoadingDialogV2
        assertTrue(dialog.dialog!!.isShowing)
        assertEquals("wait", dialog.requireView().findViewById<TextView>(R.id.content).text.toString())
    }

    /** A fragment host gets the loading dialog in its own fragments, and dismissing it there removes it. */
    @Test
    fun loadingDialogOfAFragmentHostOpensAndClosesInIt() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val host = Fragment()
        activity.supportFragmentManager.beginTransaction().add(host, "host").commitNow()
        showLoadingDialog2(host, content = "wait")
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = host.childFragmentManager.findFragmentByTag("LoadingDialogV2") as LoadingDialogV2
        assertTrue(dialog.dialog!!.isShowing)
        dismissLoadingDialog2(host)
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(host.childFragmentManager.findFragmentByTag("LoadingDialogV2"))
    }
}
