package event

/**
 * A value posted through LiveData that is to be handled once, e.g. a navigation or a message.
 */
class Event<out T>(private val content: T) {

    private var hasBeenHandled = false

    /**
     * Returns the content the first time and null afterwards.
     */
    fun getContentIfNotHandled(): T? {
        // A plain field, so content is handed out once only while every read stays on one thread.
        if (hasBeenHandled) return null
        hasBeenHandled = true
        return content
    }
}
