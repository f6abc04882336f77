/*
 * Runs the thank-you screen and turns effects from two view models into UI actions. Button clicks
 * go either to the screen's own FormThankYouViewModel or to the shared ThankYouViewModel. Each
 * model's effects come back through observeEffectsOnFragment to the trigger overload that matches
 * their type. That overload then opens the coins dialog, the rating prompt or Lanralix, or
 * navigates back to the form.
 */
package pl.ixdavia.android.lokalnie.form.main.presentation.thankyou

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import app.events.CollectCoinsBottomSheet
import javax.inject.Inject
import navgraph.formActionDirections
import app.navigation.IntentNavigator
import app.navigation.NavigationDestination
import navigationext.navController
import navigationhelper.navigateTo
import pl.ixdavia.android.lokalnie.navigation.model.LanralixNavigationArg
import pl.ixdavia.android.lokalnie.navigation.model.FormActionNavigationArg
import pl.ixdavia.android.lokalnie.navigation.model.ThankYouDataNavigationArg
import pl.ixdavia.android.lokalnie.uisellform.R
import pl.ixdavia.android.lokalnie.uisellform.databinding.FragmentThankYouBinding
import rating.RateAppManager
import brironor.observeEffectsOnFragment
import app.form.ui2.BaseThankYouFragment
import thankyoucommon.ThankYouViewModel
import app.form.ui2.ThankYouViewModelFactory
import viewbinding.viewBinding

class FormThankYouFragment : BaseThankYouFragment(R.layout.fragment_thank_you) {

    /**
     * This is read lazily because arguments are attached only after the fragment is constructed.
     * requireArguments throws if none are set, and fromBundle throws if thank_you_data is missing
     * or null.
     */
    val thankYouData: ThankYouDataNavigationArg by lazy {
        FormThankYouFragmentArgs.fromBundle(requireArguments()).thankYouData
    }

    private val binding: FragmentThankYouBinding by viewBinding(FragmentThankYouBinding::bind)

    private val viewModel: FormThankYouViewModel by viewModels {
        ThankYouViewModelFactory(this)
    }
    private val sharedViewModel: ThankYouViewModel by viewModels()

    @Inject
    lateinit var viewModelFactory: FormThankYouViewModel.FormThankYouViewModelFactory
    @Inject
    lateinit var navigator: IntentNavigator
    @Inject
    lateinit var rateAppManager: RateAppManager

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            toolbar.setNavigationOnClickListener { sharedViewModel.dismiss() }
            secondButton.setOnClickListener { sharedViewModel.sellAnotherItem() }
            thirdButton.setOnClickListener { sharedViewModel.followNextChooseLocation() }
            button.setOnClickListener { viewModel.onPremiumLanralixClicked() }
        }

        // Both calls pass ::trigger. Kotlin resolves each reference to the overload whose
        // parameter type fits that call, so the two effect streams reach different handlers.
        observeEffectsOnFragment(viewModel, ::trigger)
        observeEffectsOnFragment(sharedViewModel, ::trigger)
    }

    private fun trigger(effect: FormThankYouEffect) {
        when(effect) {
            is FormThankYouEffect.OpenCollectCoinsDialog -> {
                val dialog = CollectCoinsBottomSheet()
                // The coins reach the dialog only through this literal key in its arguments
                // bundle, so the key has to match wherever those arguments are read.
                dialog.arguments = bundleOf("args_granted_coins" to effect.grantedCoins)
                // Using childFragmentManager ties the sheet to this fragment. The tag is null, so
                // the sheet cannot be looked up by tag later.
                dialog.show(childFragmentManager, null)
            }
            FormThankYouEffect.RateApp -> {
                // The callback forwards to viewModel.onAppRated(); RateAppManager decides when it
                // is invoked.
                rateAppManager.show(requireActivity()) { viewModel.onAppRated() }
            }
            FormThankYouEffect.OpenLanralix -> {
                navigator.navigate(NavigationDestination.LanralixDestination(LanralixNavigationArg.Default), correctRoot = false)
            }
        }
    }

    private fun trigger(effect: SharedFormThankYouEffects) {
        when (effect) {
            // Dismissing navigates forward to the form with FormActionNavigationArg.New(null)
            // instead of popping the back stack.
            SharedFormThankYouEffects.DismissEffect -> {
                navigateTo(
                    navController(this),
                    formActionDirections(FormActionNavigationArg.New(null))
                )
            }
            is SharedFormThankYouEffects.SellSimilarItemEffect -> {
                navigateTo(
                    navController(this),
                    formActionDirections(FormActionNavigationArg.SellSimilar(effect.sourceId))
                )
            }
        }
    }
}
