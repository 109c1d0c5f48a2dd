/*
 * Lets FragmentArgs pass an Event through a Bundle by storing it as a Gson JSON string and parsing
 * it back.
 */
package com.pelmeren.event.data

import android.os.Bundle
import com.google.gson.Gson
import com.hannesdorfmann.fragmentargs.bundler.ArgsBundler
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class EventBundler : ArgsBundler<Event> {
    @Suppress("UNCHECKED_CAST")
    override fun <V : Event?> get(key: String?, bundle: Bundle?): V = Gson().fromJson(bundle?.getString("event"), Event::class.java) as V

    /**
     * The key is ignored, and the JSON always goes under "event".
     */
    override fun put(key: String?, event: Event?, bundle: Bundle?) {
        bundle?.putString("event", Gson().toJson(event))
    }
}
