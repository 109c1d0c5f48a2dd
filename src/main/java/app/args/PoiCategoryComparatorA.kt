/*
 * Orders POIs ascending by their category's index value.
 */
package app.args

import com.pelmeren.event.data.POI

class PoiCategoryComparatorA : Comparator<POI> {

    override fun compare(first: POI, second: POI) =
        first.category.index.compareTo(second.category.index)

}
