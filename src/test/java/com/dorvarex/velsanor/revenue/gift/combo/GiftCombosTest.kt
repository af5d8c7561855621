/*
 * Covers two combo pieces. The first is the combo view that IGiftUIService installs into the
 * content frame: it must stay hidden until a gift broadcast from the signed-in uid 42 arrives on
 * SlyBus, then resend that gift when clicked. The second is GradientCircleView, whose colours,
 * changed after layout, must show up in a real drawing. Setup signs in uid 42 and builds a host
 * activity. Teardown stops the FreeCdGiftUtil timer and clears the account, so neither carries
 * into later tests.
 */
package com.dorvarex.velsanor.revenue.gift.combo

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.aivacom.tcduiai.R
import com.dorvarex.velsanor.framework.util.BasicConfig
import com.dorvarex.velsanor.revenue.api.gift.IGiftUIService
import com.dorvarex.velsanor.revenue.combo.widget.ComboView
import com.dorvarex.velsanor.revenue.combo.widget.GradientCircleView
import com.dorvarex.velsanor.utils.FreeCdGiftUtil
import com.yy.mobile.framework.revenuesdk.gift.GiftServiceStandIn
import com.yy.mobile.framework.revenuesdk.gift.bean.GiftBroInfo
import com.yy.mobile.framework.revenuesdk.gift.bean.GiftInfo
import com.yy.mobile.framework.revenuesdk.gift.requestparam.SendGiftParam
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import tv.athena.auth.api.AuthAccount
import tv.athena.auth.api.AuthModelHolder
import tv.athena.auth.impl.AuthModelImpl
import tv.athena.core.axis.Axis
import tv.athena.core.sly.SlyBus
import tv.athena.revenue.api.IRevenueService
import tv.athena.revenue.api.event.GiftBroadcastEvent
import tv.athena.util.RuntimeInfo

/** Gift effects around sending: the combo re-send. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class GiftCombosTest {

    private lateinit var activity: FragmentActivity

    @Before
    fun signedInOnAScreen() {
        val app = RuntimeEnvironment.getApplication()
        RuntimeInfo.init(app)
        BasicConfig.setAppContext(app)
        AuthModelImpl.updateCurrentAccount(AuthAccount.AuthAccountBuilder().setUid(42L).build())
        AuthModelHolder.setAuthModel(AuthModelImpl)
        activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    }

    @After
    fun signedOut() {
        // Stops the timer whatever a test started, since it can outlive the test.
        FreeCdGiftUtil.stopTimer()
        AuthModelImpl.updateCurrentAccount(AuthAccount.AuthAccountBuilder().build())
    }

    /** R11: after my gift's broadcast the combo button shows; tapping it sends the same gift again. */
    @Test
    fun comboResendsMyLastGift() {
        // The combo view is added under android.R.id.content, which is why the activity can find
        // it by R.id.comboview below.
        Axis.getService(IGiftUIService::class.java)!!.installComboView(activity, 2028, android.R.id.content, 9L, null)
        shadowOf(Looper.getMainLooper()).idle()
        val combo = activity.findViewById<ComboView>(R.id.comboview)
        // Hidden before any gift.
        assertEquals(View.GONE, combo.visibility)

        // The revenue SDK's broadcast of the gift I just sent.
        SlyBus.post(GiftBroadcastEvent(GiftBroInfo().apply {
            // senderuid 42 matches the signed-in account. propsId 20 and recveruid 7 are the
            // values the resend must carry.
            propsId = 20; count = 1; senderuid = 42L; recveruid = 7L; expend = "{}"; giftInfo = GiftInfo()
        }))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, combo.visibility)

        combo.performClick()
        // The cast fails if revenue hands out any other gift service class.
        val giftService = Axis.getService(IRevenueService::class.java)!!.getMiddleRevenue().getGiftService() as GiftServiceStandIn
        // lastRequest keeps only the latest send, so it must be the click's, carrying the
        // broadcast's props id and receiver.
        val sent = giftService.lastRequest as SendGiftParam
        assertEquals(20, sent.propsId)
        assertEquals(7L, sent.recveruid)
    }

    /** A combo circle given new colors after it was laid out draws in them. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun circleGivenNewColorsAfterLayoutDrawsInThem() {
        // Full alpha, so the drawn pixel is the pure colour rather than a blend.
        val circle = GradientCircleView(activity).apply { setBgAlpha(255) }
        activity.setContentView(circle, ViewGroup.LayoutParams(40, 40))
        // Lays the view out at 40 by 40 first, so the colour changes below come after layout,
        // which is the case under test.
        shadowOf(Looper.getMainLooper()).idle()
        circle.setStartColor(Color.BLUE)
        // With both ends blue, every point of the gradient is blue, so the centre pixel (20, 20)
        // must equal Color.BLUE exactly.
        circle.setEndColor(Color.BLUE)
        shadowOf(Looper.getMainLooper()).idle()
        val bitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888)
        circle.draw(Canvas(bitmap))
        assertEquals(Color.BLUE, bitmap.getPixel(20, 20))
    }
}
