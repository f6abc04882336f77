// Device stand-in: the phone is not rebuilt. This JUnit/Robolectric class boots the real
// MainApplication (the manifest's; named in @Config too, the other tests run on a plain one) and
// the launcher activity, starts the backend stand-in (stub.backend.BackendServer) and points
// ApiEnvironment's setting at it, then follows a small script of user actions, printing the texts
// on the screen after each and saving PNG screenshots on request.
// Run: mvn -B test -Dtest=DeviceRun -Ddevice.script=stubs/device/example.script
package stub.device

import android.app.Activity
import android.app.job.JobParameters
import android.content.ContentProvider
import android.content.pm.PackageManager
import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Looper
import android.view.View
import org.junit.AfterClass
import org.junit.Assume
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration
import android.os.PersistableBundle
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkQuery
import androidx.work.impl.background.systemjob.SystemJobService
import pl.ixdavia.android.lokalnie.MainApplication
import stub.backend.BackendServer
import java.io.File

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
// FCM's token (stub.firebase.FirebaseMessagingStandIn, with its instrumented package): the start registers for pushes.
// The phone's maps (stub.maps.MapsStandIn) and geocoder (PhoneGeocoder): the address map picks a place.
@Config(
    qualifiers = "w360dp-h760dp-xhdpi", application = MainApplication::class,
    shadows = [CredentialManagerStandIn::class, stub.firebase.FirebaseMessagingStandIn::class, PhoneGeocoder::class,
        stub.maps.MapsStandIn.MapViewStandIn::class, stub.maps.MapsStandIn.MapsInitializerStandIn::class],
    instrumentedPackages = ["com.google.firebase.messaging", "com.google.android.gms.maps"],
)
class DeviceRun {

    companion object {
        private var backend: BackendServer? = null

        /**
         * Runs before the application is made, so the app reads the stand-in's addresses. An
         * address given on the command line (-Dlokalnie.api.url, -Dlokalnie.api.wsUrl) is kept.
         */
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            if (System.getProperty("device.script") == null) return
            // One app, one WorkManager: an earlier test's app in this JVM leaves its own in WorkManager's statics.
            listOf("sDelegatedInstance", "sDefaultInstance")
                .forEach { androidx.work.impl.WorkManagerImpl::class.java.getDeclaredField(it).apply { isAccessible = true }.set(null, null) }
            if (System.getProperty("lokalnie.api.url") == null) {
                val server = BackendServer.start(Integer.getInteger("backend.port", 0))
                backend = server
                System.setProperty("lokalnie.api.url", server.baseUrl())
                System.setProperty("lokalnie.api.wsUrl", server.subscriptionsUrl())
                println("[device] backend stand-in at ${server.baseUrl()} (subscriptions ${server.subscriptionsUrl()})")
            }
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() {
            if (backend != null) {
                System.clearProperty("lokalnie.api.url")
                System.clearProperty("lokalnie.api.wsUrl")
            }
            backend?.stop()
            backend = null
        }
    }

    /** Compose's main dispatcher outlives a test: run after other tests in one JVM (-Dtest=...,DeviceRun), an earlier one can leave it stalled. */
    @get:org.junit.Rule val frames = stub.compose.ComposeFramesRule()

    @Test
    fun run() {
        val scriptName = System.getProperty("device.script")
        Assume.assumeTrue("no -Ddevice.script given: the device stand-in runs only on request", scriptName != null)
        val lines = File(scriptName!!).readLines()
        val device = Device(File(System.getProperty("device.screenshots", "target/device")))
        device.launch()
        device.printScreen("start")
        for (raw in lines) {
            val line = raw.trim()
            if (line.isEmpty() || line.startsWith("#")) continue
            println("[device] > $line")
            try {
                device.perform(line)
            } catch (e: Throwable) {
                println("[device] ! ${e.javaClass.simpleName}: ${e.message}")
                if (System.getProperty("device.stopOnError") != null) throw e
            }
            device.printScreen(line)
        }
        device.finish()
    }
}

/**
 * One screen stack: the activities the script has reached, the top one is on screen. Each remembers the intent that
 * started it and, when started for a result, the activity that waits for it and its request code.
 */
class Device(private val screenshots: File) {
    private class Shown(val controller: ActivityController<out Activity>, val intent: Intent, val caller: Activity?, val requestCode: Int) {
        val activity: Activity get() = controller.get()
        var stopped = false
    }

    private val stack = ArrayDeque<Shown>()

    val activity: Activity get() = stack.last().activity

