/*
 * Resume frame for the repository's suspending getParametersForCategory. When resumed it stores
 * the result, flags the state field and re-enters that method with itself, so the method continues
 * from its recorded step.
 */
package app.filters.data;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "pl.ixdavia.android.lokalnie.filters.data.ParametersRepositoryImpl", f = "ParametersRepositoryImpl.kt", l = 17, m = "getParametersForCategory")
public final class ParametersForCategoryContinuation extends ContinuationImpl {
    /**
     * Keeps the repository across the suspension point so that the resumed call can restore it.
     */
    public ParametersRepositoryImpl cachedRepository;

    public int state;

    public Object result;

    public final ParametersRepositoryImpl repository;

    public ParametersForCategoryContinuation(ParametersRepositoryImpl repository, Continuation completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks a resumed frame while the low bits keep the step number.
        this.state |= (Integer.MIN_VALUE);
        return this.repository.getParametersForCategory(null, this);
    }
}
