package lib.monitor.data.resource

/**
 * The device's RAM as read by RamDetailsJob: total and available bytes, and the share in use.
 */
data class Resource(val totalBytes: Long, val availableBytes: Long) {
    val usedBytes: Long get() = totalBytes - availableBytes

    /** Percent of the RAM in use, 0 when the total is unknown. */
    val usedPercent: Int get() = if (totalBytes <= 0L) 0 else (usedBytes * 100 / totalBytes).toInt()
}
