package stub.compose

import android.os.Handler
import android.os.Looper
import android.os.MessageQueue
import android.view.Choreographer
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.compose.ui.platform.ViewRootForTest
import kotlin.coroutines.ContinuationInterceptor
import org.junit.rules.ExternalResource

/**
 * Gives the Compose screens of a Robolectric test what a phone's frames give them. Two things differ under Robolectric:
 * - Compose's main-thread dispatcher (AndroidUiDispatcher.Main, one a JVM: GlobalSnapshotManager's apply notifications
 *   and the windows' recomposers run on it) posts its callback once to the main looper and the choreographer, then only
 *   queues work until that callback has run. Robolectric drops the looper's queue and the choreographer's callbacks
 *   after each test, so a test that ends with the callback posted leaves the dispatcher waiting for ever and no later
 *   screen of the JVM recomposes. Before each test the dropped callbacks are posted again.
 * - A Compose view whose size stays the same only invalidates itself after a recomposition and lays its content out
 *   when it is drawn; Robolectric (legacy graphics) never draws, so lazy lists and pagers compose no items and new
 *   nodes keep a 0x0 size. Whenever the main looper turns idle, the Compose views made during the test lay out what they
 *   have pending.
 */
class ComposeFramesRule : ExternalResource() {
    private val roots = ArrayList<ViewRootForTest>()

    private val layout = MessageQueue.IdleHandler {
        for (root in roots.toList()) {
            if (root.view.isAttachedToWindow && root.hasPendingMeasureOrLayout) root.measureAndLayoutForTest()
        }
        true
    }

    override fun before() {
        val dispatcher = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
        fun field(name: String) = AndroidUiDispatcher::class.java.getDeclaredField(name).apply { isAccessible = true }.get(dispatcher)
        val callback = field("dispatchCallback")
        synchronized(field("lock")) {
            if (field("scheduledTrampolineDispatch") == true) (field("handler") as Handler).post(callback as Runnable)
            if (field("scheduledFrameDispatch") == true) dispatcher.choreographer.postFrameCallback(callback as Choreographer.FrameCallback)
        }
        ViewRootForTest.onViewCreatedCallback = { roots.add(it) }
        Looper.getMainLooper().queue.addIdleHandler(layout)
    }

    override fun after() {
        ViewRootForTest.onViewCreatedCallback = null
        Looper.getMainLooper().queue.removeIdleHandler(layout)
        roots.clear()
    }
}
