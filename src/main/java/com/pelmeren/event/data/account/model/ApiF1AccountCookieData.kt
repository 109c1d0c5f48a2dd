/*
 * Holds the subscription token nested under data in a cookie response.
 */
package com.pelmeren.event.data.account.model

class ApiF1AccountCookieData(val subscriptionToken: String)
