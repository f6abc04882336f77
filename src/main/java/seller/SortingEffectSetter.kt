/*
 * Singleton effect reducer that returns a navigation event to the sorting screen, passing the
 * state's current sorting method.
 */
package seller

class SortingEffectSetter private constructor() :
    Function1<SellerListingViewState, SellerListingEvent> {

    companion object {
        val instance = SortingEffectSetter()
    }

    override fun invoke(s: SellerListingViewState): SellerListingEvent {
        return SellerListingEvent.NavigateToSortingForResult(
            currentSortingMethod = s.sortingMethod
        )
    }
}
