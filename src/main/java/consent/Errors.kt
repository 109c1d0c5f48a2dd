/*
 * Throw helpers that return Nothing, so a call can end an expression such as x ?:
 * Errors.failNullParam("x").
 */
package consent

import core.ConsentException

object Errors {

    @JvmStatic
    fun fail(message: String): Nothing {
        throw ConsentException(description = message)
    }

    @JvmStatic
    fun failWithCause(message: String, throwable: Throwable): Nothing {
        throw ConsentException(throwable, message)
    }

    @JvmStatic
    fun failNullParam(param: String): Nothing {
        throw ConsentException(description = "$param object is null")
    }

    /**
     * Unlike the other helpers, this throws a plain RuntimeException, not ConsentException.
     */
    @JvmStatic
    fun failRuntime(message: String): Nothing {
        throw RuntimeException(message)
    }
}
