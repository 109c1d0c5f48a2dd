package app.args

import com.pelmeren.event.data.POI

/**
 * Orders POIs by the index of their category, ascending; equal indices compare as equal.
 */
class PoiCategoryComparatorA : Comparator<POI> {

    override fun compare(p0: POI, p1: POI) =
        p0.category.index.compareTo(p1.category.index)

}
