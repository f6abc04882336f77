/*
 * Hosts a map screen where the user picks a location and returns it to the caller. A map fragment
 * supplies the map component. The view model's state then drives both a renderer on the map and
 * the toolbar, button, placeholder and marker views, while one-shot effects show snackbars or end
 * the screen. User actions (toolbar navigation, confirm, back press, the map close callback) go
 * into view model calls and come back as state or effects. The map-side observer is attached only
 * once the fragment reports the map ready, and mobileMap stays null until then.
 */
package pl.ixdavia.android.lokalnie.form.map.presentation

import address.map.viewmodel.AddressMapStateRenderer
import address.map.viewmodel.AddressMapViewModel
import address.map.viewmodel.ConversationActions
import address.map.viewmodel.MapStateMapper
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.lifecycle.asLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import com.google.android.material.snackbar.Snackbar
import app.core.error.AppError
import app.location.state.LocationUpdateState as AddressMapEffect
import app.errors.toLocalizedMessage as toErrorMessage
import kotlin.LazyThreadSafetyMode
import playback.seekToPosition
import brironor.observeEffectsOnActivity
import brironor.observeStateOnActivity
import mapcomponent.CameraUpdate
import mapcomponent.LatLng
import mapcomponent.MapComponent
import pl.ixdavia.android.lokalnie.map.presentation.MapFragment
import ui.binding2.AddressMapBinding
import ui.error.ErrorState
import app.location.AddressCoordinates
import pl.ixdavia.android.lokalnie.uisellform.R

/**
 * Address map view Acitivity
 */
class AddressMapActivity : ConversationActions(), MapComponent.Receiver, MapComponent.Callbacks {

    private val viewModel by viewModels<AddressMapViewModel>()

    /**
     * Inflated on first access, which is setContentView in onCreate; NONE skips locking, so it
     * must only be touched from the main thread.
     */
    internal val binding by lazy(LazyThreadSafetyMode.NONE) { AddressMapBinding.inflate(layoutInflater) }

    /**
     * Looked up again on each access; the cast throws if no MapFragment is registered under
     * R.id.mapFragment.
     */
    private val mapFragment
        get() = supportFragmentManager.findFragmentById(R.id.mapFragment) as MapFragment

