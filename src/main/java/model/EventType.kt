package model

/**
 * The kind of a schedule item, from its `eventType` field.
 */
enum class EventType {
    /**
     * Each series comes in threes: practise, qualifier, race.
     */
    F1_PRACTISE, F1_QUALIFIER, F1_RACE,
    F2_PRACTISE, F2_QUALIFIER, F2_RACE,
    F3_PRACTISE, F3_QUALIFIER, F3_RACE,
    SUPPORT_PRACTISE, SUPPORT_QUALIFIER, SUPPORT_RACE,
    W_PRACTISE, W_QUALIFIER, W_RACE,
    ENTERTAINMENT, OTHER
}
