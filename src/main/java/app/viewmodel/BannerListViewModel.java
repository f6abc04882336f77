package app.viewmodel;

import app.core.tracking.CoroutineLauncher;
import app.ui.text.CommonUtils;

import onboarding.MarkOnboardingShown;
import onboarding.OnboardingTrackAction;
import onboarding.state.OnboardingEffect;
import onboarding.state.OnboardingViewState;

import brironor.ReduxViewModel;

public final class BannerListViewModel extends ReduxViewModel<OnboardingViewState, OnboardingEffect> {
    public final OnboardingTrackAction repository;
    public final MarkOnboardingShown tracker;

    /**
     * The view model starts from OnboardingViewState(0) before any job has run.
     */
    public BannerListViewModel(OnboardingTrackAction onboardingTrackAction, MarkOnboardingShown markOnboardingShown) {
        super(new OnboardingViewState(0));
        repository = onboardingTrackAction;
        tracker = markOnboardingShown;
        // Launched in the constructor, so every new instance runs SetOnboardingShownJob again.
        CoroutineLauncher.launch(CommonUtils.getViewModelScope(this), null, null, new SetOnboardingShownJob(this, null), 3);
    }
}
