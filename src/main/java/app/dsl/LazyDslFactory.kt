package app.dsl

import cmp.CmpDslBuilder
import composition.CompositionHolder

/**
 * The returned Lazy runs the DSL block on first read of value.
 */
fun createLazy(dsl: CmpDslBuilder.() -> Unit): Lazy<CompositionHolder> {
    return LazyDslValue(dsl)
}
