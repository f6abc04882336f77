package pl.ixdavia.android.lokalnie.main

import android.app.Application
import android.content.Intent
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.HttpURLConnection
import java.net.InetSocketAddress
import java.net.URL
import java.util.concurrent.Executors
import android.app.job.JobParameters
import android.content.Context
import android.os.Looper
import android.os.PersistableBundle
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.text.AnnotatedString
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.background.systemjob.SystemJobService
import app.core.flow.executeAsFlow
import app.credentials.CredentialsLoginUseCase
import app.di.credentialsLoginUseCase
import app.di.exchangeTokenAndCreateSessionUseCase
import app.usecase.ExchangeTokenAndCreateSessionUseCase
import app.login.LoginResultContract
import com.facebook.internal.FacebookInitProvider
import pl.ixdavia.android.lokalnie.login.presentation.LoginActivity
import pl.ixdavia.android.lokalnie.navigation.model.LoginExtras.LoginInputParams
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.fail
import org.junit.rules.ExternalResource
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import pl.ixdavia.android.lokalnie.MainApplication
import pl.ixdavia.android.lokalnie.R
import pl.ixdavia.android.lokalnie.chatv2.conversation.presentation.compose.ChatConversationFragment
import pl.ixdavia.android.lokalnie.core.api.data.ApiEnvironment
import pl.ixdavia.android.lokalnie.credentials.domain.model.CredentialsLoginData
import pl.ixdavia.android.lokalnie.listing.search.presentation.ListingFragment
import stub.backend.BackendRule
import stub.backend.BackendServer
import stub.device.Screen

/** Steps the job tests on MainActivity share: sign in through the app's own use cases, wait for the screen, open a conversation, type into its fields. */
object JobSteps {

    /** POSTs JSON [body] to [path] on the backend stand-in, as [token]'s user when given; returns the answer's body. */
    fun post(backend: BackendRule, path: String, body: String, token: String? = null) = post(backend.baseUrl() + path, body, token)

    /** POSTs JSON [body] to [url], as [token]'s user when given; returns the answer's body. */
    fun post(url: String, body: String, token: String? = null): String {
        val connection = java.net.URL(url).openConnection() as java.net.HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/json")
        if (token != null) connection.setRequestProperty("Authorization", "Bearer $token")
        connection.outputStream.use { it.write(body.toByteArray()) }
        return connection.inputStream.use { it.readBytes().decodeToString() }
    }

