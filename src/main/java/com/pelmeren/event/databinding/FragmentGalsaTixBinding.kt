package com.pelmeren.event.databinding

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.pelmeren.event.R

/**
 * The views of layout fragment_plan_your_day, looked up once.
 */
class FragmentGalsaTixBinding private constructor(
    val root: View,
    val dateFilters: TabLayout,
    val typeFilters: TabLayout,
    val eventList: RecyclerView
) {
    companion object {
        @JvmStatic
        fun bind(view: View) = FragmentGalsaTixBinding(
            view,
            view.requireViewById(R.id.dateFilters),
            view.requireViewById(R.id.typeFilters),
            view.requireViewById(R.id.eventList)
        )
    }
}
