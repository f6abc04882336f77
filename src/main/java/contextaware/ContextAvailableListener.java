package contextaware;

/**
 * The name the form activities' base gives androidx.activity.contextaware.OnContextAvailableListener.
 */
public interface ContextAvailableListener extends androidx.activity.contextaware.OnContextAvailableListener {
}