    /** Signs in through the app's login use cases, with the service guide already seen and animations off (as on a test device). */
    fun signIn(app: MainApplication, login: String, password: String) {
        // The screens' endless loading animations would keep the looper busy.
        Settings.Global.putFloat(app.contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
        app.getSharedPreferences("lokalnie_show_onboarding_preferences", Context.MODE_PRIVATE)
            .edit().putBoolean("key_was_onboarding_been_shown", true).commit()
        runBlocking {
            val session = app.appComponent.credentialsLoginUseCase
                .executeAsFlow(CredentialsLoginUseCase.Params(login, password)).first().getOrNull() as CredentialsLoginData.Success
            app.appComponent.exchangeTokenAndCreateSessionUseCase
                .executeAsFlow(ExchangeTokenAndCreateSessionUseCase.Params(session.sessionToken)).first()
        }
    }

    /**
     * Starts MainActivity (with [intent] when given) signed out, the service guide seen before (so on the home tab), and runs [block] on the activity and
     * its screen, with the activity's controller as the receiver (for new intents).
     */
    fun startApp(intent: Intent? = null, block: ActivityController<MainActivity>.(MainActivity, Screen) -> Unit) {
        ApplicationProvider.getApplicationContext<Context>()
            .getSharedPreferences("lokalnie_show_onboarding_preferences", Context.MODE_PRIVATE)
            .edit().putBoolean("key_was_onboarding_been_shown", true).commit()
        Robolectric.buildActivity(MainActivity::class.java, intent).setup().use { controller ->
            val activity = controller.get()
            controller.block(activity, Screen(activity))
        }
    }

    /** Selects the bottom bar's Search tab: its listing (ListingFragment), which then loads its offers. */
    fun openSearchTab(activity: MainActivity): ListingFragment {
        activity.binding.bottomNavigation.selectedItemId = R.id.listing_nav_graph
        shadowOf(Looper.getMainLooper()).idle()
        return activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments
            .filterIsInstance<ListingFragment>().single()
    }

    /** The texts of the text views in [view], in order, shown or not. */
    fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The first button in [view] (an error panel's retry). */
    fun buttonIn(view: View): Button? = when (view) {
        is Button -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { buttonIn(view.getChildAt(it)) }
        else -> null
    }

    /**
     * Runs the app's unique work [name] as the phone's job scheduler does (the job WorkManager schedules names the work in its
     * extras), until it has finished (its result written, so nothing of it runs on after the test); its final state.
     */
    fun runUniqueWork(app: Application, name: String): WorkInfo.State {
        val work = WorkManager.getInstance(app).getWorkInfosForUniqueWork(name).get().single()
        val extras = PersistableBundle().apply { putString("EXTRA_WORK_SPEC_ID", work.id.toString()) }
        Robolectric.setupService(SystemJobService::class.java)
            .onStartJob(JobParameters(null, null, 0, extras, null, null, 0, false, false, false, null, null, null))
        for (i in 0 until 400) {
            shadowOf(Looper.getMainLooper()).idle()
            if (WorkManager.getInstance(app).getWorkInfoById(work.id).get()!!.state.isFinished) break
            Thread.sleep(25)
        }
        return WorkManager.getInstance(app).getWorkInfoById(work.id).get()!!.state
    }

    /** Lets the main looper run (the backend answers on its own threads) until [check] holds; fails with the screen's texts. */
    fun idleUntil(screen: Screen, check: () -> Boolean) {
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
            if (check()) return
            Thread.sleep(20)
        }
        fail("not there: ${screen.texts()}")
    }

    /** The conversation screen shown in MainActivity's navigation host. */
    fun conversationFragment(activity: MainActivity) = activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().single()
        .childFragmentManager.primaryNavigationFragment as ChatConversationFragment

    /**
     * From the Messages tab, taps the conversation with [name] and waits for the screen and, when [backend] is given, for its
     * thread's subscription on the backend stand-in: a message sent or a request answered before it is live never comes back.
     * The screens of earlier tests on that backend keep theirs (their coroutines end with their test's looper), so this
     * screen's is one more than before.
     */
    fun openConversationWith(activity: MainActivity, screen: Screen, name: String, backend: BackendRule? = null): ChatConversationFragment {
        activity.binding.bottomNavigation.selectedItemId = R.id.chat_navigation
        idleUntil(screen) { screen.texts().any { name in it } }
        val before = backend?.liveSubscriptions(MESSAGES) ?: 0
        screen.tap(name)
        idleUntil(screen) {
            activity.navController.currentDestination?.id == R.id.chatConversationFragment && (backend == null || backend.liveSubscriptions(MESSAGES) > before)
        }
        return conversationFragment(activity)
    }

    private const val MESSAGES = "chatConversationMessages"

    /** From the Messages tab, the signed-in anna taps her conversation with Marek and the conversation screen shows its thread. */
    fun openConversationWithMarek(activity: MainActivity, screen: Screen, backend: BackendRule? = null): ChatConversationFragment {
        val fragment = openConversationWith(activity, screen, "Marek", backend)
        // The thread shows newest first from the bottom: its buy-now request card (the oldest message scrolls off at the top).
        idleUntil(screen) { screen.texts().any { "Prośba o kup teraz" in it } }
        return fragment
    }

    /** The Compose root of a screen drawn in a ComposeView (the fragment's view holds it). */
    fun composeRoot(fragment: Fragment) = (fragment.requireView() as ViewGroup).getChildAt(0) as ViewRootForTest

    /** The text fields of a Compose screen, in order (in a conversation the message input first, an open sheet's field last). */
    fun textFields(root: ViewRootForTest): List<SemanticsNode> {
        fun fields(node: SemanticsNode): List<SemanticsNode> =
            listOfNotNull(node.takeIf { SemanticsActions.SetText in it.config }) + node.children.flatMap(::fields)
        return fields(root.semanticsOwner.unmergedRootSemanticsNode)
    }

    /** Puts [text] into a Compose text field, as typing does, and waits until the screen shows it. */
    fun typeInto(screen: Screen, field: SemanticsNode, text: String) {
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        idleUntil(screen) { text in screen.texts() }
    }

    /** The service guide already seen, as on a phone where the app has started before: the app opens on its tabs. */
    fun serviceGuideSeen(app: Application) {
        app.getSharedPreferences("lokalnie_show_onboarding_preferences", Context.MODE_PRIVATE)
            .edit().putBoolean("key_was_onboarding_been_shown", true).commit()
    }

    /**
     * Opens the login screen as the app does (LoginResultContract's intent, or the [intent] a screen started), with the Facebook
     * SDK set up as the manifest's FacebookInitProvider does at the process's start, and runs [then] once the login form's part
     * [tag] ("CredentialsLoginFragment", "OneClickLoginFragment", "SocialLoginFragment") has its view.
     */
    fun <F : Fragment> openLogin(
        app: Application, tag: String,
        intent: Intent = LoginResultContract().createIntent(app, LoginInputParams(LoginInputParams.LoginOpenedFrom.OTHER)),
        then: (LoginActivity, Screen, F) -> Unit,
    ) {
        Robolectric.setupContentProvider(FacebookInitProvider::class.java, "${app.packageName}.FacebookInitProvider")
        Robolectric.buildActivity(LoginActivity::class.java, intent).setup().use { controller ->
            val activity = controller.get()
            val screen = Screen(activity)
            fun part(): Fragment? = activity.supportFragmentManager.findFragmentByTag("LoginFormFragment")
                ?.childFragmentManager?.findFragmentByTag(tag)
            idleUntil(screen) { part()?.view != null }
            @Suppress("UNCHECKED_CAST")
            then(activity, screen, part() as F)
        }
    }
}

/**
 * The backend stand-in for a test class, as BackendRule starts it, that a test can make fail: the app's address is a
 * pass-through proxy in front of it that answers 503 to every request while the backend is [down], or only to one operation's
 * ([failOnly]); [up] passes all on again. The backend keeps its data and sessions throughout; subscriptions reach it directly.
 */
class StoppableBackendRule : ExternalResource() {
    private lateinit var server: BackendServer
    private lateinit var proxy: HttpServer
    private val pool = Executors.newCachedThreadPool()
    /** What a request's body must hold to fail: "" fails every request, null none. */
    @Volatile private var failing: String? = null

