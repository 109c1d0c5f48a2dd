/*
 * Filters on a POI category; a non-empty tag narrows it to a sub-filter.
 */
package com.pelmeren.event.data

class MapFilter(
    val category: POICategory,
    val tag: String? = null
) {
    val isSubFilter: Boolean get() = !tag.isNullOrEmpty()
}
