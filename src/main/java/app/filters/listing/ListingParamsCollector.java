/*
 * Collects Result values from a flow and turns each one into filter screen state. A Right carrying
 * a list goes to FiltersViewModel.setSuccessState, and a Failure carrying an AppError becomes an
 * ErrorLoaded state set through setState. Both branches pair the outcome with the basic filters
 * and parameters read from the Params given at construction.
 */
package app.filters.listing;

import app.core.error.AppError;
import app.core.result.Result;
import app.filters.state.ErrorLoaded;

import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.FlowCollector;

import pl.ixdavia.android.lokalnie.common.SharedListingParamsViewModel;

public final class ListingParamsCollector implements FlowCollector {
    public final SharedListingParamsViewModel.Params params;
    public final FiltersViewModel viewModel;

    public ListingParamsCollector(FiltersViewModel viewModel, SharedListingParamsViewModel.Params params) {
        this.viewModel = viewModel;
        this.params = params;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        boolean z = obj instanceof Result.Right;
        FiltersViewModel filtersViewModel = this.viewModel;
        SharedListingParamsViewModel.Params params = this.params;
        if (z) {
            // The Right payload is cast to List without checking its elements. It is passed to
            // setSuccessState together with the basic filters and parameters.
            List list = (List) ((Result.Right) ((Result) obj)).getValue();
            SharedListingParamsViewModel.Params.Values values = params.getValues();
            Object loadItems = FiltersViewModel.setSuccessState(filtersViewModel, values.getBasicFilters(), values.getParameters(), list, continuation);
            // Returning the suspension marker lets the caller suspend until the state is applied.
            // A finished call is reported as Unit.
            return loadItems == CoroutineSingletons.COROUTINE_SUSPENDED ? loadItems : Unit.INSTANCE;
        }
        // Any value that is neither Right nor Failure throws NoWhenBranchMatchedException rather
        // than being skipped.
        if (!(obj instanceof Result.Failure)) {
            throw new NoWhenBranchMatchedException();
        }
        // The error must be an AppError, or the cast throws.
        AppError appError = (AppError) ((Result.Failure) ((Result) obj)).getError();
        // The values are read from params again, the same source as the success branch, so both
        // states carry the same filters and parameters.
        SharedListingParamsViewModel.Params.Values values2 = params.getValues();
        Object state = filtersViewModel.setState(new ErrorLoaded(values2.getBasicFilters(), values2.getParameters(), appError, 1), continuation);
        return state == CoroutineSingletons.COROUTINE_SUSPENDED ? state : Unit.INSTANCE;
    }
}
