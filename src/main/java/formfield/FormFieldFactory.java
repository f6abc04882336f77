package formfield;

/**
 * Handed to MainActivity by its activity component (ActivityComponent.injectMainActivity); the
 * code calls no member of it.
 */
public final class FormFieldFactory {
}
