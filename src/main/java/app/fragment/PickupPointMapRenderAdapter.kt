/*
 * Renders a pickup point map view state onto the fragment's views: filter button, title, map
 * points, progress, error view, and the selected point's details panel with prices and reserve
 * button. The fragment constructor picks kind 0 for rendering. The general constructor picks kind
 * 1, which forwards a URL string to the delivery options view model. Each render sets the
 * top-level views from the state, and the details panel is touched only when a point is selected.
 */
package app.fragment

import androidx.core.view.isVisible
import app.core.error.AppError
import app.core.error.ErrorViewBinder.bindDefaultErrorView
import app.core.error.ErrorViewBinder.bindErrorView
import app.delivery.NonFacilitatedDeliveryOptionsViewModel
import app.ui.text.CurrencyFormatter
import app.ui.text.CurrencyFormatter.FormatStyle
import pickuppoint.map.presentation.PickupPointMapViewState
import pl.ixdavia.android.lokalnie.pickuppoint.map.presentation.PickupPointMapFragment

class PickupPointMapRenderAdapter private constructor(
    @JvmField val dispatchKind: Int,
    private val receiver: Any?,
) : (Any) -> Any {
    constructor(receiver: Any?) : this(1, receiver)

    constructor(fragment: PickupPointMapFragment) : this(0, fragment)

    override fun invoke(p0: Any): Any = when (dispatchKind) {
        0 -> invoke(p0 as PickupPointMapViewState)
        else -> invoke(p0 as String)
    }

    operator fun invoke(pickupPointMapState: PickupPointMapViewState) {
        val fragment = receiver as PickupPointMapFragment
        with(fragment.binding) {
            // The filter button shows only with two or more options; zero or one option hides it.
            filterDeliveryOptions.isVisible = pickupPointMapState.deliveryOptions.size > 1
            // With no selected option the title is set to null, which leaves it empty.
            topBarTitle.text = pickupPointMapState.selectedDeliveryOption?.name

            // The points go to the map view model on every render, even when only progress or
            // error changed.
            fragment.mapViewModel.updatePickupPoints(pickupPointMapState.pickupPoints)

            progress.isVisible = pickupPointMapState.progress
            errorContainer.isVisible = pickupPointMapState.error != null
            // A null error only hides the container and binds no error view.
            pickupPointMapState.error?.let { error ->
                when (error) {
                    is AppError.NoNetworkError -> {
                        // Without network the error view's action retries through refresh. Any
                        // other error gets the default view, whose action closes the screen.
                        bindErrorView(
                            fragment.layoutInflater,
                            root,
                            errorContainer,
                            2131952276,
                            2131952275,
                        ) {
                            fragment.viewModel.refresh()
                        }
                    }
                    else -> {
                        bindDefaultErrorView(
                            fragment.layoutInflater,
                            root,
                            errorContainer,
                        ) { fragment.onClose() }
                    }
                }
            }

            // With no selected point, the panel's texts, prices and click listener keep whatever
            // the last selection set.
            pickupPointMapState.selectedPickupPointDetails?.let { pointDetails ->
                with(fragment.binding.pickupPointDetails) {

                    // A null or blank field hides its row, but its text is still assigned below.
                    address.isVisible = !pointDetails.pickupPoint.address.isNullOrBlank()
                    description.isVisible = !pointDetails.pickupPoint.description.isNullOrBlank()
                    openingTimes.isVisible = !pointDetails.pickupPoint.openingHours.isNullOrBlank()

                    name.text = pointDetails.pickupPoint.name
                    address.text = pointDetails.pickupPoint.address
                    description.text = pointDetails.pickupPoint.description
                    openingTimes.text = pointDetails.pickupPoint.openingHours
                }

                with(fragment.binding.pickupPointDetails) {
                    // The previous price, when there is one, is shown struck through with the current
                    // price beside it; without one the current price is shown plain and discountPrice hidden.
                    val mainPriceCents = pointDetails.previousPriceCents ?: pointDetails.priceCents
                    // For example, previous 1500 and current 1200 cents put a struck-through 1500
                    // in mainPrice and 1200 in a visible discountPrice. A null previous price puts
                    // 1200 plain in mainPrice.
                    val format = if (pointDetails.previousPriceCents != null) {
                        FormatStyle.StrikethroughStyle
                    } else {
                        FormatStyle.PlainStyle
                    }
                    smartLogo.isVisible = pointDetails.smart
                    discountPrice.isVisible = pointDetails.previousPriceCents != null
                    mainPrice.text = CurrencyFormatter.format(mainPriceCents, format)
                    // discountPrice is written even when hidden, so its text always follows the
                    // current price.
                    discountPrice.text = CurrencyFormatter.format(
                        pointDetails.priceCents,
                        FormatStyle.WithNoZeroMinorParts(fragment.requireContext(), 2131165444),
                    )

                    // Each render replaces the listener, so reserving stores the details from the
                    // latest render.
                    reserve.setOnClickListener {
                        fragment.viewModel
                            .storeAndFinish(pointDetails)
                    }
                }
            }
        }
    }

    operator fun invoke(url: String) {
        (receiver as NonFacilitatedDeliveryOptionsViewModel).onUrlClick(url)
    }
}
