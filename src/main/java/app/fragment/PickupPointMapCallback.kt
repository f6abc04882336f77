/*
 * Adapts one-argument calls by dispatchKind. Kind 0 redraws map markers from a marker view state,
 * and kind 1 cancels both a CancellationSignal and a Job when handed a throwable. Any other kind
 * takes an index, looks up that element of a list and passes both to a two-argument function.
 */
package app.fragment

import android.os.CancellationSignal
import androidx.lifecycle.lifecycleScope
import app.markers.MarkerManager
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import pickuppoint.map.presentation.PickupPointMarkerViewState
import pl.ixdavia.android.lokalnie.pickuppoint.map.presentation.PickupPointMapFragment

class PickupPointMapCallback(
    @JvmField val dispatchKind: Int,
    @JvmField val owner: Any?,
    @JvmField val argument: Any?,
) : (Any?) -> Any? {
    /**
     * Without an explicit kind the callback handles marker view states (kind 0).
     */
    constructor(owner: Any?, argument: Any?) : this(0, owner, argument)

    override fun invoke(p0: Any?): Any? = when (dispatchKind) {
        0 -> invoke(p0 as PickupPointMarkerViewState)
        1 -> invoke(p0 as Throwable?)
        else -> invoke((p0 as Number).toInt())
    }

    internal operator fun invoke(state: PickupPointMarkerViewState) {
        (owner as PickupPointMapFragment).viewLifecycleOwner.lifecycleScope.launch {
            PickupPointMarkersCoroutine(argument as MarkerManager, state)
        }
    }

    operator fun invoke(
        @Suppress("UNUSED_PARAMETER") cause: Throwable?,
    ) {
        (owner as CancellationSignal).cancel()
        (argument as Job).cancel(null)
    }

    @Suppress("UNCHECKED_CAST")
    operator fun invoke(index: Int): Any? {
        // An index outside the list throws IndexOutOfBoundsException before the function is
        // called.
        val obj: Any? = (argument as List<Any?>)[index]
        return (owner as (Int, Any?) -> Any?).invoke(index, obj)
    }
}
