package app.categories3

import kotlinx.coroutines.flow.FlowCollector
import pl.ixdavia.android.lokalnie.common.SharedListingParamsViewModel

// Pairs every emitted params value with the category it was collected for.
class ParamsMappingCollector(
    private val upstream: FlowCollector<Pair<CategoryRef, SharedListingParamsViewModel.Params>>,
    private val currentCategory: CategoryRef,
) : FlowCollector<SharedListingParamsViewModel.Params> {

    /**
     * currentCategory is fixed when the collector is built, so every params value gets the same
     * category.
     */
    override suspend fun emit(params: SharedListingParamsViewModel.Params) {
        upstream.emit(currentCategory to params)
    }
}
