package app.consent

/**
 * The consent categories that switch tracking on; the consent library answers with the category
 * ids the user accepted and Prefs stores them.
 */
object ConsentPurpose {

    /**
     * Both analytics() and firebaseVendorId() return this id, so one accepted category covers
     * both.
     */
    private const val ANALYTICS = "analytics"

    /** Snowplow's screen tracking. */
    fun analytics(): String = ANALYTICS

    /** Firebase Analytics counts under the analytics category too. */
    fun firebaseVendorId(): String = ANALYTICS

    /** New Relic measures the app's performance. */
    fun newRelicVendorId(): String = "performance"
}
