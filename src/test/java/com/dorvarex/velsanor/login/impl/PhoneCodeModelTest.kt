/*
 * Checks the phone-code model reached through Axis: a phone and country code pair that is set and
 * then saved is what the getters return. A pair that is set and then cleared before saving leaves
 * the earlier saved pair in place.
 */
package com.dorvarex.velsanor.login.impl

import com.dorvarex.velsanor.login.IPhoneCodeModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import tv.athena.core.axis.Axis
import tv.athena.util.RuntimeInfo

/** M28: the login's phone and country code are remembered only once saved; a cleared pair is not. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PhoneCodeModelTest {

    @Test
    fun onlyASavedPhoneIsRemembered() {
        RuntimeInfo.init(RuntimeEnvironment.getApplication())
        val model = Axis.getService(IPhoneCodeModel::class.java)!!
        model.setPhoneCode("13800138000", 86)
        model.savePhoneCode()
        assertEquals("13800138000", model.getLastPhone())
        assertEquals(86, model.getCountryCode())

        model.setPhoneCode("13900139000", 852)
        // clearPhoneCode runs between the set and the save, so the save after it has no new pair
        // to store. The asserts that follow expect the first pair.
        model.clearPhoneCode()
        model.savePhoneCode()
        assertEquals("13800138000", model.getLastPhone())
        assertEquals(86, model.getCountryCode())
    }
}
