/*
 * Reply of getSubscriber, with the subscriber nested under the Subscriber key.
 */
package com.pelmeren.event.data.account.model

import com.google.gson.annotations.SerializedName

class ApiF1SubscriberData(@SerializedName("Subscriber") val subscriber: ApiF1Subscriber)