    fun launch() {
        // Frames come as the clock moves (settle), as on a phone: a screen that animates for ever (a progress
        // indicator, a shimmer) would otherwise keep Robolectric's idle() drawing frames without end.
        ShadowChoreographer.setPaused(true)
        val context = org.robolectric.RuntimeEnvironment.getApplication()
        val launch = launcherIntent()
        // The phone's own content: its media store with the gallery's photos (the photo picker's and the camera's).
        PhoneGallery.install()
        // The accounts it holds (-Ddevice.accounts, PhoneAccounts): the partner app installed and logged in.
        PhoneAccounts.install(context)
        // As the platform does when the app's process starts: the manifest's content providers are made
        // (facebook-core's FacebookInitProvider initializes the Facebook SDK the login screen uses).
        context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_PROVIDERS).providers?.forEach {
            @Suppress("UNCHECKED_CAST")
            Robolectric.buildContentProvider(Class.forName(it.name) as Class<ContentProvider>).create(it)
        }
        // No GPU here: the photo cropper first asks EGL for the GPU's largest texture, and Robolectric has no EGL natives
        // (UnsatisfiedLinkError, the crop screen's photo never loads). The size it falls back to without an answer (2048)
        // stands in for the phone's, as in CropJobTest.
        Class.forName("com.canhub.cropper.BitmapUtils").getDeclaredField("mMaxTextureSize").apply { isAccessible = true }.setInt(null, 2048)
        start(launch, null, -1)
    }

    private fun launcherIntent() = org.robolectric.RuntimeEnvironment.getApplication().let { context ->
        context.packageManager.getLaunchIntentForPackage(context.packageName) ?: throw IllegalStateException("No launcher activity in the manifest")
    }

    /**
     * Starts an activity of the app over the current one, as Android does: the one below pauses and, once the new one
     * shows, stops and leaves the screen (unless the new one is translucent or floating, a window over it).
     */
    @Suppress("UNCHECKED_CAST")
    private fun start(intent: Intent, caller: Activity?, requestCode: Int) {
        val className = intent.component?.className
            ?: throw IllegalStateException("Intent names no activity: $intent")
        val cls = Class.forName(className) as Class<out Activity>
        val below = stack.lastOrNull()
        println("[device] (starts ${cls.simpleName})")
        below?.controller?.pause()
        val controller = Robolectric.buildActivity(cls, intent).setup()
        stack.addLast(Shown(controller, intent, caller, requestCode))
        // As the platform's ActivityInfo.isTranslucentOrFloating (SDK 35): windowIsFloating or windowIsTranslucent (attributes in id order).
        val translucent = controller.get().obtainStyledAttributes(intArrayOf(android.R.attr.windowIsFloating, android.R.attr.windowIsTranslucent))
            .run { (getBoolean(0, false) || getBoolean(1, false)).also { recycle() } }
        // An opaque one hides every screen still shown below it (one under a translucent or floating window too).
        if (!translucent) for (shown in stack.dropLast(1).filter { !it.stopped }) {
            shown.controller.stop()
            shown.activity.window.decorView.visibility = View.INVISIBLE
            shown.stopped = true
        }
        settle(300)
    }

    /** Brings [shown] back on top: restarted when it was stopped, [meanwhile] (a result, a new intent), resumed. */
    private fun bringBack(shown: Shown, meanwhile: () -> Unit = {}) {
        if (shown.stopped) {
            shown.activity.window.decorView.visibility = View.VISIBLE
            shown.controller.restart()
            shown.stopped = false
        }
        meanwhile()
        shown.controller.resume()
    }

    private fun close(shown: Shown) {
        if (!shown.stopped) shown.controller.pause().stop()
        shown.controller.destroy()
    }

    fun perform(line: String) {
        val verb = line.substringBefore(' ').lowercase()
        val arg = line.substringAfter(' ', "").trim()
        when (verb) {
            // A notification in the shade that reads it (PhoneSystem) takes the tap first; else the screen.
            "tap" -> if (!PhoneSystem.tapNotification(arg)) Screen(activity).tap(arg)
            // A finger held down on the same targets as tap (a long press).
            "hold" -> Screen(activity).hold(arg)
            "type" -> {
                val target = arg.substringBefore('=').trim()
                val value = arg.substringAfter('=', "").trim()
                Screen(activity).type(target, value)
            }
            // The keyboard's action key (search, done, ...) on the focused text field, or on the one named as type names it.
            "ime" -> Screen(activity).ime(arg)
            "scroll" -> Screen(activity).scroll(arg)
            // A finger on a point of the screen, in percent of its width and height (a page that takes a tap anywhere on one side).
            "touch" -> arg.split(',').map { it.trim().removeSuffix("%").toFloat() / 100 }.let { Screen(activity).touchAt(it[0], it[1]) }
            // The map on screen (stub.maps.MapsStandIn's), dragged by a finger until that point is at its centre.
            // The marker of the map on screen nearest that point, tapped by a finger.
            "pin" -> arg.split(',').map { it.trim().toDouble() }.let { (lat, lng) ->
                stub.maps.MapsStandIn.map.run { tapMarker(shown().minBy { Math.hypot(it.position.latitude - lat, it.position.longitude - lng) }) }
            }
            "drag" -> stub.maps.MapsStandIn.map.drag(arg.split(',').map { it.trim().toDouble() }.let { com.google.android.gms.maps.model.LatLng(it[0], it[1]) })
            // Back goes to the window on top that takes keys: a dialog's or a bottom sheet's own back handling; else the activity's.
            "back" -> Screen(activity).roots().lastOrNull { it.takesKeys() }?.takeIf { it !== activity.window.decorView }?.let { backOver(it) }
                ?: (activity as? androidx.activity.ComponentActivity)?.onBackPressedDispatcher?.let { backTo(it) }
                ?: @Suppress("DEPRECATION") activity.onBackPressed()
            "open" -> {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(arg)).setPackage(activity.packageName)
                @Suppress("UNCHECKED_CAST")
                (stack.last().controller as ActivityController<Activity>).newIntent(intent)
            }
            // The server ends a seed user's sessions, as after a password change elsewhere (the backend stand-in's own action).
            "endsession" -> (java.net.URI.create("${System.getProperty("lokalnie.api.url")}/stand-in/end-sessions?login=$arg").toURL().openConnection() as java.net.HttpURLConnection)
                .run { requestMethod = "POST"; println("[device] (the server ends $arg's sessions: ${inputStream.reader().readText()})") }
            "wait" -> settle(arg.ifEmpty { "1000" }.toLong())
            // The app's screens closed and the app opened again from the launcher; its data and session stay.
            "restart" -> { finish(); start(launcherIntent(), null, -1) }
            // A push through FCM to the app's messaging service; the app updated (PhoneSystem).
            "push" -> PhoneSystem.push(arg)
            "update" -> PhoneSystem.update()
            "screenshot" -> Screen(activity).screenshot(File(screenshots, arg.ifEmpty { "screen-${System.currentTimeMillis()}.png" }))
            else -> throw IllegalArgumentException("Unknown action '$verb' (tap, hold, touch, type, ime, scroll, drag, pin, back, open, wait, restart, push, update, endsession, screenshot)")
        }
        settle(300)
        followActivities()
    }

    /** A window that gets the phone's keys when on top (a focusable one: not a tooltip or another window that takes no focus). */
    private fun View.takesKeys() = ((layoutParams as? android.view.WindowManager.LayoutParams)?.flags ?: 0) and android.view.WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE == 0

    /**
     * Presses back over a window above the activity's (a dialog, a bottom sheet, a popup), as the phone hands that window the
     * back key: its own handling (a dialog's cancel, its back callbacks) takes it, and the screen below stays.
     */
    private fun backOver(window: View) {
        val callback = runCatching { (window.javaClass.getDeclaredField("mWindow").apply { isAccessible = true }.get(window) as android.view.Window).callback }.getOrNull()
        // The dialog itself, where AppCompat wraps its window's callback.
        val owner = generateSequence<Any>(callback) { runCatching { it.javaClass.getMethod("getWrapped").invoke(it) }.getOrNull() }.lastOrNull()
        println("[device] (back goes to the window on top: ${(owner ?: window).javaClass.name})")
        for (action in intArrayOf(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.ACTION_UP)) {
            window.dispatchKeyEvent(android.view.KeyEvent(action, android.view.KeyEvent.KEYCODE_BACK))
        }
    }

    /**
     * Presses back, saying which of the screen's back handlers takes it (the last enabled one; none: the activity closes).
     */
    private fun backTo(dispatcher: androidx.activity.OnBackPressedDispatcher) {
        val callbacks = dispatcher.javaClass.getDeclaredField("onBackPressedCallbacks").apply { isAccessible = true }.get(dispatcher)
        val handler = (callbacks as List<*>).lastOrNull { (it as androidx.activity.OnBackPressedCallback).isEnabled }
        // A fragment manager's handler: say whose (the activity's, a screen's child fragments).
        val owner = handler?.javaClass?.declaredFields?.firstOrNull { it.name == "this$0" }?.apply { isAccessible = true }?.get(handler)
        println("[device] (back goes to ${owner ?: handler?.javaClass?.name ?: "the activity"})")
        // As the phone's back key (no enableOnBackInvokedCallback): the activity's onBackPressed, an override's first, hands it on.
        @Suppress("DEPRECATION") activity.onBackPressed()
    }

    /**
     * Starts what the current activity started: the app's own activities over it; an intent for another app (or for an
     * SDK's screen that stands for one) goes to that app (OtherApps), whose answer comes back to the starter as its
     * result. Finished activities leave the stack; the result of one started for a result goes to the activity that
     * started it, as Android delivers it (before that activity resumes). Until nothing more starts or finishes.
     */
    private fun followActivities() {
        while (startNext() || dropFinished()) Unit
    }

    @Suppress("UNCHECKED_CAST")
    private fun startNext(): Boolean {
        // Robolectric logs each start twice (with and without its request code, -1 for a plain start): take both.
        val next = Shadows.shadowOf(activity).nextStartedActivityForResult ?: return false
        Shadows.shadowOf(activity).nextStartedActivity
        val intent = next.intent
        // Robolectric records no starter: the top activity, or where it is finishing (a window its button closed) the one below that stays.
        val caller = stack.lastOrNull { !it.activity.isFinishing }?.activity ?: activity
        val otherApp = OtherApps.of(intent, caller.packageName)
        val component = intent.component
        if (otherApp != null) {
            // The other app's screen covers the starter while the user is there.
            stack.last().controller.pause()
            val answer = otherApp.answer(caller, intent)
            println("[device] (${otherApp.name} answers $intent${if (next.requestCode >= 0) ": result ${answer.resultCode}" else ""})")
            if (next.requestCode >= 0) Shadows.shadowOf(caller).receiveResult(intent, answer.resultCode, answer.resultData)
            stack.last().controller.resume()
            settle(200)
        } else if (component != null) {
            // As the platform does: CLEAR_TASK starts the task afresh; an open singleTask activity
            // (the launcher) gets the intent through onNewIntent, the screens above it closed.
            val open = stack.indexOfLast { it.activity.componentName == component }
            val singleTask = caller.packageManager.getActivityInfo(component, 0).launchMode == ActivityInfo.LAUNCH_SINGLE_TASK
            if (intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0) {
                finish()
                start(intent, null, -1)
            } else if (open >= 0 && singleTask) {
                while (stack.size > open + 1) close(stack.removeLast())
                bringBack(stack.last()) { (stack.last().controller as ActivityController<Activity>).newIntent(intent) }
                settle(300)
            } else {
                start(intent, caller, next.requestCode)
            }
        }
        return true
    }

    private fun dropFinished(): Boolean {
        if (stack.size < 2) return false
        val done = stack.lastOrNull { it.activity.isFinishing } ?: return false
        val wasOnTop = done === stack.last()
        stack.remove(done)
        val result = Shadows.shadowOf(done.activity)
        val waiting = done.caller?.takeIf { caller -> done.requestCode >= 0 && stack.any { it.activity === caller } }
        val deliver = { waiting?.let { Shadows.shadowOf(it).receiveResult(done.intent, result.resultCode, result.resultIntent) }; Unit }
        if (wasOnTop) {
            done.controller.pause()
            bringBack(stack.last(), deliver)
            done.controller.stop().destroy()
        } else {
            deliver()
            close(done)
        }
        settle(200)
        return true
    }

    /**
     * Lets the app work for the given real time: background threads (network, database) run
     * meanwhile, and the main looper runs what they post, one frame (16 ms of its clock) at a time.
     */
    fun settle(millis: Long) {
        val end = System.currentTimeMillis() + millis
        do {
            runDueWork()
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            Thread.sleep(16)
        } while (System.currentTimeMillis() < end)
        Shadows.shadowOf(Looper.getMainLooper()).idle()
    }

    private val jobService by lazy { Robolectric.setupService(SystemJobService::class.java) }

    /**
     * The phone's job scheduler: starts the work the app's WorkManager enqueued once it is due (a network is there), as
     * Android's JobScheduler starts WorkManager's jobs; Robolectric's only keeps them. A retry is due after its back-off.
     */
    private fun runDueWork() {
        val workManager = WorkManager.getInstance(org.robolectric.RuntimeEnvironment.getApplication())
        for (work in workManager.getWorkInfos(WorkQuery.fromStates(WorkInfo.State.ENQUEUED)).get()) {
            if (work.nextScheduleTimeMillis > System.currentTimeMillis()) continue
            val extras = PersistableBundle().apply {
                putString("EXTRA_WORK_SPEC_ID", work.id.toString())
                putInt("EXTRA_WORK_SPEC_GENERATION", work.generation)
            }
            // False while that work already runs.
            if (jobService.onStartJob(JobParameters(null, null, 0, extras, null, null, 0, false, false, false, null, null, null))) {
                println("[device] (job scheduler starts ${work.tags.firstOrNull { '.' in it } ?: work.id})")
            }
        }
    }

    fun printScreen(after: String) {
        println("[device] --- screen after: $after (${activity.javaClass.simpleName}) ---")
        for (text in Screen(activity).texts()) println("[device]   $text")
    }

    fun finish() {
        while (stack.isNotEmpty()) close(stack.removeLast())
    }
}
