/*
 * Hosts a map held in a child fragment, registers itself as that fragment's callback, and reacts
 * to location permission and location-setting effects from MapViewModel. When the child reports a
 * map wrapper through onEvent, the fragment sets its UI settings, stores it and hands it to
 * onMapReady. The permission grant callback and the LocationSettingEnabled effect both invoke
 * onPermissionGranted. The effect observer also requests permissions, launches an intent-sender
 * resolution or moves the camera. Because map is lateinit, every click handler and effect that
 * touches it first checks isInitialized, since clicks and effects can arrive before onEvent.
 */
package pl.ixdavia.android.lokalnie.map.presentation

import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts.StartIntentSenderForResult
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import common.viewBinding
import databinding.MapFragmentBinding
import mapcomponent.CameraUpdate
import playback.seekToPosition
import mapcomponent.MapComponent
import map.location.LaunchLocationSettingDisabledEffect
import map.location.MapEffect
import map.location.MapViewModel
import map.location.checkIsLocationSettingEnabled
import mapwrapper.MapWrapper
import app.permission.PermissionFilter
import app.permission.PermissionHost
import app.permission.PermissionRequester
import pl.InjectableFragment
import pl.ixdavia.android.lokalnie.R
import pl.ixdavia.android.lokalnie.services.mobile.contract.map.MobileServicesMapFragment
import brironor.observeEffectsOnFragment
import results.IntentSenderResultCallback

class MapFragment :
    InjectableFragment(0),
    MobileServicesMapFragment.MobileServicesMapCore,
    PermissionHost {

    private val binding: MapFragmentBinding by viewBinding(MapFragmentBinding::bind)
    /**
     * Assigned only in onEvent, so it stays unset until the child map has reported.
     */
    private lateinit var map: MapComponent

    /**
     * Optional hooks set by the owner; while they are null, the safe calls skip them.
     */
    var onMapReady: ((MapComponent) -> Unit)? = null
    var onPermissionGranted: (() -> Unit)? = null

    internal val viewModel: MapViewModel by viewModels()

    override fun getHostContext(): Context = requireContext()
    /**
     * Permission UI uses the child fragment manager, the same one that holds the map fragment.
     */
    override fun getHostFragmentManager(): FragmentManager = childFragmentManager

    /**
     * The request code passed in is not read; every call just makes the view model emit
     * LaunchLocationSettingDisabledEffect in its own scope.
     */
    override fun setRequestCode(requestCode: Int) {
        viewModel.launchSetEffect(viewModel.viewModelScope, LaunchLocationSettingDisabledEffect)
    }

    override fun onEvent(wrapper: MapWrapper) {
        wrapper.uiSettings.apply {
            setCompassEnabled()
            setZoomControlsEnabled()
            setScrollGesturesEnabled()
            setTiltGesturesEnabled()
            setRotateGesturesEnabled()
        }

        map = wrapper
        // Release is called on the map only when every listed location permission is already held.
        if (permissionHelper.hasAllPermissions()) {
            if (::map.isInitialized) map.release()
        }
        // Runs after the settings and the permission branch, so the listener receives the
        // configured map.
        onMapReady?.invoke(map)
    }

    /**
     * Fine and coarse location are requested as one filter; the trailing lambda notifies the owner
     * and then asks the view model to check the location setting, whose outcome comes back as a
     * MapEffect.
     */
    internal val permissionHelper = PermissionRequester(
        this,
        PermissionFilter(
            R.string.location_permission_title,
            R.string.location_permission_description,
            0,
            listOf(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION)
        )
    ) {
        onPermissionGranted?.invoke()
        viewModel.checkIsLocationSettingEnabled()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwarded after the default handling so the requester sees each permission result
        // delivered to this fragment.
        permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The cast throws if the container holds no fragment or a fragment of another type.
        val fragment = childFragmentManager.findFragmentById(R.id.allegroLokalnieMap)
                as MobileServicesMapFragment
        fragment.mobileServicesMapCore.setCallback(this)

        // Two buttons send ZoomIn and ZoomOut camera updates, and the profile button starts the
        // location flow again.
        binding.mapContent.actionShowMessages.setOnClickListener { if (::map.isInitialized) map.attachInjector(CameraUpdate.ZoomUpdate.ZoomIn) }
        binding.mapContent.actionShowProfile.setOnClickListener { viewModel.launchSetEffect(viewModel.viewModelScope, LaunchLocationSettingDisabledEffect) }
        binding.mapContent.actionAddAmplitude.setOnClickListener { if (::map.isInitialized) map.attachInjector(CameraUpdate.ZoomUpdate.ZoomOut) }

        observeEffectsOnFragment(this, viewModel) { effect ->
            when (effect) {
                // A disabled setting leads to a permission request, which can in turn trigger the
                // setting check again.
                MapEffect.LocationSettingDisabled -> permissionHelper.requestPermissions()
                MapEffect.LocationSettingEnabled -> {
                    onPermissionGranted?.invoke()
                    if (permissionHelper.hasAllPermissions()) {
                        if (::map.isInitialized) map.release()
                    }
                }
                is MapEffect.ResolveLocationNotEnabled -> {
                    // The effect's intent sender is wrapped in a request and started; the result
                    // goes to IntentSenderResultCallback.
                    intentSenderLauncher.launch(
                        IntentSenderRequest.Builder(effect.intentSender).build()
                    )
                }
                is MapEffect.ChangeCameraPosition -> {
                    // Moves to the effect's coordinates with zoom 15.0F.
                    if (::map.isInitialized) map.seekToPosition(effect.latLng, true, 15.0F)
                }
                else -> Unit
            }
        }
    }

    /**
     * Registered in a property initializer so it runs while the fragment is being constructed,
     * before it is created, as registerForActivityResult requires.
     */
    private val intentSenderLauncher: ActivityResultLauncher<IntentSenderRequest> = registerForActivityResult(
        StartIntentSenderForResult(),
        IntentSenderResultCallback(this)
    )
}
