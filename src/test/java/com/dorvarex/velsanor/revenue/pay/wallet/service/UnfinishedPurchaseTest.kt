package com.dorvarex.velsanor.revenue.pay.wallet.service

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.dorvarex.velsanor.framework.util.BasicConfig
import com.dorvarex.velsanor.revenue.api.charge.IPayUIService
import com.yy.mobile.framework.revenuesdk.payapi.PayType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import tv.athena.auth.api.AuthAccount
import tv.athena.auth.api.AuthModelHolder
import tv.athena.auth.impl.AuthModelImpl
import tv.athena.core.axis.Axis
import tv.athena.util.RuntimeInfo

/**
 * R7: before a new purchase the app asks billing for an unfinished one; billing has none, so the
 * purchase goes on at once. Signed out, nothing is asked and nothing goes on.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class UnfinishedPurchaseTest {

    @After
    fun signedOut() {
        AuthModelImpl.updateCurrentAccount(AuthAccount.AuthAccountBuilder().build())
    }

    @Test
    fun withNoUnfinishedPurchaseTheNewOneGoesOn() {
        val app = RuntimeEnvironment.getApplication()
        RuntimeInfo.init(app)
        app.registerActivityLifecycleCallbacks(RuntimeInfo.activityTracker)
        BasicConfig.setAppContext(app)
        AuthModelHolder.setAuthModel(AuthModelImpl)
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val pay = Axis.getService(IPayUIService::class.java)!!
        var goneOn = 0

        pay.tryConsumePurchaseOrder(activity, PayType.WECHAT_PAY, Runnable { goneOn++ })
        assertEquals(0, goneOn)

        AuthModelImpl.updateCurrentAccount(AuthAccount.AuthAccountBuilder().setUid(42L).build())
        pay.tryConsumePurchaseOrder(activity, PayType.WECHAT_PAY, Runnable { goneOn++ })
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, goneOn)
    }
}
