/*
 * Custom view that shows one driver: a name with part of it in a display font, the number, the
 * team name, a team-colour stripe and a headshot. The layout is inflated during construction, then
 * setDriver fills the children, finding them through findViewCached so repeated calls reuse
 * earlier lookups.
 */
package com.pelmeren.event.ui.dotd

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import com.pelmeren.event.R
import com.pelmeren.event.data.Driver
import com.squareup.picasso.Picasso
import app.resources.ViewIds
import app.support.TypefaceSpan

class DotdDriverView(context: Context?, attrs: AttributeSet?) : RelativeLayout(context, attrs) {

    init {
        inflateView()
    }

    /**
     * Declared after the init block, so it is still unset while init runs; code reached from init
     * must not call findViewCached.
     */
    private val viewCache = mutableMapOf<Int, View?>()

    fun inflateView() {
        RelativeLayout.inflate(context, R.layout.layout_dotd_driver_view, this)
    }

    fun setDriver(driver: Driver) {
        val displayFont = TypefaceSpan(ResourcesCompat.getFont(context, R.font.formula1_display_bold) ?: Typeface.DEFAULT)

        (findViewCached(ViewIds.driverName) as TextView?)?.text = if (driver.nameReversed) {
            // Reversed names uppercase the first name and put the display font on it, e.g. "Ab"
            // and "Cd" give "AB Cd" with the span over 0 to 2.
            SpannableString(
                "${driver.firstName?.toUpperCase()} ${driver.lastName}"
            ).apply { setSpan(displayFont, 0, driver.firstName?.length ?: 0, Spannable.SPAN_EXCLUSIVE_INCLUSIVE) }
        } else {
            SpannableString(
                "${driver.firstName} ${driver.lastName?.toUpperCase()}"
            ).apply {
                // Here the span starts after the first name and so covers the space and the
                // uppercased last name: "Ab CD" is spanned from 2 to 5.
                setSpan(displayFont, driver.firstName?.length ?: 0, this.length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
            }
        }

        (findViewCached(ViewIds.driverNumber) as TextView?)?.text = "#${driver.number}"
        (findViewCached(ViewIds.teamName) as TextView?)?.text = driver.teamName

        val rawColour = driver.teamColour
        // INVISIBLE keeps the stripe's space in the layout.
        if (rawColour.isNullOrEmpty()) {
            findViewCached(ViewIds.teamColour)?.visibility = View.INVISIBLE
        } else {
            // parseColor throws on text it cannot read, and the catch then hides the stripe.
            try {
                val colour = rawColour.let { Color.parseColor(it) }
                findViewCached(ViewIds.teamColour)?.background?.setColorFilter(colour, PorterDuff.Mode.MULTIPLY)
                findViewCached(ViewIds.teamColour)?.visibility = View.VISIBLE
            } catch (exception: Throwable) {
                findViewCached(ViewIds.teamColour)?.visibility = View.INVISIBLE
            }
        }

        // The cast is non-nullable, so the layout must contain the headshot view.
        Picasso.get().load(driver.headshotURL).into(findViewCached(ViewIds.driverHeadshot) as ImageView)
    }

    // Looks up a child view by id and keeps it for later lookups.
    fun findViewCached(id: Int): View? {
        // Only found views are stored, so an id that misses is searched again on the next call.
        var view = viewCache[id]
        if (view == null) {
            view = findViewById(id)
            if (view != null) {
                viewCache[id] = view
            }
        }
        return view
    }
}