    override fun before() {
        server = BackendServer.start(0)
        proxy = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        proxy.createContext("/") { exchange -> try { pass(exchange) } finally { exchange.close() } }
        proxy.executor = pool
        proxy.start()
        System.setProperty(ApiEnvironment.URL_PROPERTY, "http://127.0.0.1:${proxy.address.port}")
        System.setProperty(ApiEnvironment.WS_URL_PROPERTY, server.subscriptionsUrl())
    }

    /** Where the app's API settings point: the pass-through in front of the backend. */
    fun baseUrl(): String = "http://127.0.0.1:${proxy.address.port}"

    fun down() { failing = "" }

    /** Only the GraphQL operation named [operation] fails. */
    fun failOnly(operation: String) { failing = "\"operationName\":\"$operation\"" }

    fun up() { failing = null }

    private fun pass(exchange: HttpExchange) {
        val body = exchange.requestBody.readBytes()
        val marker = failing
        if (marker != null && marker in body.decodeToString()) return exchange.sendResponseHeaders(503, -1)
        val call = URL(server.baseUrl() + exchange.requestURI).openConnection() as HttpURLConnection
        call.requestMethod = exchange.requestMethod
        call.instanceFollowRedirects = false
        exchange.requestHeaders.forEach { (name, values) -> values.forEach { call.addRequestProperty(name, it) } }
        if (body.isNotEmpty()) {
            call.doOutput = true
            call.outputStream.use { it.write(body) }
        }
        val code = call.responseCode
        val answer = (if (code >= 400) call.errorStream else call.inputStream)?.use { it.readBytes() } ?: ByteArray(0)
        call.headerFields.forEach { (name, values) ->
            if (name != null && !name.equals("Content-Length", true) && !name.equals("Transfer-Encoding", true)) values.forEach { exchange.responseHeaders.add(name, it) }
        }
        exchange.sendResponseHeaders(code, if (answer.isEmpty()) -1 else answer.size.toLong())
        if (answer.isNotEmpty()) exchange.responseBody.write(answer)
    }

    override fun after() {
        proxy.stop(0)
        pool.shutdownNow()
        server.stop()
        System.clearProperty(ApiEnvironment.URL_PROPERTY)
        System.clearProperty(ApiEnvironment.WS_URL_PROPERTY)
    }
}
