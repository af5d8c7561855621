package com.duowan.mobile.main.annotation

/**
 * Marks a Kind variant with the test value that selects it in its layer.
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
annotation class KindsItemTest(val value: Int)
