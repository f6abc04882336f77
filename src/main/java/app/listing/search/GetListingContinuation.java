/*
 * Holds the suspended state of ListingViewModel.getListing. It has a view model slot, a PageInfo
 * slot, the resumed result and the label that marks where to continue.
 */
package app.listing.search;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import listing.data.PageInfo;

@DebugMetadata(c = "pl.ixdavia.android.lokalnie.listing.search.presentation.model.ListingViewModel", f = "ListingViewModel.kt", l = {139}, m = "getListing")
public final class GetListingContinuation extends ContinuationImpl {
    public ListingViewModel viewModelRef;
    public PageInfo listingParams;
    public Object result;
    public final ListingViewModel viewModel;
    public int label;

    public GetListingContinuation(ListingViewModel viewModel, Continuation continuation) {
        super(continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of label and calls getListing again with all seven data arguments
        // null, passing this object as the continuation so its saved slots stand in for them.
        this.label |= Integer.MIN_VALUE;
        return ListingViewModel.getListing(this.viewModel, null, null, null, null, null, null, null, this);
    }
}
