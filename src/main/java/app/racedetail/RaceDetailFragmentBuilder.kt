package app.racedetail

import androidx.core.os.bundleOf
import event.home.EventHomeFragment2

/**
 * Builds the event information screen for a grand prix (its race fomId) and a page type.
 */
class RaceDetailFragmentBuilder(gp: String, state: EventHomeFragment2.PageType) {

    private val arguments = bundleOf("gp" to gp, "state" to state)

    /** The toolbar title; when unset the screen keeps the activity's title. */
    var title: Int? = null

    fun build() = RaceDetailFragment().also { fragment ->
        title?.let { arguments.putInt("title", it) }
        fragment.arguments = arguments
    }

    companion object {
        @JvmStatic
        fun injectArguments(fragment: RaceDetailFragment) {
            val args = fragment.arguments
                ?: throw IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ")
            fragment.gp = args.getString("gp").orEmpty()
            // Throws when state is missing, since null cannot be cast to the non-null PageType.
            fragment.state = args.getSerializable("state") as EventHomeFragment2.PageType
            if (args.containsKey("title")) fragment.title = args.getInt("title")
        }
    }
}
