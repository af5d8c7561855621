/*
 * Bus message pairing an activity with its lifecycle status; BaseActivity posts it on resume and
 * on pause.
 */
package com.dorvarex.velsanor.framework.messages

import androidx.fragment.app.FragmentActivity

import com.dorvarex.velsanor.framework.util.DontProguardClass

import tv.athena.core.sly.SlyMessage

@DontProguardClass
data class ActivityEvent(val status: ActivityStatus, var activity: FragmentActivity): SlyMessage
