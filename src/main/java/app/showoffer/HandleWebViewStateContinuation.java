package app.showoffer;

// Coroutine continuation for HybridShowOfferViewModel
@ia.e_2(c = "pl.ixdavia.android.lokalnie.showoffer.presentation.model.HybridShowOfferViewModel", f = "HybridShowOfferViewModel.kt", l = {159, 160, 167, 178, 180, 181, 191, 202}, m = "handleWebViewState")
public final class HandleWebViewStateContinuation extends ia.c_2 {
    public HybridShowOfferViewModel owner;
    public Object result;
    public int label;
    public final HybridShowOfferViewModel viewModel;

    public HandleWebViewStateContinuation(HybridShowOfferViewModel viewModel, ga.d_2<? super HandleWebViewStateContinuation> continuation) {
        super(continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // OR with Integer.MIN_VALUE sets only the sign bit; the lower 31 bits of label keep their
        // value.
        this.label |= Integer.MIN_VALUE;
        // handleResult is internal, so its JVM name carries the module name. Passes null as the
        // state and this continuation as the second argument.
        return viewModel.handleResult$lokalnie(null, this);
    }
}
