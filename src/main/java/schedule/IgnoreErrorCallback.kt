package schedule

// Errors while loading the schedule are ignored.
internal object IgnoreErrorCallback : (Throwable) -> Unit {
    /**
     * Failures are dropped, so the tabs keep whatever days were last populated.
     */
    override fun invoke(it: Throwable ) = Unit
}
