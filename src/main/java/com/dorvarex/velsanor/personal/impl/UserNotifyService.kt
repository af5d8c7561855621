/*
 * Registered as the IMsgService implementation; notifyUser forwards straight to
 * MsgNotifyCenter.notifyUser2 with no state or checks of its own.
 */
package com.dorvarex.velsanor.personal.impl

import com.dorvarex.velsanor.msg.api.IMsgService
import com.dorvarex.velsanor.notify.MsgNotifyCenter

import tv.athena.annotation.ServiceRegister

@ServiceRegister(serviceInterface = IMsgService::class)
class UserNotifyService : IMsgService {

    override fun notifyUser() {
        MsgNotifyCenter.notifyUser2()
    }
}
