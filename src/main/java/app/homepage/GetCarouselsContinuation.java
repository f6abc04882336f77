/*
 * Holds the resume state of the suspending getCarousels call on HomepageRepositoryImpl: the last
 * delivered result and a label. Each resumption passes control back into that same call.
 */
package app.homepage;

import continuations.ContinuationImpl;
import continuations.DebugMetadata;
import kotlin.coroutines.Continuation;

@DebugMetadata(c = "pl.ixdavia.android.lokalnie.homepage.data.HomepageRepositoryImpl", f = "HomepageRepositoryImpl.kt", l = 43, m = "getCarousels")
public final class GetCarouselsContinuation extends ContinuationImpl {
    public int label;
    public HomepageRepositoryImpl savedRepository;
    public Object result;
    public final HomepageRepositoryImpl repository;

    public GetCarouselsContinuation(HomepageRepositoryImpl homepageRepositoryImpl, Continuation<? super GetCarouselsContinuation> continuation) {
        super(continuation);
        this.repository = homepageRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the sign bit is set and the low bits of label are kept, so getCarousels gets this
        // same object back with a flagged label.
        this.label |= Integer.MIN_VALUE;
        return this.repository.getCarousels(this);
    }
}
