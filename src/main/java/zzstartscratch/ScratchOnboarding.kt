// TEMPORARY scratch (helper "start"); see ScratchDi.kt.
package pl.ixdavia.android.lokalnie.onboarding.presentation.ui

class OnboardingFragment : zzstartscratch.ScratchFragment("Scratch service guide")
