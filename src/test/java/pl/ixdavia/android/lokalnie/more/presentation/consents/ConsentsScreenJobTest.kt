package pl.ixdavia.android.lokalnie.more.presentation.consents

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Looper
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.state.ToggleableState
import androidx.test.core.app.ApplicationProvider
import app.core.flow.executeAsFlow
import app.credentials.CredentialsLoginUseCase
import app.di.credentialsLoginUseCase
import app.di.exchangeTokenAndCreateSessionUseCase
import app.usecase.ExchangeTokenAndCreateSessionUseCase
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pl.ixdavia.android.lokalnie.MainApplication
import pl.ixdavia.android.lokalnie.R
import pl.ixdavia.android.lokalnie.credentials.domain.model.CredentialsLoginData
import pl.ixdavia.android.lokalnie.main.JobSteps
import pl.ixdavia.android.lokalnie.main.MainActivity
import stub.device.Screen

/**
 * The notification consents screen as the More tab's row opens it (internal-deeplink://user-consents):
 * the signed-in user's consents from the backend stand-in with their switches; giving one saves it at once,
 * revoking one asks first, and each stays so when the screen is opened again.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class)
class ConsentsScreenJobTest {

    companion object {
        @ClassRule @JvmField val backend = stub.backend.BackendRule()
    }

    @get:Rule val frames = stub.compose.ComposeFramesRule()

    private val app: MainApplication = ApplicationProvider.getApplicationContext()

    private var shown: () -> Any = { "" }

    /** Lets the app work (Compose draws on frames, so the clock goes on) until [check] holds. */
    private fun idleUntil(check: () -> Boolean) {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (check()) return
            Thread.sleep(25)
        }
        fail("the consents screen did not get there: ${shown()}")
    }

    private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::nodes)

    private fun composeRoots(view: View): List<ViewRootForTest> = when {
        view is ViewRootForTest -> listOf(view)
        view is ViewGroup -> (0 until view.childCount).flatMap { composeRoots(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The consent switches of a consents screen (their on/off states). */
    private fun switches(screen: ConsentsFragment?) = listOfNotNull(screen?.view).flatMap(::composeRoots)
        .flatMap { nodes(it.semanticsOwner.unmergedRootSemanticsNode) }
        .filter { it.config.getOrNull(SemanticsProperties.ToggleableState) != null }

    /** anna's marketing consent as the backend stand-in has it saved (the screen shows a toggle before its save is sent). */
    private fun saved(token: String): Boolean? = (URL("${backend.baseUrl()}/user/consents?channels=MOBILE_SELLER").openConnection() as HttpURLConnection)
        .apply { setRequestProperty("Authorization", "Bearer $token") }.inputStream.use { it.readBytes().decodeToString() }
        .let { Regex("\"checked\"\\s*:\\s*(true|false)").find(it)?.groupValues?.get(1)?.toBoolean() }

    private fun consentsFragment(activity: MainActivity) = activity.supportFragmentManager.fragments
        .flatMap { it.childFragmentManager.fragments }.filterIsInstance<ConsentsFragment>().firstOrNull()

    @Test
    fun `the consents show with their state, giving one is saved at once, revoking one once confirmed`() {
        app.getSharedPreferences("lokalnie_show_onboarding_preferences", Context.MODE_PRIVATE)
            .edit().putBoolean("key_was_onboarding_been_shown", true).commit()
        val token = runBlocking {
            val login = app.appComponent.credentialsLoginUseCase
                .executeAsFlow(CredentialsLoginUseCase.Params("anna", "anna123")).first().getOrNull() as CredentialsLoginData.Success
            app.appComponent.exchangeTokenAndCreateSessionUseCase
                .executeAsFlow(ExchangeTokenAndCreateSessionUseCase.Params(login.sessionToken)).first()
            login.sessionToken.accessToken
        }
        Robolectric.buildActivity(MainActivity::class.java).setup().use { controller ->
            val activity = controller.get()
            val screen = Screen(activity)
            fun consentsFragment() = consentsFragment(activity)
            shown = {
                val vm = consentsFragment()?.let { val d = ConsentsFragment::class.java.getDeclaredField("viewModel\$delegate"); d.isAccessible = true; (d.get(it) as Lazy<*>).value as app.listing2.ConsentsViewModel }
                screen.texts() + " STATE=${vm?.state?.value}"
            }
            fun open() = controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("internal-deeplink://user-consents")).setPackage(app.packageName))
            fun switch() = switches(consentsFragment()).singleOrNull()?.config?.getOrNull(SemanticsProperties.ToggleableState)
            // The deep link (as the More row sends it) opens the screen anew: a new screen and view model, loaded from the backend.
            fun reopen() {
                val before = consentsFragment()
                open()
                idleUntil { consentsFragment().let { it != null && it !== before } }
            }
            open()
            // anna's marketing consent is given for another channel only: off here.
            idleUntil { "Powiadomienia marketingowe" in screen.texts() && switch() == ToggleableState.Off }
            assertTrue(screen.texts().toString(), app.getString(R.string.notification_consents_title) in screen.texts())

            // Giving it saves at once.
            switches(consentsFragment()).single().config[SemanticsActions.OnClick].action!!.invoke()
            idleUntil { switch() == ToggleableState.On && saved(token) == true }
            reopen()
            idleUntil { switch() == ToggleableState.On }

            // Revoking it asks first; confirmed, it is saved.
            switches(consentsFragment()).single().config[SemanticsActions.OnClick].action!!.invoke()
            idleUntil { "Nie będziesz dostawać ofert." in screen.texts() }
            screen.tap(app.getString(R.string.notification_consents_dialog_confirm))
            idleUntil { "Nie będziesz dostawać ofert." !in screen.texts() && saved(token) == false }
            reopen()
            idleUntil { "Powiadomienia marketingowe" in screen.texts() && switch() == ToggleableState.Off }
        }
    }

    @Test
    fun `a change the server refuses shows the error and puts the switch back`() {
        JobSteps.signIn(app, "anna", "anna123")
        // The partner-marketplace user id kept for the session is someone else's: the server refuses anna's changes for it.
        app.appComponent.sessionPreferences.get().saveAllegroUserId("u2")
        Robolectric.buildActivity(MainActivity::class.java).setup().use { controller ->
            val activity = controller.get()
            val screen = Screen(activity)
            shown = { screen.texts() }
            fun switch() = switches(consentsFragment(activity)).singleOrNull()?.config?.getOrNull(SemanticsProperties.ToggleableState)
            controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("internal-deeplink://user-consents")).setPackage(app.packageName))
            idleUntil { switch() == ToggleableState.Off }
            switches(consentsFragment(activity)).single().config[SemanticsActions.OnClick].action!!.invoke()
            idleUntil { app.getString(R.string.something_went_wrong_try_again) in screen.texts() }
            assertEquals(ToggleableState.Off, switch())
        }
    }
}
