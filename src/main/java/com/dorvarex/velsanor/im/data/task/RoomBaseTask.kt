/*
 * Base for the room task classes, holding a timestamp and retry count.
 */
package com.dorvarex.velsanor.im.data.task

/**
 * im模块task 基类
 */
open class RoomBaseTask(var updateTime:Long = 0L) {

    var retryTimes = 0

}
