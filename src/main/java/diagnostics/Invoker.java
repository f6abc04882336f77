package diagnostics;

/**
 * Call target that takes an evaluation context and any number of arguments.
 */
public interface Invoker {

    public Object call(EvalContext context, Object... args);
}
