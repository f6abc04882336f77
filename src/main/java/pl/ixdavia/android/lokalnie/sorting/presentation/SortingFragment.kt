/*
 * Shows a bottom sheet where the user picks one of four listing sort orders and passes the choice
 * back to the previous screen. Chip clicks go to the view model, and the fragment draws its state
 * and reacts to its one-off effects. The distance option depends on location. EmptyEffect starts
 * the permission request, and a grant makes the view model check the location setting. A
 * Resolution warning launches the system dialog, and an OK result from it resumes the lookup.
 * CloseWithResult posts the chosen result under a fixed request key and pops the sheet.
 */
package pl.ixdavia.android.lokalnie.sorting.presentation

import android.Manifest
import android.app.Activity.RESULT_OK
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts.StartIntentSenderForResult
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.snackbar.Snackbar
import common.viewBinding
import location.warning.toMessage
import javax.inject.Inject
import app.permission.PermissionFilter
import app.permission.PermissionHost
import app.permission.PermissionRequester
import pl.ixdavia.android.lokalnie.listing.core.listing.domain.model.SortingMethod
import sorting.presentation.SortingEffect
import sorting.presentation.SortingViewModel
import app.sorting.HiltBottomSheet
import app.sorting.SortingFragmentArgs
import app.sorting.SortingViewModelFactory
import sorting.presentation.SortingViewState
import pl.ixdavia.android.lokalnie.uilisting.R
import app.viewbinding.SortingFragmentBinding
import brironor.observeEffectsOnFragment
import brironor.observeStateOnFragment
import app.ui.text.ChipUtils.setChipCheckedSilently
import location.warning.WarningMessages
import location.warning.LocationWarning

class SortingFragment : HiltBottomSheet(), PermissionHost {

    private val binding by viewBinding(SortingFragmentBinding::bind)

    internal val args: SortingFragmentArgs by navArgs()

    @Inject
    lateinit var viewModelFactory: SortingViewModel.Factory
    private val viewModel: SortingViewModel by viewModels {
        SortingViewModelFactory(this)
    }

    /**
     * Coarse and fine location are requested together. The grant callback hands over to the view
     * model to check whether the device location setting is on, so that check follows a grant.
     */
    private val permissionRequester =  PermissionRequester(
        permissionHost = this,
        permissionRequest = PermissionFilter(
            R.string.general_location_permission_title,
            R.string.general_location_permission_message,
            0,
            listOf(
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION
            )
        ),
        permissionGrantedCallback = {
            viewModel.checkIsLocationSettingEnabled()
        }
    )

    // Restarts the location lookup once the user has enabled the location setting
    private val intentSenderLauncher = registerForActivityResult(StartIntentSenderForResult()) {
        // A cancelled or refused settings dialog is ignored here, and nothing is sent to the view
        // model.
        if (it.resultCode == RESULT_OK) {
            viewModel.onLocationSettingEnabled()
        }
    }

    override fun getHostContext(): Context =
        requireContext()

    /**
     * The passed code is not used, and any call simply starts the location permission request.
     */
    override fun setRequestCode(requestCode: Int) {
        permissionRequester.requestPermissions()
    }

    override fun getHostFragmentManager(): FragmentManager =
        childFragmentManager

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.sorting_fragment, container, false)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwards the system result to the requester, which owns the location permission flow and
        // its grant callback.
        permissionRequester.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            toolbar.setNavigationOnClickListener {
                dismiss()
            }
            // Each chip only reports its method to the view model. The checked state shown
            // afterwards is set by render from the view model's state.
            sortStartingTimeDescending.setOnClickListener {
                viewModel.onCheckedSortingMethod(SortingMethod.STARTING_TIME_DESCENDING)
            }
            sortDistanceFromAscending.setOnClickListener {
                viewModel.onCheckedSortingMethod(SortingMethod.DISTANCE_FROM_ASCENDING)
            }
            sortPriceAscending.setOnClickListener {
                viewModel.onCheckedSortingMethod(SortingMethod.PRICE_ASCENDING)
            }
            sortPriceDescending.setOnClickListener {
                viewModel.onCheckedSortingMethod(SortingMethod.PRICE_DESCENDING)
            }
        }
        // The observers start after the listeners are in place, so the view is ready when state
        // and effects arrive.
        observeStateOnFragment(viewModel, ::render)
        observeEffectsOnFragment(viewModel, ::handleEffects)
    }

    private fun render(state: SortingViewState) {
        with(binding) {
            sortDistanceFromAscendingRoot.isVisible = state.sortingByDistanceFromAscendingEnabled

            // The label is chosen again on every render. With all requested location permissions
            // granted it is the plain option. Otherwise it is the text that asks for permission,
            // so granting permission changes the label at the next state update.
            val resId = if (permissionRequester.hasAllPermissions())
                R.string.sorting_option_distance_from_ascending
            else
                R.string.sorting_option_distance_from_ascending_ask_for_permission
            sortDistanceFromAscending.text = getString(resId)

            sortDistanceFromAscendingProgress.isVisible = state.gettingLocationProgress

            // Exactly one chip is checked when selectedSortingMethod matches one of the four
            // methods. If it matches none, all four are left unchecked. For example,
            // PRICE_DESCENDING checks only sortPriceDescending.
            setChipCheckedSilently(sortStartingTimeDescending,
                state.selectedSortingMethod == SortingMethod.STARTING_TIME_DESCENDING
            )
            setChipCheckedSilently(sortDistanceFromAscending,
                state.selectedSortingMethod == SortingMethod.DISTANCE_FROM_ASCENDING
            )
            setChipCheckedSilently(sortPriceAscending,
                state.selectedSortingMethod == SortingMethod.PRICE_ASCENDING
            )
            setChipCheckedSilently(sortPriceDescending,
                state.selectedSortingMethod == SortingMethod.PRICE_DESCENDING
            )
        }
    }

    private fun handleEffects(effect: SortingEffect) {
        when (effect) {
            is SortingEffect.CloseWithResult -> {
                // The previous screen must read the result with this same request key and bundle
                // entry name.
                setFragmentResult(
                    requestKey = "sorting_fragment_request_key",
                    result = bundleOf("sorting_fragment_result" to effect.sortingNavigationResult))
                // Popping the back stack after posting the result closes the sheet.
                findNavController().popBackStack()
            }
            is SortingEffect.Warning -> {
                when (val warning = effect.warning) {
                    is LocationWarning.Resolution -> {
                        // Resolution carries an intent sender for the system dialog that turns
                        // location on. Its outcome comes back through intentSenderLauncher.
                        intentSenderLauncher.launch(
                            IntentSenderRequest.Builder(warning.intentSender).build()
                        )
                    }
                    LocationWarning.Unavailable -> {
                        // When location cannot be resolved, a short snackbar shows the message.
                        // The OK action has an empty body, so tapping it only dismisses the
                        // snackbar.
                        Snackbar.make(binding.sortingRoot, warning.toMessage(resources, WarningMessages), Snackbar.LENGTH_SHORT)
                            .setAction(R.string.general_ok) {}
                            .show()
                    }
                }
            }
            SortingEffect.EmptyEffect -> {
                // EmptyEffect is the view model's signal to ask for location permission.
                permissionRequester.requestPermissions()
            }
        }
    }
}
