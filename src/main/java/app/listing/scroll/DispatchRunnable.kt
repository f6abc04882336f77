/*
 * Runs one of several actions on a single target object, chosen by the integer kind given at
 * construction. The target is cast to the type that branch needs, so a kind paired with the wrong
 * target throws ClassCastException when run. Kind 0 calls N() on the layout manager's N, kind 1
 * invalidates a ComponentActivity's menu, and kind 2 hands a stored hover event to an
 * AndroidComposeView. Any other kind casts the target to n_2.b_2, builds a p_2 from a Typeface and
 * a MappedByteBuffer, and passes either that or the failure to its h while holding the lock on d.
 */
package app.listing.scroll

import android.graphics.Typeface
import android.view.MotionEvent
import androidx.activity.ComponentActivity
import androidx.compose.ui.platform.AndroidComposeView
import androidx.emoji2.text.n_2
import androidx.emoji2.text.p_2
import h1.h_2
import h1.o_2
import java.nio.MappedByteBuffer
import m1.l_2
import n1.m_2
import pl.ixdavia.android.lokalnie.listing.core.listing.presentation.StaggeredGridLayoutManagerOffsetFix

public class DispatchRunnable(
    private val target: Any,
    private val kind: Int,
) : Runnable {

    override fun run() {
        // kind is fixed per instance, so an instance always takes the same branch; every value
        // other than 0, 1 and 2 falls to else.
        when (kind) {
            0 -> {
                (target as StaggeredGridLayoutManagerOffsetFix).N.N()
            }
            1 -> {
                (target as ComponentActivity).invalidateMenu()
            }
            2 -> {
                val composeView = target as AndroidComposeView
                // F0 is cleared before the checks below, so it stays false even when one of them
                // throws.
                composeView.F0 = false
                // z0 must be non-null here, or !! throws NullPointerException.
                val lastEvent: MotionEvent = composeView.z0!!
                if (lastEvent.actionMasked != 10) {
                    throw IllegalStateException("The ACTION_HOVER_EXIT event was not cleared.")
                }
                composeView.M(lastEvent)
            }
            else -> {
                val loader = target as n_2.b_2
                synchronized(loader.d) {
                    // This return leaves run() entirely, so when h is already null nothing below
                    // runs and b() is not called.
                    if (loader.h == null) return
                }
                try {
                    val fontInfo: m_2 = loader.d()
                    val resultCode = fontInfo.e
                    if (resultCode == 2) {
                        // Only takes the lock for this result code
                        synchronized(loader.d) {}
                    }
                    // Any nonzero code, 2 included, throws, and the catch below routes that
                    // exception to h.
                    if (resultCode != 0) {
                        throw RuntimeException("fetchFonts result is not OK. ($resultCode)")
                    }
                    val metadataRepo: p_2
                    // Each l_2.a_2.a label is closed by an l_2.a_2.b in a finally, inner before
                    // outer, so both close even when building the typeface, buffer or p_2 throws.
                    try {
                        l_2.a_2.a("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface")
                        val typeface: Typeface? = h_2.a.b(loader.a, arrayOf(fontInfo), 0)
                        val buffer: MappedByteBuffer? = o_2.e(loader.a, fontInfo.a)
                        if (buffer == null || typeface == null) {
                            throw RuntimeException("Unable to open file.")
                        }
                        try {
                            l_2.a_2.a("EmojiCompat.MetadataRepo.create")
                            metadataRepo = p_2(typeface, androidx.emoji2.text.o_2.a(buffer))
                        } finally {
                            l_2.a_2.b()
                        }
                    } finally {
                        l_2.a_2.b()
                    }
                    // h is read again under the lock, so if it became null after the earlier check
                    // the result is dropped; b() still runs.
                    synchronized(loader.d) {
                        loader.h?.b(metadataRepo)
                    }
                    loader.b()
                } catch (error: Throwable) {
                    synchronized(loader.d) {
                        loader.h?.a(error)
                    }
                    loader.b()
                }
            }
        }
    }
}
