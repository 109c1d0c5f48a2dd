package app.dsl

import cmp.CmpDslBuilder
import composition.CompositionHolder

class LazyDslValue(
    cmpDsl: CmpDslBuilder.() -> Unit
) : Lazy<CompositionHolder> {

    private var cachedValue = null as CompositionHolder?
    private val dslBlock = cmpDsl

    // Built once from the DSL block on first access.
    override val value: CompositionHolder
        get() {
        if (cachedValue == null) {
            val builder = CmpDslBuilder()
            builder.dslBlock()
            // If build() throws, nothing is cached and the next read runs the block again.
            cachedValue = builder.build()
        }
        return cachedValue!!
    }

    /**
     * True only after value has been read successfully once.
     */
    override fun isInitialized(): Boolean = cachedValue != null
}
