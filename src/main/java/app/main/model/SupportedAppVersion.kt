package app.main.model

/** The lowest version code the backend supports; older installs must update. */
data class SupportedAppVersion(
    val minVersionCode: Long
)
