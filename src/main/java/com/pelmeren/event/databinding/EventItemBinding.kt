/*
 * Inflates one event row and looks up its views once at construction; requireViewById throws right
 * then if the layout lacks any of these ids, rather than when a view is first used.
 */
package com.pelmeren.event.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import com.pelmeren.event.R

/**
 * The view binding of layout event_item, written by hand: no view-binding generator runs in this
 * build.
 */
class EventItemBinding private constructor(val root: View) {
    val image: ImageView = root.requireViewById(R.id.image)
    val colorBar: View = root.requireViewById(R.id.color_bar)
    val time: TextView = root.requireViewById(R.id.time)
    val title: TextView = root.requireViewById(R.id.title)
    val favourite: ImageView = root.requireViewById(R.id.favourite)
    val body: TextView = root.requireViewById(R.id.body)
    /**
     * A ConstraintLayout Group, so setting its visibility shows or hides all the views it
     * references together.
     */
    val expandGroup: Group = root.requireViewById(R.id.expand_group)
    val expandButton: ImageView = root.requireViewById(R.id.expand_button)

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): EventItemBinding {
            // Passing parent lets the inflater take its layout params, and false leaves adding the
            // row to the caller.
            val root = inflater.inflate(R.layout.event_item, parent, false)
            return EventItemBinding(root)
        }
    }
}
