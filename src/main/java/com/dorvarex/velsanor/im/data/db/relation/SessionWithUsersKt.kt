/*
 * Nullable-receiver checks that give true only when the record exists and its flag equals 1.
 */
@file:JvmName("SessionWithUsersKt")

package com.dorvarex.velsanor.im.data.db.relation

fun SessionWithUsers?.isInvisible2Me() = this?.invisibleRecord?.isInvisible2Me == 1

fun SessionWithUsers?.isInvisible2Him() = this?.invisibleRecord?.isInvisible2Him == 1
