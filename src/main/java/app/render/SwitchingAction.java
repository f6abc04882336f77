/*
 * A single use-case class whose behavior is chosen by an integer kind. Kind 0 starts the
 * second-factor repository's initialization and passes the continuation along, while any other
 * kind returns the user-agent builder's result directly.
 */
package app.render;

import app.core.usecase.SuspendUseCase;

import app.labels.UserAgentBuilder;

import kotlin.coroutines.Continuation;

import secondfactor.repository.SecondFactorRepositoryImpl;

import secondfactor.repository.SecondFactorRepository;

import kotlin.Unit;

public final class SwitchingAction extends SuspendUseCase<Object, Object> {
    /**
     * Selects the branch in execute: delegate must be a SecondFactorRepositoryImpl when kind is 0
     * and a UserAgentBuilder otherwise, or the cast throws ClassCastException.
     */
    public final int kind;
    public final Object delegate;

    public SwitchingAction(Object delegate, int kind) {
        super();
        this.kind = kind;
        this.delegate = delegate;
    }

    @Override
    public final Object execute(Object value, Continuation continuation) {
        switch (this.kind) {
            case 0: {
                // Both branches cast the input to Unit, so any other input type throws
                // ClassCastException.
                Unit unit = (Unit) value;
                return ((SecondFactorRepositoryImpl) ((SecondFactorRepository) this.delegate)).initialization(continuation);
            }
            default: {
                Unit unit = (Unit) value;
                return ((UserAgentBuilder) this.delegate).buildUserAgent();
            }
        }
    }

}
