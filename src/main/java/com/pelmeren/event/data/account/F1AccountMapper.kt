/*
 * Turns account API responses into F1AccountModel and F1AccountPersonItem values, replacing
 * missing text fields with empty strings. mapF1AccountDetails builds the whole model and gets the
 * name and email from mapF1AccountPersonalDetails. mapF1AccountToken only changes the token on an
 * existing model.
 */
package com.pelmeren.event.data.account

import com.pelmeren.event.data.account.model.ApiF1AccountPersonResponse
import com.pelmeren.event.data.account.model.ApiF1AccountResponse
import com.pelmeren.event.data.account.model.ApiF1SubscriberData
import com.pelmeren.event.data.account.model.F1AccountModel
import com.pelmeren.event.data.account.model.F1AccountPersonItem

object F1AccountMapper {
    fun mapF1AccountDetails(
        f1AccountResponse: ApiF1AccountResponse,
        data: ApiF1SubscriberData? = null,
        token: String? = null
    ): F1AccountModel {
        return F1AccountModel(
            mapF1AccountPersonalDetails(f1AccountResponse.accountModel, data),
            f1AccountResponse.authenticationKey ?: f1AccountResponse.physicalDevice?.authenticationKey ?: "",
            f1AccountResponse.sessionId ?: "",
            f1AccountResponse.data?.subscriptionToken ?: token
        )
    }

    fun mapF1AccountPersonalDetails(
        response: ApiF1AccountPersonResponse?,
        data: ApiF1SubscriberData? = null
    ): F1AccountPersonItem {
        return F1AccountPersonItem(
            "${response?.firstName ?: ""} ${response?.lastName ?: ""}",
            response?.email ?: "",
            data?.subscriber?.birthDate
        )
    }

    fun mapF1AccountToken(f1AccountModel: F1AccountModel, apiF1AccountResponse: ApiF1AccountResponse): F1AccountModel {
        // Mutates and returns the same instance; a response without a token sets it to null.
        f1AccountModel.token = apiF1AccountResponse.data?.subscriptionToken
        return f1AccountModel
    }
}
