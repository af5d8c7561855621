package com.duowan.mobile.main.annotation

/**
 * Marks the base class of a Kind layer: its layer id, display name and the test used when none is
 * configured.
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
annotation class KindsLayer(val layerId: String, val name: String, val defaultTest: Int)
