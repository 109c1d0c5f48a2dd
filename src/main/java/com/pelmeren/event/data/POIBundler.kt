/*
 * Carries a POI in fragment arguments under the fixed key "POI", ignoring the given key; a missing
 * entry reads back as POI().
 */
package com.pelmeren.event.data

import android.os.Bundle
import com.hannesdorfmann.fragmentargs.bundler.ArgsBundler

class POIBundler : ArgsBundler<POI> {

    override fun <V : POI?> get(key: String, bundle: Bundle?): V {
        return bundle?.getParcelable<POI>("POI") as? V ?: POI() as V
    }

    override fun put(key: String, value: POI?, bundle: Bundle?) {
        bundle?.putParcelable("POI", value)
    }
}
