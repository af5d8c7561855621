/*
 * Orders RoomBaseTask items by ascending updateTime, treating a null task or a null time as 0.
 */
package com.dorvarex.velsanor.im.data

import com.dorvarex.velsanor.im.data.task.RoomBaseTask

private object IMDataRepositoryComparator:Comparator<RoomBaseTask> {
    override fun compare(first: RoomBaseTask?, second: RoomBaseTask?): Int {
        return (first?.updateTime ?:0L).compareTo(second?.updateTime?:0L)
    }
}
