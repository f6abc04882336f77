package app.core.flow;

import flow.Flow;
import flow.Flow2;

public abstract class SingleUseCase<Params, Result> {

    public abstract Flow<Result> execute(Params params);

    /**
     * The params cast to Params is unchecked. The resulting flow is wrapped with an error handler.
     */
    public final Flow2 invoke(Object params) {
        Flow<Result> t = this.execute((Params) params);
        FlowUseCase d = new FlowUseCase(t);
        FlowUseCaseErrorHandler b = new FlowUseCaseErrorHandler(3, null);
        Flow2 repo = new Flow2(d, b);
        return repo;
    }

}
