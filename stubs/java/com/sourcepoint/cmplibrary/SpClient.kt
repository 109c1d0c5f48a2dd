// Stand-in for Sourcepoint's consent library (com.sourcepoint.cmplibrary), which is not served here.
package com.sourcepoint.cmplibrary

import android.view.View
import com.sourcepoint.cmplibrary.core.nativemessage.MessageStructure
import com.sourcepoint.cmplibrary.model.ConsentAction
import com.sourcepoint.cmplibrary.model.exposed.SPConsents

/** What the app hears back from the consent library. */
interface SpClient {
    fun onSpFinished(sPConsents: SPConsents)
    fun onNativeMessageReady(message: MessageStructure, messageController: NativeMessageController)
    fun onConsentReady(consent: SPConsents)
    fun onAction(view: View, consentAction: ConsentAction): ConsentAction
    fun onNoIntentActivitiesFound(url: String)
    fun onUIFinished(view: View)
    fun onUIReady(view: View)
    fun onError(error: Throwable)
}

/** Drives a message that the app draws itself; this stand-in shows no such message. */
interface NativeMessageController
