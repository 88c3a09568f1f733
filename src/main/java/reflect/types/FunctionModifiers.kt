/*
 * Declares checks for function modifiers such as operator, inline, infix and external.
 */
package reflect.types

interface FunctionModifiers<R>:AnalyticsEvent<R>, Function<R> {
    fun isOperator():Boolean
    override fun isSuspend(): Boolean
    fun isInline():Boolean
    fun isInfix():Boolean
    fun isExternal():Boolean
}
