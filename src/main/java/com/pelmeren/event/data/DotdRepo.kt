/*
 * Turns DotdService calls into callbacks: each request runs on the io scheduler and reports its
 * result or error on the Android main thread. The constructor's device id goes into every vote.
 */
package com.pelmeren.event.data

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class DotdRepo(
    private val service: DotdService,
    private val deviceId: String
) {
    /**
     * Passes on only the first poll in the response, or null when the data list is empty.
     */
    fun getCurrentPoll(seasonId: String, countryCode: String, callback: (Poll?) -> Unit, error: (Throwable) -> Unit) {
        service.getCurrentPoll(seasonId, countryCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { callback.invoke(it.data.firstOrNull()) },
                    { error.invoke(it) }
                )
    }

    fun castVote(pollId: String, optionId: String, callback: (Boolean) -> Unit, error: (Throwable) -> Unit) {
        service.castVote(pollId, PollVoteRequestBody(deviceId, optionId))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { callback.invoke(true) },
                { error.invoke(it) }
            )
    }
}
