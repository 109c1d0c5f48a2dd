/*
 * Gives a menu row's View typed access to its indicator, title, name and date parts; each read
 * searches that row anew and throws if the id is missing.
 */
package kotlinx.android.synthetic.main.layout_menu_item.view

import android.view.View
import android.widget.TextView
import com.pelmeren.event.R

// The views of layout layout_menu_item, looked up inside a row.
val View.selectedIndicator: View get() = requireViewById(R.id.selectedIndicator)
val View.menu_item_title: TextView get() = requireViewById(R.id.menu_item_title)
val View.menu_item_name: TextView get() = requireViewById(R.id.menu_item_name)
val View.itemDate: TextView get() = requireViewById(R.id.itemDate)
val View.itemMonth: TextView get() = requireViewById(R.id.itemMonth)
