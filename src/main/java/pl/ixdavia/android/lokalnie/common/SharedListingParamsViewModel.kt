/*
 * Holds the listing's search parameters and the filter-screen view state as two separate flows
 * that screens share and change through reducer functions. The constructor builds the first Params
 * from an optional category argument, search phrase and url, and every other field starts at its
 * default. Each reduce call reads the current value, applies the lambda and writes the result
 * back, so callers replace whole immutable copies rather than editing fields.
 */
package pl.ixdavia.android.lokalnie.common

import app.filters.listing.BasicFilters
import app.filters.listing.ParametersInput
import app.geo.PointLocation
import categories2.CategoryMapper
import androidx.lifecycle.ViewModel
import app.text.SharedListingParamsViewState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import pl.ixdavia.android.lokalnie.listing.core.listing.domain.model.SortingMethod
import pl.ixdavia.android.lokalnie.navigation.model.CategoryNavigationArg

class SharedListingParamsViewModel(arg: CategoryNavigationArg? = null, initialPhrase: String? = null, initialUrl: String? = null) : ViewModel() {

    /**
     * Listing params live in this flow.
     */
    val state: StateFlow<Params>
    /**
     * Writable side of state: reduce writes here, and collectors of state see each new value.
     */
    val mutableState: MutableStateFlow<Params>

    init {
        // With no arg the category is null, and the other BasicFilters fields take their
        // constructor defaults.
        val basicFilters = BasicFilters(category = arg?.let(CategoryMapper::toCategory))
        val initialState = Params(Params.Values(searchPhrase = initialPhrase, basicFilters = basicFilters, url = initialUrl))

        mutableState = MutableStateFlow(initialState)
        state = mutableState.asStateFlow()
    }

    fun reduce(reducer: Params.() -> Params) {
        // StateFlow skips the emission when the new Params equals the old one, so a reducer
        // returning an equal copy notifies nobody.
        mutableState.value = reducer(mutableState.value)
    }

    /**
     * What the last listing response offered (conditions, radiuses), for the filter screens.
     */
    val viewState = MutableStateFlow(SharedListingParamsViewState())

    /**
     * Both reduce overloads take a one-argument function and would clash on the JVM after erasure,
     * so this one gets a distinct name.
     */
    @JvmName("reduceViewState")
    fun reduce(reducer: (SharedListingParamsViewState) -> SharedListingParamsViewState) {
        viewState.value = reducer(viewState.value)
    }

    /**
     * Forwards straight to reduce, as sendAction does.
     */
    fun update(reducer: Params.() -> Params) = reduce(reducer)

    fun sendAction(reducer: Params.() -> Params) = reduce(reducer)

    data class Params(
        val values: Values = Values(),
        val updateType: UpdateType = UpdateType.BY_USER,
    ) {
        companion object {
            /**
             * Always tags the values as a user change, never BY_QUERY.
             */
            fun fromValues(values: Values) = Params(values, UpdateType.BY_USER)
        }

        enum class UpdateType{
            BY_QUERY, BY_USER
        }

        data class Values(
            val searchPhrase: String? = null,
            val sortingMethod: SortingMethod = SortingMethod.STARTING_TIME_DESCENDING,
            val basicFilters: BasicFilters = BasicFilters.DEFAULT,
            val parameters: ParametersInput = ParametersInput.EMPTY,
            val location: PointLocation? = null,
            val url: String? = null,
        ) {
            fun toParams() = fromValues(this)
        }
    }
}
