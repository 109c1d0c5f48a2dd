// Stand-in for Sourcepoint's consent library (com.sourcepoint.cmplibrary), which is not served here.
package com.sourcepoint.cmplibrary.model.exposed

/** The consent of this device; gdpr is null when no GDPR consent is stored. */
class SPConsents(val gdpr: SPGDPRConsent? = null)

class SPGDPRConsent(val consent: GDPRConsent)

class GDPRConsent(val acceptedCategories: List<String>)
