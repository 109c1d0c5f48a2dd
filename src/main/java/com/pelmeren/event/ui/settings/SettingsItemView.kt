/*
 * Compound settings row that inflates layout_item_settings into itself, reads the label, icon,
 * arrow and switch flags from XML attributes in init, and applies them once to the child views in
 * bindViews. The values are fixed at construction, and nothing in this class updates the children
 * afterwards.
 */
package com.pelmeren.event.ui.settings

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.resources.ViewIds
import com.pelmeren.event.R
import com.google.android.material.switchmaterial.SwitchMaterial

class SettingsItemView(
    context: Context,
    attr: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attr, defStyleAttr) {

    constructor(context: Context, attr: AttributeSet?) : this(context, attr, 0)

    private val label: String?

    private val iconRes: Int

    private val arrowVisible: Boolean

    private val switchVisible: Boolean

    init {
        // Inflating with this as root attaches the children to this layout, so it must run before
        // bindViews looks them up with findViewById.
        View.inflate(context, R.layout.layout_item_settings, this)

        // Attributes are read by their indexes in R.styleable.SettingsItemView.
        val theme = context.obtainStyledAttributes(attr, R.styleable.SettingsItemView)
        label = theme.getString(R.styleable.SettingsItemView_settingsItemLabel)
        // If an attribute is missing, the icon falls back to dorrolin_arrow_red, the arrow is
        // shown and the switch is hidden.
        iconRes = theme.getResourceId(R.styleable.SettingsItemView_settingsItemIcon, R.drawable.dorrolin_arrow_red)
        arrowVisible = theme.getBoolean(R.styleable.SettingsItemView_settingsItemArrowVisible, true)
        switchVisible = theme.getBoolean(R.styleable.SettingsItemView_settingsItemSwitchVisible, false)
        // Recycling releases the TypedArray, so it must come after the last read.
        theme.recycle()

        // Runs only after all four fields are assigned, because it reads them.
        bindViews()
    }

    private fun bindViews() {
        // Label
        findViewById<TextView>(ViewIds.label).text = label

        // Icon & arrow
        findViewById<ImageView>(ViewIds.icon).apply {
            setImageResource(iconRes)
            // The icon and the arrow flag share this one ImageView, so setting arrowVisible to
            // false hides the icon as well.
            visibility = if (arrowVisible) View.VISIBLE else View.GONE
        }

        // Switch
        findViewById<SwitchMaterial>(ViewIds.switchView).apply {
            visibility = if (switchVisible) View.VISIBLE else View.GONE
        }
    }
}
