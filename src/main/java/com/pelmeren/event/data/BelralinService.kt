/*
 * Retrofit endpoint that fetches the POI list for one named map as an Observable.
 */
package com.pelmeren.event.data

import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Path

interface BelralinService {
    @GET("/poi/{map}.json")
    fun getMapData(@Path("map") map : String): Observable<List<POI>>
}
