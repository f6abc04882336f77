package contextaware;

/**
 * The name the Hilt-style activity bases give androidx.activity.contextaware.OnContextAvailableListener.
 */
public interface OnContextAvailableListener extends androidx.activity.contextaware.OnContextAvailableListener {
}
