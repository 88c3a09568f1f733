/*
 * A shared, mutable map from Int keys to Long values, exposed to Java as a plain static field.
 */
package app.sms.ui

@JvmField
val longValueByKey = HashMap<Int, Long>()
