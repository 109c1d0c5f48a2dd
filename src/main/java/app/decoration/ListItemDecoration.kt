package app.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Spaces the items of a vertical list: spacing between and beside items, and the first and last
 * item's own spacing at the list's ends.
 */
class ListItemDecoration(
    private val spacing: ItemSpacing,
    private val firstItemSpacing: Int,
    private val lastItemSpacing: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        outRect.left = spacing.horizontal
        outRect.right = spacing.horizontal
        // The vertical gap is split between neighbours: with vertical 9, top gets 4 and bottom
        // gets 5, adding up to 9.
        outRect.top = if (position == 0) firstItemSpacing else spacing.vertical / 2
        outRect.bottom = if (position == state.itemCount - 1) lastItemSpacing else spacing.vertical - spacing.vertical / 2
    }
}
