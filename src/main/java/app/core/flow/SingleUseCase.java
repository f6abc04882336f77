/*
 * Wraps the flow returned by execute with UseCaseFlowsKt.asResultFlow. invoke takes an untyped
 * argument and casts it to Params without a check.
 */
package app.core.flow;

import kotlinx.coroutines.flow.Flow;

public abstract class SingleUseCase<Params, Result> {

    public abstract Flow<Result> execute(Params params);

    public final Flow invoke(Object params) {
        Flow<Result> t = this.execute((Params) params);
        return UseCaseFlowsKt.asResultFlow(t);
    }

}
