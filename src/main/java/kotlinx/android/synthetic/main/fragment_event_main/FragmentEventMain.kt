package kotlinx.android.synthetic.main.fragment_event_main

import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout
import com.pelmeren.event.R
import com.pelmeren.event.ui.common.NonSwipeableViewPager

// The views of layout fragment_event_main; null while the fragment has no view.
val Fragment.viewPager: NonSwipeableViewPager? get() = view?.findViewById(R.id.viewPager)
/**
 * Also null when the view exists but lacks the id.
 */
val Fragment.tabLayout: TabLayout? get() = view?.findViewById(R.id.tabLayout)
