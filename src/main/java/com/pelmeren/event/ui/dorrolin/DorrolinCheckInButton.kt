package com.pelmeren.event.ui.dorrolin

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import app.dorrolin.DorrolinButtonMode
import com.pelmeren.event.R

/**
 * The Dorrolin check-in button of the home, article and Dorrolin article screens: each mode shows
 * its own label and colour, and setMode makes the button visible with the given click.
 */
class DorrolinCheckInButton(context: Context, attrs: AttributeSet?) : AppCompatButton(context, attrs) {

    fun setMode(mode: DorrolinButtonMode, onClick: () -> Unit) {
        // The when must cover every mode, so a new DorrolinButtonMode needs a label and colour
        // here before it compiles.
        val (label, colour) = when (mode) {
            DorrolinButtonMode.CHECK_IN -> R.string.dorrolin_check_in to R.color.digital_red
            DorrolinButtonMode.QR -> R.string.dorrolin_show_qr to R.color.carbon_black
            DorrolinButtonMode.QR_EXPIRED -> R.string.dorrolin_qr_expired to R.color.textColorSecondary
            DorrolinButtonMode.COMING_SOON -> R.string.dorrolin_coming_soon to R.color.paddock_gold
        }
        setText(label)
        // The text is white in every mode; only the background changes.
        setTextColor(ContextCompat.getColor(context, R.color.white))
        setBackgroundColor(ContextCompat.getColor(context, colour))
        // Replaces any earlier listener, so the latest setMode decides the click.
        setOnClickListener { onClick() }
        // setMode never hides the button.
        visibility = View.VISIBLE
    }
}
