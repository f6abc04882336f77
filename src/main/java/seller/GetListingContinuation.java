/*
 * Suspended state for SellerListingViewModel.applyFilters. On resume, invokeSuspend records the
 * value and calls applyFilters on the owner with two null arguments and this continuation, so the
 * coroutine continues from label.
 */
package seller;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import listing.data.PageInfo;

@DebugMetadata(c = "pl.ixdavia.android.lokalnie.listing.seller.presentation.model.SellerListingViewModel", f = "SellerListingViewModel.kt", l = 125, m = "getListing")
public final class GetListingContinuation extends ContinuationImpl {
    /**
     * Slots for a PageInfo and a view model that the suspend function can keep across a
     * suspension.
     */
    public PageInfo L$0;
    public SellerListingViewModel L$1;
    public Object result;
    public int label;
    public final SellerListingViewModel owner;

    public GetListingContinuation(SellerListingViewModel sellerListingViewModel, Continuation<? super GetListingContinuation> continuation) {
        super((Continuation) continuation);
        this.owner = sellerListingViewModel;
    }

    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // the sign bit tells the suspend function to reuse this continuation
        this.label |= Integer.MIN_VALUE;
        return this.owner.applyFilters(null, null, this);
    }
}
