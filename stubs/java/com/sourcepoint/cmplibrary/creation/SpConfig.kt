// Stand-in for Sourcepoint's consent library (com.sourcepoint.cmplibrary), which is not served here.
package com.sourcepoint.cmplibrary.creation

import com.sourcepoint.cmplibrary.exception.CampaignType

/** The campaigns that the consent library asks about (account and property are set but not used here). */
class SpConfig(val campaigns: List<CampaignType>)

class SpConfigBuilder {
    var accountId: Int = 0
    var propertyName: String = ""
    private val campaigns = mutableListOf<CampaignType>()

    fun addCampaign(campaignType: CampaignType) {
        campaigns.add(campaignType)
    }

    fun build() = SpConfig(campaigns.toList())
}

fun config(dsl: SpConfigBuilder.() -> Unit): SpConfig = SpConfigBuilder().apply(dsl).build()
