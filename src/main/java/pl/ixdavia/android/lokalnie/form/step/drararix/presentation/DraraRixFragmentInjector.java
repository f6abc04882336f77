package pl.ixdavia.android.lokalnie.form.step.drararix.presentation;

/**
 * Component interface that injects the conditions-of-sale step (DraraRixFragmentBase.onAttach).
 */
public interface DraraRixFragmentInjector {
    void injectDraraRixFragment(DraraRixFragment fragment);
}
