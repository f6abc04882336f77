package app.fragments;

import pl.ixdavia.android.lokalnie.filters.presentation.choice.ChoiceFragment;

// Injects the members of ChoiceFragment
public interface ChoiceFragmentInjector {
    /**
     * HiltChoiceFragment calls this at most once per instance, from onAttach.
     */
    void inject(ChoiceFragment fragment);
}
