/*
 * Top-level cookie reply whose data object carries the subscription token.
 */
package com.pelmeren.event.data.account.model

class ApiF1CookieResponse(val data: ApiF1AccountCookieData)
