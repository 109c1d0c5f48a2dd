/*
 * Closed set of button states: QR with an expiry flag, waiver or coming soon with a login flag,
 * under age with a limit, or hidden.
 */
package com.pelmeren.event.data.dorrolin.model

sealed class DorrolinButtonState {
    class QR(val isExpired: Boolean) : DorrolinButtonState()
    class Waiver(val isLoggedIn: Boolean) : DorrolinButtonState()
    class ComingSoon(val isLoggedIn: Boolean) : DorrolinButtonState()
    class UnderAge(val ageLimit: Int) : DorrolinButtonState()
    object Hidden : DorrolinButtonState()
}
