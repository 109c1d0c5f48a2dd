/*
 * Gives any Activity typed accessors for activity_main's views. Each getter calls requireViewById
 * anew, so it searches the hierarchy on every read and throws IllegalArgumentException when the id
 * is not in the current content view; keep the result in a local when reading it often.
 */
package kotlinx.android.synthetic.main.activity_main

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.RecyclerView
import com.pelmeren.event.R

// The views of layout activity_main.
val Activity.mainDrawer: DrawerLayout get() = requireViewById(R.id.mainDrawer)
val Activity.navigationView: View get() = requireViewById(R.id.navigationView)
val Activity.mainFragmentContainer: View get() = requireViewById(R.id.mainFragmentContainer)
val Activity.menuItems: RecyclerView get() = requireViewById(R.id.menuItems)
val Activity.menuSettingsLayout: View get() = requireViewById(R.id.menuSettingsLayout)
val Activity.mainToolbar: Toolbar get() = requireViewById(R.id.mainToolbar)
val Activity.mainToolbarTitle: TextView get() = requireViewById(R.id.mainToolbarTitle)
val Activity.mainToolbarControlsLayout: View get() = requireViewById(R.id.mainToolbarControlsLayout)
val Activity.mainBannerContainer: View get() = requireViewById(R.id.mainBannerContainer)
val Activity.mainOverlayLayout: View get() = requireViewById(R.id.mainOverlayLayout)
