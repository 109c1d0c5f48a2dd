/*
 * Subscription token that stays null when the JSON omits it.
 */
package com.pelmeren.event.data.account.model

class ApiF1AccountDataResponse (
    var subscriptionToken: String? = null
)
