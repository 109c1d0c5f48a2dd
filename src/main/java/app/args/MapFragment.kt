/*
 * Shows a Grand Prix's POIs as clustered pins on a map, with an optional image laid over the
 * ground. onCreate reads the race model and POI list from the parent PoiFragment and picks the map
 * info for the chosen section. It then asks for the map asynchronously, and onMapReady stores the
 * map and calls drawMap. drawMap styles the map, loads the overlay image in the background, sets
 * up location, fills the clusters from visiblePois and restores the parent's filter, selection and
 * camera. Later calls to filterPois, showPoi and nudgeOverlay rebuild the clusters or redraw the
 * map from the shared allPois, visiblePois and androidMapInfo state.
 */
package app.args

import android.Manifest
import android.annotation.SuppressLint
import android.content.pm.PackageManager
import android.os.Bundle
import android.util.Log
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.pelmeren.event.R
import com.pelmeren.event.data.AndroidMapInfo
import com.pelmeren.event.data.GrandPrixInfo
import com.pelmeren.event.data.GrandPrixModel
import com.pelmeren.event.data.POI
import com.pelmeren.event.data.POICategory
import com.pelmeren.event.ui.main.MainActivity
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.GroundOverlayOptions
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MapStyleOptions
import com.squareup.picasso.Picasso
import app.support.AppUtils
import event.home.EventHomeFragment2
import com.google.maps.android.clustering.ClusterManager
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import common.CoroutineDispatchers
import app.support.ClusterRenderer

/**
 * The goal of this module is to display all POIs from a Grand Prix
 * by using the Google Maps SKD
 */
class MapFragment : SupportMapFragment(), OnMapReadyCallback {

    private var grandPrixModel: GrandPrixModel? = null
    private var raceInfo: GrandPrixInfo? = null
    private var clusterManager: ClusterManager<POI>? = null
    /**
     * Set only through setMapContainer; while it is null, the clear-selection, select and
     * reset-filters calls are skipped.
     */
    private var mapContainer: PoiFragment? = null
    private var map: GoogleMap? = null
    private var androidMapInfo: AndroidMapInfo? = null
    /**
     * Full POI list, filled once from the parent; filters always start again from it.
     */
    private var allPois: MutableList<POI> = mutableListOf()
    /**
     * Subset fed to the cluster manager and to camera fitting.
     */
    private var visiblePois: List<POI> = listOf()
    /**
     * Read only in onCreate, so setInfoSection must be called before onCreate to have any effect.
     */
    private var infoSection = EventHomeFragment2.PageType.HOME
    /**
     * Replaced by the map info's own defaultZoom when that exists.
     */
    private var defaultZoom = 14.8f
    private val pinZoom = 17f
    /**
     * Links the permission request in drawMap to its result in onRequestPermissionsResult.
     */
    private val locationRequestCode = 2992
    /**
     * Multiplier for nudgeOverlay: at step 2, "up" adds 0.0001 to lat and "fatter" adds 10 to
     * width.
     */
    private var adjustStep = 1
    private val dispatchers = CoroutineDispatchers()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (activity as? MainActivity)?.applyThemeColor(R.color.colorPrimary)
        // Null when the parent is not a PoiFragment; raceInfo then stays null too.
        grandPrixModel = (parentFragment as? PoiFragment)?.grandPrix

        // The when covers each PageType; for example FESTIVAL selects fanFestivalInfo.
        raceInfo = when (infoSection) {
            EventHomeFragment2.PageType.HOME -> grandPrixModel?.raceInfo
            EventHomeFragment2.PageType.FESTIVAL -> grandPrixModel?.fanFestivalInfo
            EventHomeFragment2.PageType.PADDOCK -> grandPrixModel?.paddockClubInfo
        }

        AppUtils.trackScreen(activity, "Map")
        // raceName becomes an empty string when the model, its name map or the "en" entry is
        // missing.
        AppUtils.trackEvent(
            requireContext(),
            "page_view",
            mapOf(
                "pageName" to "Event Map",
                "pageType" to "map",
                "raceName" to (grandPrixModel?.name?.get("en").orEmpty())
            )
        )

        // Set info for current page
        raceInfo?.mapInfo?.android?.let {
            // Kept as a field because nudgeOverlay changes its lat, lon and width in place and
            // drawMap reads them back.
            androidMapInfo = it
            defaultZoom = it.defaultZoom.toFloat()
        }

        // Load all POIs from the container fragment
        if (allPois.isEmpty()) {
            allPois.clear()
            (parentFragment as? PoiFragment)?.pois?.let { allPois.addAll(it) }
        }

