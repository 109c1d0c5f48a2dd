// Stand-in for Sourcepoint's consent library (com.sourcepoint.cmplibrary), which is not served here.
package com.sourcepoint.cmplibrary.creation

import android.app.Activity
import com.sourcepoint.cmplibrary.SpClient
import com.sourcepoint.cmplibrary.SpConsentLib
import consent.Errors

/** Collects what the consent library needs (app.dsl.createLazy runs it); build() fails naming the first one missing. */
class SpCmpBuilder {
    var activity: Activity? = null
    var spConfig: SpConfig? = null
    var spClient: SpClient? = null

    fun build() = SpConsentLib(
        activity ?: Errors.failNullParam("activity"),
        spConfig ?: Errors.failNullParam("spConfig"),
        spClient ?: Errors.failNullParam("spClient")
    )
}
