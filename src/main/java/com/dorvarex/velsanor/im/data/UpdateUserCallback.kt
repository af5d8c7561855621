/*
 * Adapts a list callback to a single-user one: it ignores the list and passes the stored
 * remoteUser on, if a callback exists.
 */
package com.dorvarex.velsanor.im.data

import com.dorvarex.velsanor.im.data.entity.User

internal class UpdateUserCallback(private val callback: ((User) -> Unit)?, private val remoteUser: User) : ((List<User>) -> Unit) {
    override fun invoke(p1: List<User>) {
        callback?.invoke(remoteUser)
    }
}
