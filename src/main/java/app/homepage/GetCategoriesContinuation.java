/*
 * Keeps the resume state of the suspending getCategories call on HomepageRepositoryImpl: the
 * latest result and a label. On every resumption it re-enters that call.
 */
package app.homepage;

import continuations.ContinuationImpl;
import continuations.DebugMetadata;
import kotlin.coroutines.Continuation;

@DebugMetadata(c = "pl.ixdavia.android.lokalnie.homepage.data.HomepageRepositoryImpl", f = "HomepageRepositoryImpl.kt", l = 33, m = "getCategories")
public final class GetCategoriesContinuation extends ContinuationImpl {
    public int label;
    public HomepageRepositoryImpl savedRepository;
    public Object result;
    public final HomepageRepositoryImpl repository;

    public GetCategoriesContinuation(HomepageRepositoryImpl homepageRepositoryImpl, Continuation<? super GetCategoriesContinuation> continuation) {
        super(continuation);
        this.repository = homepageRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting only the sign bit leaves the low bits of label unchanged, and getCategories is
        // handed this same continuation with the flag set.
        this.label |= Integer.MIN_VALUE;
        return this.repository.getCategories(this);
    }
}
