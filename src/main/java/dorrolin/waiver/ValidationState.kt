package dorrolin.waiver

/**
 * Each state carries an isError flag: false when VALIDATED, true for ERROR.
 */
enum class ValidationState(val isError: Boolean) {
    VALIDATED(false), ERROR(true);
}
