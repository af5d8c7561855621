package com.dorvarex.velsanor.framework.util

/**
 * Marks classes (and members) that are read by reflection, e.g. Gson beans and bus events, so
 * they keep their names.
 */
@Retention(AnnotationRetention.RUNTIME)
annotation class DontProguardClass
