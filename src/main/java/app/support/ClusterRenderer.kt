/*
 * Draws custom map markers for clustered points of interest on a Google map. Groups get an icon
 * generated from an inflated layout showing the cluster size on a cluster background. Single
 * points get a 140 by 148 pixel bitmap with a tear-shaped background and their category drawable
 * drawn on top. Both hooks first let the default renderer fill the marker options, then replace
 * the icon; with a null context the default icon is kept.
 */
package app.support

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.resources.ViewIds
import com.pelmeren.event.R
import com.pelmeren.event.data.POI
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.MarkerOptions
import com.google.maps.android.clustering.Cluster
import com.google.maps.android.clustering.ClusterManager
import com.google.maps.android.clustering.view.DefaultClusterRenderer
import com.google.maps.android.ui.IconGenerator

/**
 * An instance of map cluster renderer for rendering map cluster
 */
class ClusterRenderer(
        private val context: Context?,
        map: GoogleMap?,
        clusterManager: ClusterManager<POI>
) : DefaultClusterRenderer<POI>(context, map, clusterManager) {

    override fun onBeforeClusterRendered(cluster: Cluster<POI>, markerOptions: MarkerOptions) {
        super.onBeforeClusterRendered(cluster, markerOptions)

        if (context != null && cluster != null) {
            val count = cluster.size.toString()
            // Inflated without a parent, since IconGenerator renders it into a bitmap itself.
            val markerView: View = LayoutInflater.from(context).inflate(R.layout.map_cluster, null, false)
            markerView.findViewById<TextView?>(ViewIds.clusterCount)?.text = count

            val iconGenerator = IconGenerator(context)
            iconGenerator.setBackground(ContextCompat.getDrawable(context, R.drawable.map_cluster))
            iconGenerator.setContentView(markerView)

            val bitmap = iconGenerator.makeIcon()
            markerOptions?.icon(BitmapDescriptorFactory.fromBitmap(bitmap))
        }
    }

    override fun onBeforeClusterItemRendered(item: POI, markerOptions: MarkerOptions) {
        super.onBeforeClusterItemRendered(item, markerOptions)

        if (context != null && item != null) {
            val bitmap = Bitmap.createBitmap(140, 148, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)

            val pin = ContextCompat.getDrawable(context, item.category.drawable)
            val background = ContextCompat.getDrawable(context, R.drawable.map_icon_tear)
            // Centres the 30-pixel pin horizontally in the 140-pixel bitmap: 55 + 15 = 70, half of
            // 140.
            pin?.bounds = Rect(55, 43, 85, 73)
            background?.bounds = Rect(0, 0, 140, 148)

            background?.draw(canvas)
            pin?.draw(canvas)

            // Anchors at the bottom centre so the tear's point sits on the location.
            markerOptions?.anchor(0.5F, 1F)
            markerOptions?.icon(BitmapDescriptorFactory.fromBitmap(bitmap))
        }
    }
}
