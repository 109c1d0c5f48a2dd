/*
 * Lists the point-of-interest categories, each tied to a label string, a map icon and its grey
 * variant, and thumbnail and full placeholder images. POI resolves its type string to a constant
 * by exact name, so constant names must match incoming type values, with unknown as the fallback
 * when none does.
 */
package com.pelmeren.event.data

import com.pelmeren.event.R

/**
 * index is separate from declaration order: grandstand is declared fifth but has index 7, and
 * toilets sixth with index 4. The real categories use each value from 0 to 10 once, and unknown
 * has 100.
 */
enum class POICategory(
    val label: Int,
    val drawable: Int,
    val drawableGrey: Int,
    val placeholderImageThumb: Int,
    val placeholderImage: Int,
    val index: Int
) {
    /**
     * Info_Facilities reuses the track-feature placeholder images instead of having its own.
     */
    Info_Facilities(
        R.string.category_facilities,
        R.drawable.ic_map_facilities,
        R.drawable.ic_map_facilities_grey,
        R.drawable.placeholder_track_feature_thumb,
        R.drawable.placeholder_track_feature,
        0
    ),
    track_feature(
        R.string.category_track_feature,
        R.drawable.ic_map_track_feature,
        R.drawable.ic_map_track_feature_grey,
        R.drawable.placeholder_track_feature_thumb,
        R.drawable.placeholder_track_feature,
        1
    ),
    food_and_drink(
        R.string.category_food_and_drink,
        R.drawable.ic_map_food,
        R.drawable.ic_map_food_grey,
        R.drawable.placeholder_food_thumb,
        R.drawable.placeholder_food,
        2
    ),
    merchandise(
        R.string.category_merchandise,
        R.drawable.ic_map_merch,
        R.drawable.ic_map_merch_grey,
        R.drawable.placeholder_merch_thumb,
        R.drawable.placeholder_merch,
        3
    ),
    grandstand(
        R.string.category_grandstand,
        R.drawable.ic_map_grandstands,
        R.drawable.ic_map_grandstands_grey,
        R.drawable.placeholder_grandstand_thumb,
        R.drawable.placeholder_grandstand,
        7
    ),
    toilets(
        R.string.category_toilets,
        R.drawable.ic_map_toilets,
        R.drawable.ic_map_toilets_grey,
        R.drawable.placeholder_toilets_thumb,
        R.drawable.placeholder_toilets,
        4
    ),
    camping(
        R.string.category_camping,
        R.drawable.ic_map_camping,
        R.drawable.ic_map_camping_grey,
        R.drawable.placeholder_camping_thumb,
        R.drawable.placeholder_camping,
        10
    ),
    dorrolin(
        R.string.category_dorrolin,
        R.drawable.ic_map_dorrolin,
        R.drawable.ic_map_dorrolin_grey,
        R.drawable.placeholder_dorrolin_thumb,
        R.drawable.placeholder_dorrolin,
        6
    ),
    paddock_club(
        R.string.category_paddock_club,
        R.drawable.ic_map_paddock,
        R.drawable.ic_map_paddock_grey,
        R.drawable.placeholder_paddock_thumb,
        R.drawable.placeholder_paddock,
        9
    ),
    hospitality(
        R.string.category_hospitality,
        R.drawable.ic_map_hospitality,
        R.drawable.ic_map_hospitality_grey,
        R.drawable.placeholder_hospitality_thumb,
        R.drawable.placeholder_hospitality,
        8
    ),
    transport(
        R.string.category_transport,
        R.drawable.ic_map_transport,
        R.drawable.ic_map_transport_grey,
        R.drawable.placeholder_transport_thumb,
        R.drawable.placeholder_transport,
        5
    ),
    /**
     * Fallback for unmatched type strings; all four image slots use the generic location icon.
     * POI.getPOIs drops points in this category, so they are not shown from that list.
     */
    unknown(
        R.string.category_unknown,
        R.drawable.ic_map_location,
        R.drawable.ic_map_location,
        R.drawable.ic_map_location,
        R.drawable.ic_map_location,
        100
    )
}
