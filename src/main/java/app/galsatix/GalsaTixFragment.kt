package app.galsatix

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.pelmeren.event.R
import com.pelmeren.event.data.NotificationPayload
import com.pelmeren.event.data.Prefs
import com.pelmeren.event.databinding.FragmentGalsaTixBinding
import com.pelmeren.event.data.Injection
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GalsaTixFragment : Fragment(R.layout.fragment_plan_your_day) {

    val viewModel: GalsaTixViewModel by viewModels {
        Injection.provideGalsaTixViewModelProvider()
    }

    /**
     * May be called off the main thread.
     */
    private suspend fun renderItems(viewState: ViewState, eventListAdapter: EventListAdapter) {
        // A null schedule renders as an empty list rather than skipping the update.
        val items = EventItemMapper.toItems(
            viewState.visibleSchedule ?: emptyList(),
            NotificationActionHandler(this),
        )
        // The adapter is only updated on the main thread.
        withContext(Dispatchers.Main) {
            eventListAdapter.submitItems(items)
        }
    }

    private class NotificationActionHandler(private val fragment: GalsaTixFragment) :
        (NotificationPayload, Boolean) -> Unit {
        override fun invoke(payload: NotificationPayload, favourite: Boolean) {
            // Disabled payloads ignore both favouriting and unfavouriting, so no notification is
            // scheduled or cancelled.
            if (payload.isDisabled) return

            if (favourite) {
                if (fragment.isLoggedIn()) {
                    val context = fragment.requireContext()
                    // The flag is read before scheduling, so the dialog decision reflects the
                    // state prior to this favourite being recorded.
                    val showFirstTimeFavouriteDialog =
                        Prefs.isFirstTimeFavouriteSchedule(context)
                    fragment.viewModel.scheduleNotification(payload)
                    if (showFirstTimeFavouriteDialog) {
                        fragment.firstTimeFavouriteDialog().show()
                    }
                } else {
                    // When logged out, favouriting only prompts for login; nothing is scheduled.
                    fragment.loginDialog().show()
                }
            } else {
                // Unfavouriting cancels by id alone and does not require the user to be logged in.
                fragment.viewModel.cancelNotification(payload.id)
            }
        }
    }

    private object GalsaTixBindingFactory : (View) -> FragmentGalsaTixBinding {

        override fun invoke(view: View): FragmentGalsaTixBinding {
            return FragmentGalsaTixBinding.bind(view)
        }
    }
}
