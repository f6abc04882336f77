package app.login2;

/**
 * The object from generatedComponent() must implement this. OneClickLoginFragment has no injected
 * fields, so there is nothing to call.
 */
public interface OneClickLoginFragmentInjector {
}
