/*
 * Describes a callable member through its name, parameters, return and type parameters, modifier
 * flags and two ways to invoke it.
 */
package app.reflection

interface Callable<out R> : Annotated {
    val name: String
    val parameters: List<Any>
    val returnType: TypeRef
    val typeParameters: List<Any>
    val visibility: Visibility?
    val isAbstract: Boolean
    val isFinal: Boolean
    val isOpen: Boolean
    val isSuspend: Boolean

    fun call(vararg args: Any?): R
    fun callBy(args: Map<Any, Any?>): R
}
