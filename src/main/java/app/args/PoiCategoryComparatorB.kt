package app.args

import com.pelmeren.event.data.POI

/**
 * Orders POIs by ascending category index, ties left as equal.
 */
class PoiCategoryComparatorB : Comparator<POI> {

    override fun compare(p0: POI, p1: POI) =
        p0.category.index.compareTo(p1.category.index)

}
