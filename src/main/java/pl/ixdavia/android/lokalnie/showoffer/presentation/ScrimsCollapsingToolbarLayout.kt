/*
 * A collapsing toolbar layout that reports scrim visibility to its registered listeners. Each
 * setScrimsShown call updates scrimShown. The scrimShown setter notifies listeners only when the
 * value actually changes.
 */
package pl.ixdavia.android.lokalnie.showoffer.presentation

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.appbar.CollapsingToolbarLayout
import java.util.ArrayList

class ScrimsCollapsingToolbarLayout(context: Context, attrs: AttributeSet?) :
    CollapsingToolbarLayout(context, attrs, 0) {

    var scrimShown = false
        set(value) {
            // Because of this check, repeated calls with the same visibility notify listeners only
            // once, so animations are not restarted.
            if (field != value) {
                field = value
                scrimShownListeners.forEach { it.onScrimShownChanged(value) }
            }
        }

    val scrimShownListeners = ArrayList<ScrimShownListener>()

    override fun setScrimsShown(shown: Boolean, animate: Boolean) {
        super.setScrimsShown(shown, animate)
        // The superclass updates the scrims first, and only then are listeners told.
        scrimShown = shown
    }

    fun interface ScrimShownListener {
        fun onScrimShownChanged(shown: Boolean)
    }
}
