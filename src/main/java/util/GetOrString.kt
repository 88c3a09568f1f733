package util

// An event source's name (an enum's name, anything else as text).
fun getOrString(source: Any?): String = (source as? Enum<*>)?.name ?: source.toString()
