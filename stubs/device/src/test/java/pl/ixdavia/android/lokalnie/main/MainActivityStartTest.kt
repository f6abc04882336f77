package pl.ixdavia.android.lokalnie.main

import android.Manifest
import android.app.NotificationManager
import android.os.Looper
import app.mainview.MainActivityViewModel
import app.onboarding.OnboardingPreferences
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pl.ixdavia.android.lokalnie.MainApplication
import pl.ixdavia.android.lokalnie.R
import org.junit.ClassRule
import stub.backend.BackendRule

/**
 * The app starts from MainApplication (its component, injection and initializers) and the
 * launcher MainActivity: the service guide on the first start, the home tab once it has been seen,
 * and the bottom tabs switch the screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class)
class MainActivityStartTest {

    companion object {
        @ClassRule
        @JvmField
        val backend = BackendRule()
    }

    @Test
    fun firstStartShowsTheServiceGuide() {
        Robolectric.buildActivity(MainActivity::class.java).setup().use { controller ->
            assertEquals(R.id.serviceGuideFragment, controller.get().navController.currentDestination?.id)
        }
    }

    @Test
    fun notificationPermissionIsAskedOnceWhileNotificationsAreOff() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
        fun asked(): List<String>? = Robolectric.buildActivity(MainActivity::class.java).setup().use { controller ->
            val end = System.currentTimeMillis() + 3_000
            while (shadowOf(controller.get()).lastRequestedPermission == null && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(20)
            }
            shadowOf(controller.get()).lastRequestedPermission?.requestedPermissions?.toList()
        }
        assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS), asked())
        // Marked as shown: a later start does not ask again.
        assertEquals(null, asked())
    }

    @Test
    fun startsOnTheHomeTabAndTheTabsSwitch() {
        // A later start: the service guide has been seen (the flag its screen writes).
        OnboardingPreferences(RuntimeEnvironment.getApplication()).preferences.edit()
            .putBoolean(MainActivityViewModel.KEY_SERVICE_GUIDE_SHOWN, true).commit()

        Robolectric.buildActivity(MainActivity::class.java).setup().use { controller ->
            val activity = controller.get()
            assertEquals(R.id.key_bond, activity.navController.currentDestination?.id)

            activity.binding.bottomNavigation.selectedItemId = R.id.chat_navigation
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(R.id.chat_navigation, activity.navController.currentDestination?.id)
        }
    }
}
