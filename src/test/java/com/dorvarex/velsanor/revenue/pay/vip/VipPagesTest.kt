/*
 * Calls IVipUIService on a bare FragmentActivity and reads each started intent back from the
 * shadow activity, checking its target class and the string extra the service adds.
 */
package com.dorvarex.velsanor.revenue.pay.vip

import androidx.fragment.app.FragmentActivity
import com.dorvarex.velsanor.revenue.api.vip.IVipUIService
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import tv.athena.core.axis.Axis

/** R8: IVipUIService opens the VIP page with its entry source and the VIP dialog with its privilege. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class VipPagesTest {

    @Test
    fun vipPageAndDialogOpen() {
        val me = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val vip = Axis.getService(IVipUIService::class.java)!!

        vip.toVip(me, IVipUIService.FromType.TYPE_PERSONAL)
        val toPage = shadowOf(me).nextStartedActivity
        assertEquals(VipActivity::class.java.name, toPage.component!!.className)
        // TYPE_PERSONAL reaches the page as the string "2" in the from extra.
        assertEquals("2", toPage.getStringExtra("from"))

        vip.showVipDialog(me, IVipUIService.VipType.STICKER)
        // nextStartedActivity consumes each intent it returns, so this is the dialog's intent, not
        // the page's again.
        val toDialog = shadowOf(me).nextStartedActivity
        assertEquals(VipDialogActivity::class.java.name, toDialog.component!!.className)
        // STICKER reaches the dialog as the string privilegeNameMultilingua_3 in the type extra.
        assertEquals("privilegeNameMultilingua_3", toDialog.getStringExtra("type"))
    }
}
