/*
 * Wraps a builder configuration block in a lazily built consent-library instance.
 */
package app.dsl

import com.sourcepoint.cmplibrary.SpConsentLib
import com.sourcepoint.cmplibrary.creation.SpCmpBuilder

fun createLazy(dsl: SpCmpBuilder.() -> Unit): Lazy<SpConsentLib> {
    return LazyDslValue(dsl)
}
