/*
 * Lets the user pick a point on a Google map, or take it from the device location, and turns that
 * point into a location code. The current point lives in the latitude and longitude fields, which
 * are copied into two text boxes. setupViews restores the last point from preferences, adds a
 * child map fragment and wires up the toolbar buttons. onMapReady positions the camera, and a
 * camera-idle listener then writes the map center back into the fields. showQrDialog encodes the
 * point, and its callback leads through saveLocationCode and createLocation to a stored item and
 * the result screen.
 */
package app.feature.createlocation

import base.BaseFragment
import app.binding.ViewBindingDelegate
import generator.QRCodeGenerator
import res.R.layout as LayoutIds
import res.R.string as StringIds
import res.R.id as ViewIds
import scan.BarCodeResult
import permission.PermissionHelper
import loading.hideLoading
import app.barcode.IterationMapper
import extensions.showCenteredToast
import app.util.getCurrentTimeMillis
import databinding.FragmentCreateLocationBinding
import screens.ScreenType
import com.elnetra.featuremain.ui.BarcodeResultState
import com.elnetra.featuremain.ui.BarcodeResultState as ResultOrigin
import navigation.NavigationEvent
import extensions.debounceClick as setClickListener
import ads.showInterstitial
import scope.launchInScope
import com.elnetra.featuremain.data.CodeType
import com.elnetra.featuremain.data.ItemCode
import com.elnetra.featuremain.ui.MainViewModel
import app.provider.LocationProviderClient as FusedLocationProviderClient
import app.provider.LocationProviderClient as LocationServices
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.tasks.OnSuccessListener
import android.os.Bundle
import strings.geoUri
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePaddingRelative
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * Acts as its own map-ready callback and my-location button listener, so both the map and the
 * button report back into this fragment's coordinate fields.
 */
