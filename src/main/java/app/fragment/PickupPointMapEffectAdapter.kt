/*
 * Turns map effects into UI work on the pickup point map fragment. It shows or hides the details
 * panel with an animation, moves the map camera, returns a result and leaves, or opens the
 * delivery options filter. The fragment constructor selects kind 0 and the general constructor
 * kind 1. invoke casts its argument to the type its kind expects, so a mismatched argument throws
 * ClassCastException.
 */
package app.fragment

import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.findNavController
import mapcomponent.CameraUpdate
import pickuppoint.map.presentation.MapAction
import pl.ixdavia.android.lokalnie.pickuppoint.map.presentation.PickupPointMapFragment
import playback.seekToPosition
import playback.seekToPositionFast

/**
 * Same two-mode dispatch as the render adapter. Kind 0 handles MapAction on the fragment, and kind
 * 1 forwards a possibly null throwable to another screen's error callback.
 */
class PickupPointMapEffectAdapter private constructor(
    @JvmField val dispatchKind: Int,
    private val receiver: Any?,
) : (Any?) -> Any {
    /**
     * Any receiver passed here gets kind 1 and must be a function that takes a nullable Throwable.
     */
    constructor(receiver: Any?) : this(1, receiver)

    constructor(fragment: PickupPointMapFragment) : this(0, fragment)

    override fun invoke(p0: Any?): Any = when (dispatchKind) {
        0 -> invoke(p0 as MapAction)
        else -> invoke(p0 as Throwable?)
    }

    operator fun invoke(mapAction: MapAction) {
        val fragment = receiver as PickupPointMapFragment
        fragment.run {
            // For camera moves, bounds use a NewLatLngBounds update and MoveToLatLngWithZoom uses
            // the action's own zoom. MoveToLatLng instead passes true and a fixed 15f.
            when (mapAction) {
                // Makes the details panel visible and animates its translationY to 0 over 225 ms.
                MapAction.Reset -> {
                    val pickupPointDetails = fragment.binding.pickupPointDetails.root
                    val layoutParams =
                        pickupPointDetails.layoutParams as ViewGroup.MarginLayoutParams
                    val marginBottom = layoutParams.bottomMargin
                    pickupPointDetails.visibility = View.VISIBLE
                    pickupPointDetails.animate()
                        .translationY(pickupPointDetails.height.toFloat() + marginBottom)
                        .translationY(0f)
                        .setDuration(225L)
                        .start()
                }
                // Animates the panel down by its height plus bottom margin over 175 ms,
                // decelerating. It is set to GONE only in the end action, so it stays visible
                // while it moves.
                MapAction.Refresh -> {
                    val pickupPointDetails = fragment.binding.pickupPointDetails.root
                    val layoutParams =
                        pickupPointDetails.layoutParams as ViewGroup.MarginLayoutParams
                    val marginBottom = layoutParams.bottomMargin
                    pickupPointDetails.animate()
                        .withEndAction {
                            pickupPointDetails.visibility = View.GONE
                        }
                        .translationY(0f)
                        .translationY(pickupPointDetails.height.toFloat() + marginBottom)
                        .setDuration(175L)
                        .setInterpolator(DecelerateInterpolator())
                        .start()
                }
                is MapAction.MoveToLatLngBounds -> map.attachInjector(
                    CameraUpdate.NewLatLngBounds(mapAction.latLngBounds),
                )
                is MapAction.MoveToLatLngWithZoom -> map.seekToPositionFast(
                    mapAction.latLng,
                    mapAction.zoom,
                )
                is MapAction.MoveToLatLng -> map.seekToPosition(
                    mapAction.latLng,
                    true,
                    15f,
                )
                is MapAction.CloseWithResult -> {
                    // The result is stored under the request key before the back stack is popped,
                    // so the screen underneath receives the pickup point map result once it is
                    // started again.
                    setFragmentResult(
                        "pickup_point_map_request_key",
                        bundleOf("pickup_point_map_result_key" to mapAction.pickupPointMapResult),
                    )
                    findNavController().popBackStack()
                }
                is MapAction.ShowDeliveryOptions -> {
                    // The listener is registered before navigating so that the filter screen's
                    // result reaches onDeliveryOptionsFiltered. Registering again for the same key
                    // replaces the earlier listener instead of adding a second one.
                    setFragmentResultListener(
                        "delivery_options_filter_request_key",
                    ) { _, bundle ->
                        viewModel.onDeliveryOptionsFiltered(bundle)
                    }
                    findNavController().navigate(
                        ToDeliveryOptionsFilter(
                            mapAction.args,
                        ),
                    )
                }
            }
        }
    }

    /**
     * The wrapped function's return value is discarded and Unit is returned.
     */
    operator fun invoke(e: Throwable?) {
        (receiver as (Throwable?) -> Any?).invoke(e)
    }
}
