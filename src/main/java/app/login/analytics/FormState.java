/*
 * Form status with two stateless singleton cases, Idle and Loading; compare them by identity
 * through INSTANCE.
 */
package app.login.analytics;

public abstract class FormState {

    public static final class Idle extends FormState {
        public static final Idle INSTANCE = new Idle();
    }

    public static final class Loading extends FormState {
        public static final Loading INSTANCE = new Loading();
    }
}
