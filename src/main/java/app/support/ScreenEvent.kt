/*
 * Describes a screen view; startTime defaults to construction time in milliseconds.
 */
package app.support

open class ScreenEvent(
    open val name: String,
    open val contentId: String? = null,
    open val contentDescription: String? = null,
    open val startTime: Long = System.currentTimeMillis()
)
