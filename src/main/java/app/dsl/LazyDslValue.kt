/*
 * Implements Lazy by running the stored block against a fresh SpCmpBuilder on the first read of
 * value and caching the built library.
 */
package app.dsl

import com.sourcepoint.cmplibrary.SpConsentLib
import com.sourcepoint.cmplibrary.creation.SpCmpBuilder

class LazyDslValue(
    cmpDsl: SpCmpBuilder.() -> Unit
) : Lazy<SpConsentLib> {

    private var cachedValue: SpConsentLib? = null
    private val dslBlock = cmpDsl

    // Built once from the DSL block on first access.
    override val value: SpConsentLib
        get() {
        if (cachedValue == null) {
            val builder = SpCmpBuilder()
            builder.dslBlock()
            cachedValue = builder.build()
        }
        return cachedValue!!
    }

    /**
     * Stays false until value has been read once.
     */
    override fun isInitialized(): Boolean = cachedValue != null
}
