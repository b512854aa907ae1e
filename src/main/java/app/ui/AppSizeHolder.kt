package app.ui

/** Running total of the system apps' sizes, shared by the app lists. */
object AppSizeHolder {
    @JvmStatic
    var totalSize: Long = 0L
}