class CreateLocationFragment :
    BaseFragment<FragmentCreateLocationBinding>(LayoutIds.fragment_create_location),
    OnMapReadyCallback,
    GoogleMap.OnMyLocationButtonClickListener {

    /**
     * Null until onMapReady runs, which is why every permission callback reaches it through ?.let.
     */
    var googleMap: GoogleMap? = null
    private var fusedLocationClient: FusedLocationProviderClient? = null
    /**
     * Shared state for the whole screen. Restored in setupViews and overwritten by camera-idle and
     * my-location events. Read by onStop, showQrDialog and saveLocationCode.
     */
    var latitude = 0.0
    var longitude = 0.0
    val permissionHelper = PermissionHelper()

    /** The location-settings fix the system offers; RESULT_OK retries my-location. */
    val locationSettingsLauncher =
        registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult(), MapActivityListener(this))
    /**
     * Enables my-location only when every entry in the result map is true. An empty result map
     * also passes, because all() on an empty collection is true.
     */
    private val locationPermissionLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { isGranted ->
        if (isGranted.values.all { it }) {
            googleMap?.let { map ->
                map.setOnMyLocationButtonClickListener(this)
                map.setMyLocationEnabled(true)
            }
        }
    }
    override val viewModel: MainViewModel by activityViewModels()
    override val screen = ScreenType.CREATE_LOCATION
    override val binding: FragmentCreateLocationBinding by ViewBindingDelegate { fragment: Fragment ->
        FragmentCreateLocationBinding.bind(fragment.requireView())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The map is usually not ready yet, so the granted callback may find googleMap null.
        // onMapReady re-checks the permission to cover that case.
        permissionHelper.request(
            context = this,
            mainPrefs = preferences(),
            permissions = arrayOf(android.Manifest.permission.ACCESS_FINE_LOCATION),
            permissionDeniedEvent = {},
            permissionAllowedEvent = {
                googleMap?.let { map ->
                    map.setOnMyLocationButtonClickListener(this)
                    map.setMyLocationEnabled(true)
                }
                // Granted: the device location fills the fields (MapLocationCallback kind 0); with
                // none yet, the location settings are checked and my-location runs again.
                fusedLocationClient?.lastLocation?.addOnSuccessListener(
                    CallbackAdapter(
                        MapLocationCallback(this, MapLocationCallback.KIND_MAP_LOCATION_ON_LOCATION_RESULT),
                        CallbackAdapter.KIND_MAP_LOCATION_SUCCESS
                    )
                )
            },
        )
        // The client is assigned after the permission request has been started, so a grant that
        // arrives before this line finds the client null and skips the location fetch.
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(requireActivity())
    }

    override fun onDestroyView() {
        // Dropped together with the view; setupViews takes a new client for the next view.
        fusedLocationClient = null
        super.onDestroyView()
    }

    override fun onMapReady(googleMap: GoogleMap) {
        this.googleMap = googleMap
        googleMap.uiSettings?.isZoomControlsEnabled = true
        val hasGrantedLocation =
            permissionHelper.isGranted(android.Manifest.permission.ACCESS_FINE_LOCATION)
        if (hasGrantedLocation) {
            googleMap.setOnMyLocationButtonClickListener(this)
            googleMap.setMyLocationEnabled(true)
        }
        // Built before the branch so that it holds the coordinates restored in setupViews.
        val latLng = LatLng(latitude, longitude)

        // Any pair other than this fixed one zooms to level 17; for example, a restored 10.0, 20.0
        // takes this branch. The exact fixed pair falls to the else branch, which moves the camera
        // at zoom 6 only when the locale has a display country.
        if (latitude != 21.0233556 || longitude != 105.8014466) {
            binding.edtLatLNG.setText(latitude.toString())
            binding.edtLongLNG.setText(longitude.toString())
            googleMap.animateCamera(CameraUpdateFactory.newLatLng(latLng))
            googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 17f))
        } else {
            // A null resources object or locale gives an empty string here, so the camera stays
            // where it is.
            val displayCountry = requireActivity().resources?.configuration?.locale
            if ((displayCountry?.displayCountry ?: "").isNotEmpty()) {
                googleMap.clear()
                binding.edtLatLNG.setText(latitude.toString())
                binding.edtLongLNG.setText(longitude.toString())
                googleMap.animateCamera(CameraUpdateFactory.newLatLng(latLng))
                googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 6f))
            }
        }

        // After each pan or zoom ends, the map center becomes the current point. Dragging the map
        // therefore replaces anything typed into the two text boxes.
        googleMap.setOnCameraIdleListener(
            GoogleMap.OnCameraIdleListener {
                // Get the center of the map
                val center = googleMap.cameraPosition.target
                latitude = center.latitude
                longitude = center.longitude

                binding.edtLatLNG.setText(latitude.toString())
                binding.edtLongLNG.setText(longitude.toString())
            },
        )
    }

    /**
     * A null last location, meaning no fix yet, leaves the fields unchanged. The listener is
     * scoped to the activity.
     */
    override fun onMyLocationButtonClick(): Boolean {
        if (permissionHelper.isGranted(android.Manifest.permission.ACCESS_FINE_LOCATION)) {
            fusedLocationClient?.lastLocation?.addOnSuccessListener(
                requireActivity(),
                OnSuccessListener { location ->
                    if (location != null) {
                        latitude = location.latitude
                        longitude = location.longitude
                        binding.edtLatLNG.setText(latitude.toString())
                        binding.edtLongLNG.setText(longitude.toString())
                    }
                },
            )
        }
        // Returning false lets the map run its default centering. The camera-idle listener then
        // writes the new center into the fields as well.
        return false
    }

    override fun onStop() {
        super.onStop()
        preferences().latTDLocation2 = latitude.toString()
        preferences().longTDLocation2 = longitude.toString()
    }

    override fun setupViews() {
        // onDestroyView drops the client, so each new view takes one again.
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(requireActivity())
        latitude = preferences().latTDLocation2.toDouble()
        longitude = preferences().longTDLocation2.toDouble()
        binding.edtLatLNG.setText(latitude.toString())
        binding.edtLongLNG.setText(longitude.toString())
        // A new map fragment is added each time the view is set up. getMapAsync calls onMapReady
        // on this fragment once the map is ready.
        val mapFragment = SupportMapFragment.newInstance()
        childFragmentManager.beginTransaction()
            .add(ViewIds.map, mapFragment, null)
            .commit()
        mapFragment.getMapAsync(this)
        binding.toolbar.ivLeft.setClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }
        binding.toolbar.ivRightTwo.setClickListener {
            // Asks for the permission first when it is missing.
            MapActionRunnable(this, MapActionRunnable.KIND_LOCATION_AND_PERMISSION).invoke()
        }
        binding.toolbar.ivRight.setClickListener {
            // The typed coordinates are read at tap time (MapActionRunnable's save branch), then
            // encoded by saveLocation. If the dialog reports a save, saveLocationCode reads them again.
            MapActionRunnable(this, MapActionRunnable.KIND_SAVE).invoke()
        }
    }

    /**
     * Gives the top inset to the toolbar and the side and bottom insets to the root. Returning
     * CONSUMED stops child views from applying the same insets again.
     */
    override fun applyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        // Status, navigation and caption bars, IME, display cutout and system overlays
        val systemBars = insets.getInsets(655)
        binding.toolbar.setContentPadding(0, systemBars.top, 0, 0)
        binding.root.updatePaddingRelative(
            start = systemBars.left,
            bottom = systemBars.bottom,
            end = systemBars.right,
        )
        return WindowInsetsCompat.CONSUMED
    }

    override fun sendResult() {
        // KEY_FROM_CREATE marks the interstitial as coming from this create screen.
        getResultTarget().showInterstitial(requireActivity(), KEY_FROM_CREATE)
    }

    /**
     * Idle does nothing, and Failed hides the loading view and shows an error toast. Saved waits
     * 300 ms and then builds the item. The coordinates are read at this point, so moving the map
     * between showing the dialog and receiving its result changes what is stored.
     */
    private suspend fun saveLocationCode(scanEvent: BarCodeResult) {
        when (scanEvent) {
            is BarCodeResult.ScanEventIdle -> return
            is BarCodeResult.ScanEventFailed -> {
                requireActivity().hideLoading()
                context?.showCenteredToast(StringIds.all_error_format_create_barcode)
                return
            }

            is BarCodeResult.ScanEventSaved -> delay(300)
        }

        // Each coordinate is formatted once for the geo URI and again for the separate fields, so
        // both carry the same text. showCodeDialog passes valueFormat -1 to CodeType.fromCode; if
        // that returns null, the format name falls back to QR_CODE.
        val itemCode = ItemCode.LocationCode(
            valueType = CodeType.LOCATION(),
            rawValue = geoUri(
                IterationMapper.formatCoordinate(
                    latitude,
                ),
                IterationMapper.formatCoordinate(longitude),
            ),
            valueFormat = -1,
            noteValue = "",
            isFavorite = false,
            date = getCurrentTimeMillis(),
            isScanCode = false,
            latitude = IterationMapper.formatCoordinate(latitude),
            longitude = IterationMapper.formatCoordinate(longitude),
        )
        // The counter goes up before the save has run.
        preferences().countCreateQR2++
        launchInScope {
            createLocation(itemCode)
        }
    }

    /**
     * Shows the success toast, hides the loading view and navigates to the result screen, marked
     * as history and as a generated code.
     */
    private suspend fun showSuccess() {
        context?.showCenteredToast(StringIds.all_generate_success)
        requireActivity().hideLoading()
        viewModel.navigate(
            NavigationEvent(
                screen = ScreenType.RESULT_CREATE,
                isHistory = true,
                codeType = BarcodeResultState.BarcodeResultStateGenerate,
                barcodeType = ResultOrigin.Create,
            ),
        )
    }

    /**
     * The format name is the simple class name of the resolved code type. Re-scanning is allowed
     * when the type is null, DATA_MATRIX or AZTEC. A null callBack means this dialog never leads
     * back into saveLocationCode.
     */
    private suspend fun showCodeDialog(creating: ItemCode.LocationCode) {
        val type = CodeType.fromCode(creating.valueFormat)
        QRCodeGenerator(requireContext(), viewModel).runRequest(
            content = creating.rawValue,
            formatName = type?.javaClass?.simpleName ?: "QR_CODE",
            canReScan = type == null || type is CodeType.DATA_MATRIX || type is CodeType.AZTEC,
            callBack = null,
        )
    }

    private suspend fun saveCode(creating: ItemCode.LocationCode) {
        viewModel.saveItemCode(creating)
    }

    /**
     * Starts the save and the dialog concurrently in the given scope. showSuccess runs on the main
     * dispatcher only after both have finished.
     */
    private suspend fun CoroutineScope.createLocation(location: ItemCode.LocationCode) {
        val task1 = async { saveCode(location) }
        val task2 = async { showCodeDialog(location) }
        task1.join()
        task2.await()
        withContext(Dispatchers.Main) {
            showSuccess()
        }
    }

    private suspend fun showQrDialog() {
        // Encodes the current coordinates as a geo URI in a QR code. The callback is the only path
        // from this dialog into saveLocationCode.
        QRCodeGenerator(requireContext(), viewModel).runRequest(
            content = geoUri(IterationMapper.formatCoordinate(latitude), IterationMapper.formatCoordinate(longitude)),
            formatName = "QR_CODE",
            canReScan = true,
            callBack = { result ->
                launchInScope { saveLocationCode(result) }
            },
        )
    }

    /** Encodes and saves the current coordinates (MapActionRunnable's save branch). */
    suspend fun saveLocation() = showQrDialog()

    /**
     * Public entry that feeds an outside scan result into the same Idle, Failed or Saved handling.
     */
    suspend fun onBarCodeResult(result: BarCodeResult) = saveLocationCode(result)

    companion object {
        // Passed to showInterstitial by sendResult.
        private const val KEY_FROM_CREATE = "result_from_create"
    }
}