        // Starts as the same list as allPois, so everything is shown until a filter runs.
        visiblePois = allPois
        // Map work happens only after this leads to onMapReady.
        getMapAsync(this)
    }

    private fun drawMap() {
        // Removes earlier markers and overlays so a redraw, such as after nudgeOverlay, does not
        // stack a second overlay.
        map?.clear()
        // Set style
        map?.setMapStyle(MapStyleOptions.loadRawResourceStyle(context, R.raw.style_json))
        // Zoom cannot go above 19; defaultZoom, pinZoom and bounds fits stay below it.
        map?.setMaxZoomPreference(19f)
        // Remove location button
        map?.uiSettings?.isMyLocationButtonEnabled = false

        // The cluster manager is made once and reused across redraws, but it gets a new renderer
        // on each draw.
        if (clusterManager == null) {
            clusterManager = ClusterManager(context, map)
        }
        clusterManager?.renderer = ClusterRenderer(context, map, clusterManager!!)

        // Draw image overlay on the map
        androidMapInfo?.run {
            // Picasso's get() blocks, so it runs on the IO dispatcher; any load failure becomes
            // null and no overlay is added.
            lifecycleScope.launch(dispatchers.io()) {
                val poiImageBitmap = runCatching {
                    Picasso.get().load(overlay).get()
                }.getOrNull()

                // Switches back to the main dispatcher before touching the map.
                withContext(dispatchers.main()) {
                    if (poiImageBitmap != null) {
                        val groundOverlayOptions = GroundOverlayOptions()
                        groundOverlayOptions.image(BitmapDescriptorFactory.fromBitmap(poiImageBitmap))
                        // The overlay's position point is its anchor, and width is its width in
                        // meters; the height follows the image's aspect ratio.
                        groundOverlayOptions.position(
                            LatLng(lat, lon),
                            width.toFloat()
                        )
                        groundOverlayOptions.bearing(bearing.toFloat())
                        map?.addGroundOverlay(groundOverlayOptions)
                    }
                }
            }
        }

        // Request location permission
        if (ContextCompat.checkSelfPermission(
                requireActivity(),
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            // Shows the user's location only when permission is already granted; otherwise the
            // request's answer arrives in onRequestPermissionsResult.
            map?.isMyLocationEnabled = true
        } else {
            requestPermissions(
                arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                locationRequestCode
            )
        }

        // Setup event listeners
        map?.setOnMapClickListener { onMapClick(it) }
        // Fills the clusters with every visible POI.
        setupClusters(map, null)

        // If there was a previous category or search, apply them again
        (parentFragment as PoiFragment).run {
            // Reapplying the parent's category builds the clusters a second time, this time
            // filtered.
            selectedCategory?.let {
                filterPois(it)
                adapter?.notifyDataSetChanged()
            }

            selectedPoi?.let { selectPoi(it) }

            val filterToggled = this.isFilterActive

            // The panel is shown only when the parent has POIs and its filter is active.
            if (pois.isNotEmpty()) {
                setPanelVisible(filterToggled)
            } else {
                setPanelVisible(false)
            }

            // Set initial position
            if (initialPosition == null) {
                // With no saved position, the camera fits the visible POIs without animation.
                moveCameraToPois(false)
            } else {
                map?.moveCamera(CameraUpdateFactory.newCameraPosition(initialPosition))
            }
        }
    }

    /**
     * A non-null poi shows just that one pin; null shows all of visiblePois. Camera-idle and
     * marker-click events go to the cluster manager, so clusters are recomputed whenever the
     * camera stops.
     */
    private fun setupClusters(map: GoogleMap?, poi: POI?) {
        if (map == null) return
        map.setOnCameraIdleListener(clusterManager)
        map.setOnMarkerClickListener(clusterManager)

        clusterManager?.run {
            clearItems()
            if (poi != null) {
                addItem(poi)
            } else {
                addItems(visiblePois)
            }
            // onPoiClicked always returns true, which marks the click as handled.
            setOnClusterItemClickListener { onPoiClicked(this@MapFragment, map, it) }
            cluster()
        }
    }

    override fun onStart() {
        super.onStart()
        (activity as? MainActivity)?.setDrawerIndicatorEnabled(true)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        when (requestCode) {
            locationRequestCode -> {
                // An empty result array, as when the request is cancelled, is treated as a denial.
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Permission was approved, show user on map
                    activity?.run {
                        // Checks again through the activity before turning on the location layer,
                        // which needs the permission.
                        if (ContextCompat.checkSelfPermission(
                                this,
                                Manifest.permission.ACCESS_FINE_LOCATION
                            ) == PackageManager.PERMISSION_GRANTED
                        ) {
                            map?.isMyLocationEnabled = true
                            mapContainer?.resetFilters()
                        }
                    }
                }
            }
        }
    }

    override fun onStop() {
        super.onStop()
        (activity as? MainActivity)?.setDrawerIndicatorEnabled(false)
    }

    /**
     * Filters POIs by category and allows clusters to reload
     */
    fun filterPois(category: POICategory?, query: String? = null) {
        // A null category restores every POI.
        visiblePois = if (category == null) {
            allPois
        } else {
            allPois.filter { it.category == category }
        }

        // Filter by a query
        if (query != null) {
            visiblePois = allPois.filter { it.tags?.contains(query) ?: false }
        }

        // Reload all
        setupClusters(map, null)
    }

    /**
     * Changes padding values when filters label is displayed or is not.
     */
    fun setFilterPadding(displayFilters: Boolean) {
        if (displayFilters) {
            // Top padding equal to the filter bar's height keeps map controls and bounds fits
            // clear of that bar.
            map?.setPadding(0, resources.getDimensionPixelSize(R.dimen.map_filters_height), 0, 0)
        } else {
            map?.setPadding(0, 0, 0, 0)
        }
    }

    /**
     * Changes the size and position of current ground overlay.
     */
    fun nudgeOverlay(direction: String) {
        // Example at step 1: "left" takes 0.00005 from lon and "thinner" takes 5 from width. Any
        // other string changes nothing but still logs and redraws.
        androidMapInfo?.run {
            when (direction) {
                "up" -> lat += (adjustStep * .00005)
                "down" -> lat -= (adjustStep * .00005)
                "left" -> lon -= (adjustStep * .00005)
                "right" -> lon += (adjustStep * .00005)
                "fatter" -> width += (adjustStep * 5)
                "thinner" -> width -= (adjustStep * 5)
            }

            Log.i("MapLat", lat.toString())
            Log.i("MapLng", lon.toString())
            Log.i("MapWidth", width.toString())
        }

        // A full redraw re-adds the overlay from the updated values and rebuilds the clusters.
        drawMap()
    }

    /**
     * Initializes the Google SDK map
     */
    @SuppressLint("MissingPermission")
    override fun onMapReady(googleMap: GoogleMap) {
        // Until this runs, map is null and every map?. call does nothing.
        this.map = googleMap
        drawMap()
    }

    /**
     * Both branches fit the visible POIs with 150 px padding; the flag only chooses a 600 ms
     * animation over an instant move.
     */
    fun moveCameraToPois(includeAllPois: Boolean) {
        if (visiblePois.isNotEmpty()) {
            // Focus camera on POI pins bounds
            val boundsBuilder = LatLngBounds.Builder()
            visiblePois.forEach {
                val latLng = LatLng(it.latitude, it.longitude)
                boundsBuilder.include(latLng)
            }
            val bounds = boundsBuilder.build()

            if (includeAllPois) {
                map?.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, 150), 600, null)
            } else {
                map?.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 150))
            }
        } else {
            // With no visible POIs, falls back to the map info's center, defaultZoom and bearing;
            // nothing moves if that info is missing.
            raceInfo?.mapInfo?.android?.let {
                val cameraPosition = CameraPosition
                    .builder()
                    .target(LatLng(it.lat, it.lon))
                    .zoom(defaultZoom)
                    .bearing(it.bearing.toFloat())
                    .build()
                if (includeAllPois) {
                    map?.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition))
                } else {
                    map?.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition))
                }
            }
        }
    }

    /**
     * Tapping empty map space clears the parent's selection.
     */
    private fun onMapClick(latLng: LatLng) {
        mapContainer?.clearSelection()
    }

    /**
     * For a POI, logs the tap, animates over 600 ms to zoom 17 with north up, then selects it in
     * the container. A null POI does nothing but still returns true.
     */
    private fun onPoiClicked(mapFragment: MapFragment, googleMap: GoogleMap, poi: POI?): Boolean {
        poi?.let {
            AppUtils.trackEvent(
                mapFragment.context,
                "genericClick",
                mapOf(
                    "pageName" to "Event Map",
                    "pageType" to "map",
                    "raceName" to (mapFragment.grandPrixModel?.name?.get("en").orEmpty()),
                    "actionType" to "mapPinClick",
                    "locationInPage" to poi.category.name,
                    "navigationElement" to (poi.name?.get("en").orEmpty())

                )
            )

            googleMap.animateCamera(
                CameraUpdateFactory.newCameraPosition(
                    CameraPosition.builder()
                        .target(LatLng(poi.latitude, poi.longitude))
                        .zoom(pinZoom)
                        .bearing(0f)
                        .build()
                ), 600, null
            )
            mapContainer?.selectPoi(poi)
        }

        return true
    }

    /**
     * The map keeps only this pin until filterPois or a redraw refills the clusters.
     */
    fun showPoi(poi: POI) {
        setupClusters(map, poi)
    }

    /**
     * Null until onMapReady has run.
     */
    fun getMap() = map

    fun getAdjustStep() = adjustStep

    fun setMapContainer(mapContainer: PoiFragment?) {
        this.mapContainer = mapContainer
    }

    fun setAdjustStep(adjustStep: Int) {
        this.adjustStep = adjustStep
    }

    fun setInfoSection(infoSection: EventHomeFragment2.PageType) {
        this.infoSection = infoSection
    }

}
