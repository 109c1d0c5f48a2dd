package app.dorrolin

/**
 * What the check-in button offers: the waiver flow, the QR pass, an expired pass or a coming-soon note.
 */
enum class DorrolinButtonMode {
    /**
     * CHECK_IN serves both the waiver and the under-age states.
     */
    CHECK_IN, QR, QR_EXPIRED, COMING_SOON
}
