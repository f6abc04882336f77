package pl.ixdavia.android.lokalnie.map.presentation

import app.handlers.ViewActionListener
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
import app.fragment.FragmentClickListener
import common.viewBinding
import databinding.MapFragmentBinding
import app.fragments.ClickHandler
import mapcamera.seekToPosition
import mapcomponent.MapComponent
import map.location.LaunchLocationSettingDisabledEffect
import map.location.MapEffect
import map.location.MapViewModel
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

    private val binding: MapFragmentBinding by viewBinding(ViewBinder)
    private lateinit var map: MapComponent

    /**
     * Set by the owner; while null, the event is not reported.
     */
    var onMapReady: ((MapComponent) -> Unit)? = null
    var onPermissionGranted: (() -> Unit)? = null

    private val viewModel: MapViewModel by viewModels()

    override val hostContext: Context get() = requireContext()
    override val hostFragmentManager: FragmentManager get() = childFragmentManager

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

        // Stored after the UI settings are applied, so onMapReady always receives a configured
        // map.
        map = wrapper
        if (permissionHelper.hasAllPermissions()) {
            if (::map.isInitialized) map.release()
        }
        onMapReady?.invoke(map)
    }

    /**
     * Built at construction like any property, so it exists before onEvent or any effect uses it.
     * On grant, the owner is notified first, then the location setting is checked.
     */
    private val permissionHelper = PermissionRequester(
        this,
        PermissionFilter(
            title = R.string.location_permission_title,
            description = R.string.location_permission_description,
            image = 0,
            permissions = listOf(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION)
        )
    ) {
        onPermissionGranted?.invoke()
        viewModel.checkLocationSettingEnabled()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwarded so permissionHelper can react to the user's answer.
        permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Throws if the child at this id is not a MobileServicesMapFragment. Binding it here makes
        // it deliver the map to onEvent.
        val fragment = childFragmentManager.findFragmentById(R.id.allegroLokalnieMap)
                as MobileServicesMapFragment
        fragment.mobileServicesMapCore.bind(this)

        binding.mapContent.actionShowMessages.setOnClickListener(FragmentClickListener(this, 5))
        binding.mapContent.actionShowProfile.setOnClickListener(ClickHandler(this, 5))
        binding.mapContent.actionAddAmplitude.setOnClickListener(ViewActionListener(this, 4))

        observeEffectsOnFragment(this, viewModel) { effect ->
            when (effect) {
                MapEffect.LocationSettingDisabled -> permissionHelper.requestPermissions()
                MapEffect.LocationSettingEnabled -> {
                    onPermissionGranted?.invoke()
                    if (permissionHelper.hasAllPermissions()) {
                        if (::map.isInitialized) map.release()
                    }
                }
                is MapEffect.ResolveLocationNotEnabled -> {
                    // The result comes back through IntentSenderResultCallback, which is bound to
                    // this fragment.
                    intentSenderLauncher.launch(
                        IntentSenderRequest.Builder(effect.intentSender).build()
                    )
                }
                is MapEffect.ChangeCameraPosition -> {
                    // Dropped when no map has been delivered yet; this handler does not keep it
                    // for later.
                    if (::map.isInitialized) map.seekToPosition(effect.latLng, true, 15.0F)
                }
                else -> Unit
            }
        }
    }

    /**
     * Registered in a property initializer because the Activity Result API requires registration
     * before the fragment reaches the CREATED state.
     */
    private val intentSenderLauncher: ActivityResultLauncher<IntentSenderRequest> = registerForActivityResult(
        StartIntentSenderForResult(),
        IntentSenderResultCallback(this)
    )
}
