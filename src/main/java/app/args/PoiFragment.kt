/*
 * Runs the event map screen. onCreate loads the selected grand prix and its POIs for the page.
 * onViewCreated builds the category filter row from those POIs and attaches a child MapFragment,
 * handing it this fragment through setMapContainer. selectedCategory is shared by the adapter,
 * resetFilters and the map's filtering, and selectedPoi by selectPoi, clearSelection and the
 * label's click. onDestroyView keeps the map's camera position in initialPosition.
 */
package app.args

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.extensions.setVisible
import app.support.AppUtils
import base.BaseFragment
import com.google.android.gms.maps.model.CameraPosition
import com.pelmeren.event.R
import com.pelmeren.event.data.GrandPrixModel
import com.pelmeren.event.data.POI
import com.pelmeren.event.data.POICategory
import com.pelmeren.event.data.Prefs
import com.pelmeren.event.ui.main.MainActivity
import event.home.EventHomeFragment2

/**
 * The event map: holds the selected grand prix's points of interest for the page, the category
 * filters over them and the selected pin, and hosts the MapFragment that draws them.
 */
class PoiFragment : BaseFragment() {

    private var state = EventHomeFragment2.PageType.HOME
    /**
     * When set, poiState takes precedence over state both for choosing the POIs and for the map's
     * info section.
     */
    private var poiState: EventHomeFragment2.PageType? = null
    private var title: Int? = null

    var grandPrix: GrandPrixModel? = null
    var pois: List<POI> = emptyList()
    var selectedCategory: POICategory? = null
    var selectedPoi: POI? = null
    var isFilterActive = true
    var initialPosition: CameraPosition? = null
    var adapter: CategoryAdapter? = null

    /**
     * Looked up on each access, so it is null before the child map is committed and after the view
     * is gone; every caller uses ?. for that reason.
     */
    private val mapFragment get() = childFragmentManager.findFragmentById(R.id.mapContainer) as? MapFragment

    fun setState(state: EventHomeFragment2.PageType) {
        this.state = state
    }

    fun setPoiState(poiState: EventHomeFragment2.PageType?) {
        this.poiState = poiState
    }

    fun setTitle(title: Int) {
        this.title = title
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Bound first, so the POI lookup below sees whatever state and poiState it sets.
        PoiFragmentArgs.bind(this)
        // The POIs come from the map data prefetched for this grand prix and page.
        grandPrix = GrandPrixModel.getGrandPrixModel(requireContext(), Prefs.getSelectedGP(requireContext()))
        // No grand prix model for the selected id leaves pois empty, which in turn gives an empty
        // filter row.
        pois = grandPrix?.let { POI.getPOIs(requireContext(), it, poiState ?: state) } ?: emptyList()
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_args, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Categories follow the order that PoiCategoryComparatorA gives the POIs, each appearing
        // once; distinct keeps first occurrences, so POIs in categories A, B, A give [A, B].
        val categories = pois.sortedWith(PoiCategoryComparatorA()).map { it.category }.distinct()
        adapter = CategoryAdapter(categories)
        view.findViewById<RecyclerView>(R.id.mapFilters).apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = this@PoiFragment.adapter
        }
        view.findViewById<View>(R.id.selectedPoi).setOnClickListener { selectedPoi?.let(::openPoi) }
        // After a configuration change the child fragment manager restores the MapFragment itself,
        // so only the container reference is handed over again instead of adding a second map.
        if (mapFragment == null) {
            // The map must know its container and page before its onCreate reads them.
            val map = MapFragment()
            map.setMapContainer(this)
            map.setInfoSection(poiState ?: state)
            // commitNow attaches the map synchronously, so mapFragment finds it as soon as this
            // call returns.
            childFragmentManager.beginTransaction().replace(R.id.mapContainer, map).commitNow()
        } else {
            mapFragment?.setMapContainer(this)
        }
    }

    override fun onResume() {
        super.onResume()
        title?.let { (activity as? MainActivity)?.setToolbarTitleRes(it, false) }
    }

    override fun onDestroyView() {
        // Coming back to the map keeps the last camera position.
        mapFragment?.getMap()?.let { initialPosition = it.cameraPosition }
        super.onDestroyView()
    }

    fun setPanelVisible(visible: Boolean) {
        view?.findViewById<View>(R.id.mapFilters)?.setVisible(visible)
        // The same flag goes to the map's setFilterPadding, so the map and the filter row stay in
        // step.
        mapFragment?.setFilterPadding(visible)
    }

    /**
     * Shows every category again.
     */
    fun resetFilters() {
        selectedCategory = null
        mapFragment?.filterPois(null)
        // Rebinds every button, so none stays drawn as selected.
        adapter?.notifyDataSetChanged()
    }

    fun clearSelection() {
        selectedPoi = null
        // The label's click then finds selectedPoi null and does nothing.
        view?.findViewById<View>(R.id.selectedPoi)?.visibility = View.GONE
    }

    /**
     * Shows the selected pin's name; tapping it opens the POI's page.
     */
    fun selectPoi(poi: POI) {
        selectedPoi = poi
        view?.findViewById<TextView>(R.id.selectedPoi)?.apply {
            text = poi.title
            visibility = View.VISIBLE
        }
    }

    private fun openPoi(poi: POI) {
        // Passes the grand prix's English name, or an empty string when the model or that name is
        // missing.
        navigator.navigateToPoi(poi, "map", grandPrix?.name?.get("en").orEmpty())
    }

    /**
     * One button per category; tapping a category shows only its POIs, tapping it again shows all.
     */
    inner class CategoryAdapter(private val categories: List<POICategory>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        override fun getItemCount() = categories.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(AppUtils.inflateView(parent, R.layout.layout_map_filter_item)) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val category = categories[position]
            // Comparing against the fragment's selectedCategory decides both the coloured or grey
            // icon and the selected state.
            val selected = category == selectedCategory
            (holder.itemView as TextView).apply {
                setText(category.label)
                setCompoundDrawablesWithIntrinsicBounds(if (selected) category.drawable else category.drawableGrey, 0, 0, 0)
                isSelected = selected
                setOnClickListener {
                    // Tapping the selected category clears the filter, and tapping another
                    // switches to it. For example, with A selected, tapping A gives null and
                    // tapping B gives B.
                    selectedCategory = if (category == selectedCategory) null else category
                    mapFragment?.filterPois(selectedCategory)
                    // Full rebind, because the previously selected button must also lose its
                    // colour.
                    notifyDataSetChanged()
                }
            }
        }
    }
}
