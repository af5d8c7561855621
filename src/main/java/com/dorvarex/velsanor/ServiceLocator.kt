package com.dorvarex.velsanor

import com.duowan.voice.room.exitminimize.IExitMinimizeDS
import com.duowan.voice.room.roomlink.IRoomLinkDS
import com.duowan.voice.videochat.base.DataSourceManager
import com.dorvarex.velsanor.core.IRoomServiceApi
import tv.athena.live.api.admin.AdminApi
import tv.athena.live.api.broadcast.IBroadcastComponentApi
import tv.athena.live.api.channel.ChannelApi
import tv.athena.live.base.LiveRoomBzMode
import tv.athena.live.base.manager.LiveRoomComponentManager

/**
 * The current room's controller: the live SDK's component manager of the room set up by initRoom,
 * and the room's apis (RoomServiceManager), looked up by their interface. One instance for the
 * app, reached under each of the names its callers use.
 */
class ServiceLocator private constructor() {

    private val roomApis: IRoomServiceMngr = RoomServiceManager()
    private var componentManager: LiveRoomComponentManager? = null

    /**
     * Sets up the live room of sid with the given components; a room set up before is replaced.
     */
    fun initRoom(sid: Long, components: List<String>?, bzMode: LiveRoomBzMode, sourceType: LiveSourceType) {
        componentManager = LiveRoomComponentManager(sid.toString(), components, bzMode)
        componentManager?.commonViewModel?.setSid(sid)
    }

    fun changeSid(sid: Long) {
        componentManager?.commonViewModel?.setSid(sid)
    }

    fun getCurrentSid(): Long = componentManager?.commonViewModel?.sid ?: 0L

    fun isMinimizeRoom(): Boolean = DataSourceManager.getDataSource(IExitMinimizeDS::class.java)?.isMinimize() == true

    fun getComponentManager(): LiveRoomComponentManager? = componentManager

    fun getLiveRoomComponentManager(): LiveRoomComponentManager? = componentManager

    val broadcastApi: IBroadcastComponentApi?
        get() = componentManager?.getComponentApi(IBroadcastComponentApi::class.java)

    val channelApi: ChannelApi?
        get() = componentManager?.getComponentApi(ChannelApi::class.java)

    fun adminApi(): AdminApi? = componentManager?.getComponentApi(AdminApi::class.java)

    /** The current room's sid, null when no room is set up. */
    fun roomId(): Long? = componentManager?.commonViewModel?.sid

    /**
     * Creates the apis of the room entered now; the apis of an earlier room are destroyed first.
     */
    fun createRoomApis(apis: List<BaseRoomApi>) {
        roomApis.clear()
        roomApis.onCreate(apis)
    }

    fun <T : IRoomServiceApi> getApi(apiClass: Class<T>): T? = roomApis.getApi(apiClass) ?: getService(apiClass)

    /**
     * The room api that implements clazz, else the room's mic-seat data source when it does (ILink),
     * or null.
     */
    fun <T> getService(clazz: Class<T>): T? = (roomApis.getApis().firstOrNull { clazz.isInstance(it) }
        ?: DataSourceManager.getDataSource(IRoomLinkDS::class.java)?.takeIf { clazz.isInstance(it) })?.let { clazz.cast(it) }

    companion object {
        private val locator = ServiceLocator()

        @JvmStatic
        fun getInstance(): ServiceLocator = locator

        @get:JvmName("instanceValue")
        val instance: ServiceLocator
            get() = locator

        fun instance(): ServiceLocator = locator

        fun provider(): ServiceLocator = locator

        fun getServices(): ServiceLocator = locator

        fun getServiceProvider(): ServiceLocator = locator

        fun getRegistry(): ServiceLocator = locator

        fun getRoomProvider(): ServiceLocator = locator

        fun getService(): ServiceLocator = locator
    }
}
