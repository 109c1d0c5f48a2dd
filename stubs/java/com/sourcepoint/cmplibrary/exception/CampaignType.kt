// Stand-in for Sourcepoint's consent library (com.sourcepoint.cmplibrary), which is not served here.
package com.sourcepoint.cmplibrary.exception

/** The consent laws a campaign asks about. */
enum class CampaignType { GDPR, CCPA }
