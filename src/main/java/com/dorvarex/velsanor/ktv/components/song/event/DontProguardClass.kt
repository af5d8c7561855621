package com.dorvarex.velsanor.ktv.components.song.event

/** Keeps a class whole through shrinking (its fields are read by reflection or JSON). */
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.CLASS)
annotation class DontProguardClass
