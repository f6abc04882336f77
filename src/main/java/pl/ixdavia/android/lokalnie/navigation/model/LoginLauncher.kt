/*
 * Starts login through an activity result launcher and always passes OTHER as the origin. Both
 * top-level functions hand off to the object, so every caller goes the same way.
 */
package pl.ixdavia.android.lokalnie.navigation.model

import androidx.activity.result.ActivityResultLauncher

import pl.ixdavia.android.lokalnie.navigation.model.LoginExtras.LoginInputParams

object LoginLauncher {

    fun launch(launcher: ActivityResultLauncher<LoginInputParams>) {
        val from = LoginInputParams.LoginOpenedFrom.OTHER
        launcher.launch(LoginInputParams(from))
    }
}

/**
 * Opens login from this launcher, with OTHER as the origin.
 */
fun ActivityResultLauncher<LoginInputParams>.launchLogin() = LoginLauncher.launch(this)

/**
 * The JVM name is needed because the extension above compiles to a static method with this same
 * signature.
 */
@JvmName("launchLoginWith")
fun launchLogin(launcher: ActivityResultLauncher<LoginInputParams>) = LoginLauncher.launch(launcher)
