/*
 * Works out which check-in button state to show for an event and renders that state on the button.
 * bindButtonState loads waivers and then the agreement on the io scheduler. It keeps the result in
 * one captured variable and publishes it to a LiveData on the main scheduler. If the waiver load
 * fails, a separate agreement lookup chooses between coming soon and an active QR code.
 * applyButtonState takes whatever the LiveData holds and maps it to a button mode and a click
 * action.
 */
package app.dorrolin

import android.view.View
import androidx.lifecycle.MutableLiveData
import base.BaseFragment
import com.pelmeren.event.data.GrandPrixModel
import com.pelmeren.event.data.Prefs
import com.pelmeren.event.data.dorrolin.DorrolinRepo
import com.pelmeren.event.data.dorrolin.model.DorrolinButtonState
import com.pelmeren.event.data.dorrolin.model.DorrolinQrCoreModel
import com.pelmeren.event.data.dorrolin.model.WaiverModel
import com.pelmeren.event.ui.dorrolin.DorrolinCheckInButton
import com.pelmeren.event.ui.dorrolin.DorrolinOnboardingActivity
import io.reactivex.Scheduler
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import java.util.Date
import logging.Logger
import app.support.AppUtils
import app.extensions.setVisible

/**
 * Returns the disposable of the waiver chain only. The agreement lookup started on waiver failure
 * is subscribed on its own and is not covered by it.
 */
fun bindButtonState(
    dorrolinRepo: DorrolinRepo,
    ioScheduler: Scheduler,
    mainScheduler: Scheduler,
    eventId: String,
    buttonStateLiveData: MutableLiveData<DorrolinButtonState>
): Disposable {
    // All the lambdas below share this variable. Each stage overwrites it, and each doFinally
    // publishes whatever it holds when its chain ends.
    var buttonState: DorrolinButtonState? = null

    // Without waivers the agreement decides: coming soon on failure, an active QR code on success
    val onWaiversError: (Throwable) -> Unit = { _: Throwable ->
        val checkAgreement = dorrolinRepo.getAgreement(eventId)
            .subscribeOn(ioScheduler)
            .observeOn(mainScheduler)
            .doFinally { buttonStateLiveData.value = buttonState }

        checkAgreement.subscribeBy(
            {
                buttonState = DorrolinButtonState.ComingSoon(dorrolinRepo.isLoggedIn)
            },
            {
                buttonState = DorrolinButtonState.QR(false)
            }
        )
    }

    // Success on the agreement lookup means a signed agreement, giving an active QR code.
    val onAgreementSigned = { _: List<DorrolinQrCoreModel> ->
        buttonState = DorrolinButtonState.QR(false)
    }

    // Runs when waivers load, before the agreement result arrives, so Waiver or UnderAge stands
    // unless the agreement lookup later replaces it with an active QR code.
    val checkAgreement = { _: List<WaiverModel> ->
        if (!dorrolinRepo.isUnderAge) {
            buttonState = DorrolinButtonState.Waiver(dorrolinRepo.isLoggedIn)
        } else {
            buttonState = DorrolinButtonState.UnderAge(
                dorrolinRepo.waiverAgeLimit
            )
        }

        dorrolinRepo.getAgreement(eventId)
            .subscribeOn(ioScheduler)
            .observeOn(mainScheduler)
            .doOnSuccess(onAgreementSigned)
    }
    // Example trace: waivers load and the user is not under age, so the state becomes Waiver. If
    // the agreement then succeeds, it becomes QR(false). If the agreement fails, the error is
    // logged and doFinally still publishes Waiver. On waiver failure this doFinally runs too,
    // possibly before the inner lookup sets a state, and can then publish null, which
    // applyButtonState ignores.
    return dorrolinRepo.getWaivers(eventId)
        .subscribeOn(ioScheduler)
        .observeOn(mainScheduler)
        .doOnError(onWaiversError)
        .flatMap(checkAgreement)
        .doFinally { buttonStateLiveData.value = buttonState }
        .subscribeBy(onError = Logger::error)
}

fun BaseFragment.applyButtonState(
    state: DorrolinButtonState?,
    dorrolinCheckInButton: DorrolinCheckInButton
) {
    when (state) {
        is DorrolinButtonState.Waiver -> {
            // The onboarding screen gets 1 for logged-in users and 0 otherwise.
            dorrolinCheckInButton.setMode(DorrolinButtonMode.CHECK_IN) {
                if (state.isLoggedIn) {
                    startActivity(
                        DorrolinOnboardingActivity.newIntent(requireContext(), 1)
                    )
                } else {
                    startActivity(
                        DorrolinOnboardingActivity.newIntent(requireContext(), 0)
                    )
                }
            }
        }
        is DorrolinButtonState.QR -> {
            // bindButtonState only ever produces QR(false). An expired QR leaves the button in
            // QR_EXPIRED mode with a click that does nothing.
            if (!state.isExpired) {
                dorrolinCheckInButton.setMode(DorrolinButtonMode.QR) {
                    openQrCode()
                }
            } else {
                dorrolinCheckInButton.setMode(DorrolinButtonMode.QR_EXPIRED) {}
            }
        }
        // No state published yet: the button stays as it is.
        null -> {}
        DorrolinButtonState.Hidden -> {
            dorrolinCheckInButton.setVisible(false)
        }
        is DorrolinButtonState.UnderAge -> {
            dorrolinCheckInButton.setMode(DorrolinButtonMode.CHECK_IN) {
                // The age limit travels inside the state, so UnderAge(18) opens the popup with
                // ageLimit 18.
                DorrolinPopUpDialog.newInstance(
                    DorrolinPopUpDialog.Type.UNDER_AGE,
                    ageLimit = state.ageLimit
                )
                    .show(parentFragmentManager, "UNDER_AGE_POP_UP")
            }
        }
        is DorrolinButtonState.ComingSoon -> {
            // The selected Grand Prix is read fresh from Prefs on each call, not taken from the
            // state.
            val currentGrandPrix = GrandPrixModel.getGrandPrixModel(
                requireContext(),
                Prefs.getSelectedGP(requireContext())
            )
            // Once the race end time is earlier than now, the button is removed from the layout
            // instead of showing coming soon.
            if (currentGrandPrix.raceInfo.endsAt.before(Date())) {
                dorrolinCheckInButton.visibility = View.GONE
            } else {
                dorrolinCheckInButton.setMode(DorrolinButtonMode.COMING_SOON) {
                    // A click by a logged-in user does nothing. Logged-out users see the popup,
                    // whose action opens onboarding with 0. The popup title is looked up again at
                    // click time from the Grand Prix selected at that moment.
                    if (!state.isLoggedIn) {
                        DorrolinPopUpDialog.newInstance(
                            DorrolinPopUpDialog.Type.COMING_SOON,
                            AppUtils.getLocalizedText(
                                requireContext(),
                                GrandPrixModel.getGrandPrixModel(
                                    requireContext(),
                                    Prefs.getSelectedGP(requireContext())
                                ).title
                            ),
                            onActionClick = {
                                startActivity(
                                    DorrolinOnboardingActivity.newIntent(requireContext(), 0)
                                )
                            }
                        )
                            .show(parentFragmentManager, "COMING_SOON_POP_UP")
                    }
                }
            }
        }
    }
}
