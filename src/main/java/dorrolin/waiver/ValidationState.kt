package dorrolin.waiver

/**
 * Each state carries an isEnabled flag: false when VALIDATED, true for ERROR.
 */
enum class ValidationState(val isEnabled: Boolean) {
    VALIDATED(false), ERROR(true);
}