    /**
     * Null until onMapReady runs, so map calls made earlier through ?. are silently skipped.
     */
    internal var mobileMap: MapComponent? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)

        // mobileMap is assigned before the observer is registered. MapStateMapper plus
        // distinctUntilChanged make the renderer run only when the mapped value changes, not on
        // every state emission.
        mapFragment.onMapReady = {
            it.injectAddressMap(this)
            it.bind(this)
            mobileMap = it

            viewModel.state.asLiveData()
                .map(MapStateMapper)
                .distinctUntilChanged()
                .observe(this, AddressMapStateRenderer(this))
        }

        mapFragment.onPermissionGranted = {
            viewModel.loadLocationOnCurrentCoordinates()
        }

        observeStateOnActivity(viewModel) { state ->
            with(binding) {
                // Branch order sets priority: any progress flag wins over an error, and an error
                // wins over normal content.
                when {
                    state.createLocationProgress || state.geocodeInProgress -> {
                        confirmButton.setLoadingWithText(
                            this@AddressMapActivity,
                            true,
                            confirmButton.savedText,
                            true,
                        )
                        noContentPlaceholder.isVisible = false
                    }
                    state.error != null -> {
                        confirmButton.setLoadingWithText(
                            this@AddressMapActivity,
                            false,
                            confirmButton.savedText,
                            true,
                        )
                        noContentPlaceholder.isVisible = true
                        mapMarker.isVisible = false
                        // The fragment is hidden here and shown again in the else branch, so
                        // leaving the error state restores the map.
                        supportFragmentManager.beginTransaction()
                            .hide(mapFragment)
                            .commit()

                        val listener = fun() {
                            viewModel.loadLocationOnLastCoordinates()
                        }

                        val error = state.error
                        // Only no-network and timeout errors get the network placeholder; every
                        // other error shows the unknown one. Both retry with the last coordinates.
                        val state = if (error == AppError.NoNetworkError || error == AppError.TimeoutError) {
                            ErrorState.NoNetwork(resources, listener)
                        } else {
                            ErrorState.UnknownError(resources, listener)
                        }
                        noContentPlaceholder.bind(state)
                    }
                    else -> {
                        noContentPlaceholder.isVisible = false
                        toolbar.title = state.toolbarTitle
                        confirmButton.setLoadingWithText(
                            this@AddressMapActivity,
                            false,
                            confirmButton.savedText,
                            true,
                        )
                        val optionalAddress = state.optionalAddress
                        // With no address yet, the camera is sent to a fixed default point at zoom
                        // 6.0f. This does nothing if the map is not ready.
                        if (optionalAddress == null) {
                            mobileMap?.seekToPosition(
                                LatLng(
                                    52.066732,
                                    19.466667,
                                ),
                                true,
                                6.0f,
                            )
                        }
                        locationContainer.isVisible = optionalAddress != null
                        mapMarker.isVisible = true
                        // The fetching indicator shows only when there is no address and the first
                        // fetch is running. For example, an address of null with
                        // firstLocationFetchProgress true shows it, and any non-null address hides
                        // it and shows locationContainer.
                        locationFetchingContainer.isVisible =
                            optionalAddress == null && state.firstLocationFetchProgress
                        supportFragmentManager.beginTransaction()
                            .show(mapFragment)
                            .commit()
                    }
                }
            }
        }

        observeEffectsOnActivity(viewModel) { effect ->
            when (effect) {
                is AddressMapEffect.Error -> {
                    Snackbar.make(
                        binding.mapContainer,
                        effect.error.toErrorMessage(resources),
                        Snackbar.LENGTH_LONG,
                    ).show()
                }
                is AddressMapEffect.LastLocationError -> {
                    val snackbar: Snackbar = Snackbar.make(
                        binding.mapContainer,
                        effect.error.toErrorMessage(resources),
                        Snackbar.LENGTH_LONG,
                    )
                    // The retry action is added only when withRefresh is set, and it reloads from
                    // the last coordinates.
                    if (effect.withRefresh) {
                        snackbar.setAction(R.string.refresh_to_try_again) { viewModel.loadLocationOnLastCoordinates() }
                    }
                    snackbar.show()
                }
                is AddressMapEffect.LocationCreated -> {
                    val intent = Intent()
                    // The caller reads the picked location under this extra key; RESULT_OK is set
                    // before finish so it is delivered.
                    intent.putExtra("result_location_entry", effect.locationResult)
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                }
                // Finishes without setResult, so the caller receives Android's default cancelled
                // result.
                AddressMapEffect.Idle -> {
                    finish()
                }
                is AddressMapEffect.Loading -> {
                    // Resets the camera to latitude 0, longitude 0 at zoom 0; skipped while
                    // mobileMap is null.
                    val moveTo = CameraUpdate.NewLatLngZoom(LatLng(0.0, 0.0), 0f)
                    mobileMap?.attachInjector(moveTo)
                }
            }
        }

        with(binding) {
            toolbar.setNavigationOnClickListener { viewModel.cancel() }
            confirmButton.setOnClickListener { viewModel.createLocationEntry() }
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloads only after the map is ready and permissions are held; before that, loading comes
        // from onPermissionGranted.
        if (mobileMap != null && mapFragment.permissionHelper.hasAllPermissions()) {
            viewModel.loadLocationOnLastCoordinates()
        }
    }

    /**
     * super is not called, so back does not finish the activity directly; closing is left to the
     * view model's cancel.
     */
    override fun onBackPressed() {
        viewModel.cancel()
    }

    override fun onResult(requestCode: Int) {
        // Only request code 1 resets the state; any other code is ignored.
        if (requestCode == 1) {
            viewModel.resetState()
        }
    }

    override fun onClose() {
        // Uses the map's current target; if the map, module or target is null, nothing is loaded.
        mobileMap?.module?.target?.let {
            viewModel.loadLocationOnSelectedCoordinates(AddressCoordinates(it.latitude, it.longitude))
        }
    }
}
