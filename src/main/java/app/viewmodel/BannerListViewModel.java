/*
 * Keeps the onboarding view state in a ReduxViewModel and holds a tracking action and a use case
 * that marks onboarding as shown. Building the view model starts SetOnboardingShownJob once, so
 * creating the instance is enough to record that onboarding was shown.
 */
package app.viewmodel;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import app.ui.text.CommonUtils;

import onboarding.MarkOnboardingShown;
import onboarding.OnboardingTrackAction;
import onboarding.state.OnboardingEffect;
import onboarding.state.OnboardingViewState;

import brironor.ReduxViewModel;

public final class BannerListViewModel extends ReduxViewModel<OnboardingViewState, OnboardingEffect> {
    public final OnboardingTrackAction tracker;
    /**
     * SetOnboardingShownJob reads this through the view model it receives.
     */
    public final MarkOnboardingShown setOnboardingShownUseCase;

    /**
     * The view model starts from OnboardingViewState() (START, stories not paused) before any job has run.
     */
    public BannerListViewModel(OnboardingTrackAction onboardingTrackAction, MarkOnboardingShown markOnboardingShown) {
        super(new OnboardingViewState());
        tracker = onboardingTrackAction;
        setOnboardingShownUseCase = markOnboardingShown;
        // The fields are assigned before launch, so the job sees both dependencies.
        // EmptyCoroutineContext adds nothing to the scope's context, and CoroutineStart.DEFAULT
        // schedules the job at once.
        BuildersKt.launch(CommonUtils.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SetOnboardingShownJob(this));
    }
}
