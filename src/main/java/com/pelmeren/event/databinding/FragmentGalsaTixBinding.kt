/*
 * Binds to a view the caller already inflated, resolving the two filter tab rows and the event
 * list once; a missing id throws at bind time.
 */
package com.pelmeren.event.databinding

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.pelmeren.event.R

/**
 * The views of layout fragment_plan_your_day, looked up once.
 */
class FragmentGalsaTixBinding private constructor(root: View) {
    val dateFilters: TabLayout = root.requireViewById(R.id.dateFilters)
    val typeFilters: TabLayout = root.requireViewById(R.id.typeFilters)
    val eventList: RecyclerView = root.requireViewById(R.id.eventList)

    companion object {
        fun bind(view: View) = FragmentGalsaTixBinding(view)
    }
}
