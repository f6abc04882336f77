/*
 * Drives the screen of other delivery methods that the conditions step opens, under Robolectric
 * with native graphics, against one backend shared by the class. onOptionsScreen taps the step's
 * card, takes the intent the step started for a result, builds that activity from it, and waits
 * for the courier terms text before handing both screens to a test. One test confirms a ticked
 * option and feeds the result back to the step by hand; the other taps the link inside the terms
 * text and follows the launched intent into the web view. The private helpers walk the view tree
 * to the Compose root and its unmerged semantics nodes, so a text can be found, checked for an
 * enabled click action, or tapped at one character's position.
 */
package app.drararix

import android.app.Activity
import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.TextLayoutResult
import form.draft.DraftRepository
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import pl.ixdavia.android.lokalnie.MainApplication
import pl.ixdavia.android.lokalnie.form.common.webview.WebViewActivity
import pl.ixdavia.android.lokalnie.form.step.drararix.presentation.NonFacilitatedDeliveryOptionsActivity
import pl.ixdavia.android.lokalnie.form.step.presentation.StepActivity
import pl.ixdavia.android.lokalnie.main.JobSteps
import stub.backend.BackendRule
import stub.compose.ComposeFramesRule
import stub.device.Screen

/**
 * The conditions step's other delivery methods (NonFacilitatedDeliveryOptionsActivity, as the step opens it): a delivery
 * option's linked description line opens the form's web view (WebViewActivity), which loads that page of the backend stand-in,
 * and the option ticked and confirmed goes back to the step and into the draft.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class NonFacilitatedDeliveryOptionsJobTest {

    companion object {
        /**
         * A class rule, so one backend serves every test of this class instead of one per test.
         */
        @ClassRule @JvmField val backend = BackendRule()
    }

    @get:Rule val frames = ComposeFramesRule()

    /** Opens the step's other delivery methods (the step's card) on the options screen; [steps] runs on that screen. */
    private fun onOptionsScreen(steps: (StepActivity, Screen, Intent, NonFacilitatedDeliveryOptionsActivity, Screen, DraftRepository) -> Unit) =
        onConditionsStep { activity, screen, _, drafts ->
            JobSteps.idleUntil(screen) { "Inne metody dostawy" in screen.texts() }
            screen.tap("Inne metody dostawy")
            // Peeking leaves the started intent queued, so this wait can poll for it; the next
            // line then takes it off the queue.
            JobSteps.idleUntil(screen) { shadowOf(activity).peekNextStartedActivityForResult() != null }
            val asked = shadowOf(activity).nextStartedActivityForResult
            assertEquals(NonFacilitatedDeliveryOptionsActivity::class.java.name, asked.intent.component?.className)
            // The activity is built from the step's own intent so it sees the extras the step
            // passed; setup runs it up to resumed, and use closes the controller once steps
            // return.
            Robolectric.buildActivity(NonFacilitatedDeliveryOptionsActivity::class.java, asked.intent).setup().use { controller ->
                val options = controller.get()
                val optionsScreen = Screen(options)
                // A partial match, because the terms line holds more text than these words.
                JobSteps.idleUntil(optionsScreen) { optionsScreen.texts().any { "Zasady przesyłek kurierskich" in it } }
                steps(activity, screen, asked.intent, options, optionsScreen, drafts)
            }
        }

    // The option ticked and confirmed goes back to the step and into the draft.
    @Test
    fun aTickedOptionGoesBackToTheStepAndIntoTheDraft() = onOptionsScreen { activity, screen, asked, options, optionsScreen, drafts ->
        optionsScreen.tap("Kurier DPD")
        // Confirm is polled for an enabled click action, since tapping before the tick registers
        // would do nothing.
        JobSteps.idleUntil(optionsScreen) { clickable(options, "Confirm") }
        optionsScreen.tap("Confirm")
        // Waits for the options screen to finish, then checks it set RESULT_OK before the result
        // is forwarded.
        JobSteps.idleUntil(optionsScreen) { options.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(options).resultCode)
        // The two activities are not linked, so the options' result intent is delivered to the
        // step through receiveResult, as onActivityResult would deliver it.
        shadowOf(activity).receiveResult(asked, Activity.RESULT_OK, shadowOf(options).resultIntent)
        // draft() suspends, so each poll reads it under runBlocking; the check passes once the
        // option with id d-courier is stored as selected.
        JobSteps.idleUntil(screen) {
            runBlocking { drafts.draft() }.deliveryOptions.modifiedDeliveryOptions.any { it.deliveryOptionId == "d-courier" && it.selected }
        }
    }

    // The courier's terms line links to its page of the site: the form's web view opens for it.
    @Test
    fun anOptionsTermsLinkOpensTheFormsWebView() = onOptionsScreen { _, _, _, options, optionsScreen, _ ->
        while (shadowOf(options).nextStartedActivity != null) Unit
        // The loop above has drained earlier launches, so the next started activity can only be
        // the one this tap opens.
        tapText(options, "Zasady przesyłek kurierskich")
        JobSteps.idleUntil(optionsScreen) { shadowOf(options).peekNextStartedActivity() != null }
        val opened = shadowOf(options).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, opened.component?.className)
        Robolectric.buildActivity(WebViewActivity::class.java, opened).setup().use { controller ->
            val web = controller.get()
            val webScreen = Screen(web)
            // Passes once a WebView somewhere in the web screen's tree has loaded a URL ending in
            // the courier help path; no WebView yields null and keeps waiting.
            JobSteps.idleUntil(webScreen) {
                webView(web.window.decorView)?.let { shadowOf(it).lastLoadedUrl }?.endsWith("/pomoc/przesylki-kurierskie") == true
            }
        }
    }

    /**
     * Depth-first search returning the first WebView found, or null when the tree holds none.
     */
    private fun webView(view: View): WebView? = view as? WebView
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { webView(group.getChildAt(it)) } }

    /**
     * The first ViewRootForTest found depth-first is the Compose host whose semantics the helpers
     * read.
     */
    private fun composeRoot(view: View): ViewRootForTest? = when (view) {
        is ViewRootForTest -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { composeRoot(view.getChildAt(it)) }
        else -> null
    }

    /**
     * Flattens the tree in preorder, each node before its children.
     */
    private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }

    /**
     * Returns the first node whose text contains the words; the !! fails without a Compose root,
     * and first throws when no node matches.
     */
    private fun textNode(activity: Activity, text: String): SemanticsNode = nodes(composeRoot(activity.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode)
        .first { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { text in it.text } == true }

    /** Whether the node reading [text] sits in an enabled clickable. */
    private fun clickable(activity: Activity, text: String): Boolean = generateSequence(textNode(activity, text)) { it.parent }
        .firstOrNull { it.config.getOrNull(SemanticsActions.OnClick) != null }
        ?.let { it.config.getOrNull(SemanticsProperties.Disabled) == null } == true

    /** A finger taps the words [text] inside a text (a link inside a longer text takes taps by position). */
    private fun tapText(activity: Activity, text: String) {
        val node = textNode(activity, text)
        val layouts = ArrayList<TextLayoutResult>()
        // The action fills the list with the node's text layout, from which character positions
        // are read.
        node.config[SemanticsActions.GetTextLayoutResult].action!!.invoke(layouts)
        val layout = layouts.single()
        // The box of the character one past the match's start lands inside the linked words: for a
        // match starting at index 12 it is character 13.
        val box = layout.getBoundingBox(layout.layoutInput.text.text.indexOf(text) + 1)
        // The x is clamped one pixel inside the node's width so the tap cannot fall off the node's
        // edge; positions are relative to the Compose root.
        val x = node.positionInRoot.x + box.center.x.coerceIn(1f, node.size.width - 1f)
        val y = node.positionInRoot.y + box.center.y
        val view = composeRoot(activity.window.decorView)!!.view
        val t = SystemClock.uptimeMillis()
        // A down and an up at the same point 50 ms apart make a tap, dispatched straight to the
        // Compose view.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0))
    }
}
