/*
 * Finds the last value an Int or Long progression actually reaches from start toward end with the
 * given step, by moving end back to the nearest value aligned with start. Progressions that are
 * empty or hold one value return end unchanged, and a zero step throws.
 */
package app.util

fun progressionLastInt(
    start: Int,
    end: Int,
    step: Int
): Int {
    if (step > 0) {
        // For example, with start=1, end=9 and step=3, (9 mod 3 − 1 mod 3) mod 3 is 2, so the
        // result is 7, the last of 1, 4, 7.
        return if (start >= end) end else end - moduloDifferenceInt(
            end,
            start,
            step
        )
    } else if (step < 0) {
        return if (start <= end) end else end + moduloDifferenceInt(
            start,
            end,
            -step
        )
    } else {
        throw IllegalArgumentException("Step is zero.")
    }
}

fun progressionLastLong(
    start: Long,
    end: Long,
    step: Long
): Long {
    if (step > 0) {
        return if (start >= end) end else end - moduloDifferenceLong(
            end,
            start,
            step
        )
    } else if (step < 0) {
        return if (start <= end) end else end + moduloDifferenceLong(
            start,
            end,
            -step
        )
    } else {
        throw IllegalArgumentException("Step is zero.")
    }
}

/**
 * Computes (a − b) mod c from operands already reduced into [0, c), so the subtraction stays
 * within (−c, c) and cannot overflow.
 */
private fun moduloDifferenceInt(
    a: Int,
    b: Int,
    c: Int
): Int {
    return modInt(
        modInt(
            a,
            c
        ) - modInt(
            b,
            c
        ),
        c
    )
}


private fun moduloDifferenceLong(
    a: Long,
    b: Long,
    c: Long
): Long {
    return modLong(
        modLong(
            a,
            c
        ) - modLong(
            b,
            c
        ),
        c
    )
}

private fun modInt(
    value: Int,
    module: Int
): Int {
    // Kotlin's % keeps the sign of the dividend, so adding module moves a negative remainder into
    // [0, module) when module is positive.
    val result = value % module
    return result + if (result < 0) module else 0
}

private fun modLong(
    value: Long,
    module: Long
): Long {
    val result = value % module
    return result + if (result < 0) module else 0
}
