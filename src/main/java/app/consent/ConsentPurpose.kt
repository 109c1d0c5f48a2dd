package app.consent

/**
 * The consent categories that switch tracking on; the consent library answers with the ids the
 * user accepted and Prefs stores them.
 */
object ConsentPurpose {

    fun analytics(): String = "analytics"

    fun firebaseVendorId(): String = "firebase-analytics"

    fun newRelicVendorId(): String = "new-relic"
}
