package app.permission

/** Remembers whether a permission request was already shown to the user. */
interface PermissionPreferences {
    fun markPermissionRequestShown()

    fun wasPermissionRequestShown(): Boolean
}
