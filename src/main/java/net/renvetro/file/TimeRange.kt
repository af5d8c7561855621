package net.renvetro.file

/**
 * This data class holds the start and stop times for a range of time.
 */
data class TimeRange(val startTime: Long, val endTime: Long) {

}
