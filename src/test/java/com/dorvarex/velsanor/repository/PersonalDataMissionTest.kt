/*
 * Checks that asking the personal service for the personal-data missions sends one spfMission
 * request and caches the answer when the cached user has gender 0. For gender 1 it must send none.
 * Setup signs in uid 43 through AuthModelImpl and configures the service channel. Teardown drops
 * that user's cache entry, the current-user live data and the cached missions, then resets the
 * account to uid 0, so these shared singletons start empty for the next test. askAs idles the main
 * looper until the mission cache fills or three seconds pass.
 */
package com.dorvarex.velsanor.repository

import android.os.Looper
import com.dorvarex.velsanor.framework.util.BasicConfig
import com.dorvarex.velsanor.personal.api.IPersonalService
import com.velsanor.proto.nano.VelsanorUser
import com.yy.platform.baseservice.YYServiceCore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import tv.athena.auth.api.AuthAccount
import tv.athena.auth.api.AuthModelHolder
import tv.athena.auth.impl.AuthModelImpl
import tv.athena.core.axis.Axis
import tv.athena.service.api.ISvcService
import tv.athena.util.RuntimeInfo

/**
 * H35: the personal-data missions (ProfileMissionRepository) are asked of spfMission for a new
 * woman's account and kept for the profile; a man's account asks nothing.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PersonalDataMissionTest {

    /**
     * JUnit builds a new instance for each test, so this snapshot makes sent() see only requests
     * made during that test.
     */
    private val start = YYServiceCore.getInstance().requests.size
    /**
     * Only the mission request path is counted, so other calls made during setup or sign-in do not
     * change the sizes checked below.
     */
    private fun sent() = YYServiceCore.getInstance().requests.drop(start).filter { it == "spfMission/getPersonaldataMissionInfos" }

    @Before
    fun signedIn() {
        val app = RuntimeEnvironment.getApplication()
        RuntimeInfo.init(app)
        BasicConfig.setAppContext(app)
        AuthModelImpl.updateCurrentAccount(AuthAccount.AuthAccountBuilder().setUid(43L).build())
        AuthModelHolder.setAuthModel(AuthModelImpl)
        Axis.getService(ISvcService::class.java)!!.config().setAppId(1L).apply()
        // Cleared so the poll in askAs waits for this test's answer and not one left from an
        // earlier test.
        ProfileMissionRepository.cachedMissionInfo = null
    }

    @After
    fun signOut() {
        UserRepository.userInfoCache.remove(43L)
        UserRepository.currentUserInfoLiveData.value = null
        ProfileMissionRepository.cachedMissionInfo = null
        AuthModelImpl.updateCurrentAccount(AuthAccount.AuthAccountBuilder().setUid(0L).build())
    }

    private fun askAs(gender: Int) {
        UserRepository.saveUserInfoToCache(VelsanorUser.UserInfo().apply {
            // A creation time of now makes the cached user a new account; the gender argument
            // picks the case.
            uid = 43L; this.gender = gender; createTime = System.currentTimeMillis()
        })
        Axis.getService(IPersonalService::class.java)!!.getPersonalDataMissionInfoReq()
        val until = System.currentTimeMillis() + 3000
        // When nothing is asked, the cache never fills and this loop runs its full three seconds
        // before returning.
        while (ProfileMissionRepository.cachedMissionInfo == null && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun womanAsksAndKeepsTheMissions() {
        askAs(0)
        // Exactly one, so a repeated send also fails.
        assertEquals(1, sent().size)
        assertNotNull(Axis.getService(IPersonalService::class.java)!!.getPersonalDataMission())
    }

    @Test
    fun manAsksNothing() {
        askAs(1)
        assertTrue(sent().isEmpty())
    }
}
