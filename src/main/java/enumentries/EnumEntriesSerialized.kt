package enumentries

import java.io.Serializable

internal class EnumEntriesSerialized<E : Enum<E>>(entries: Array<E>) : Serializable {

    /**
     * The array's component type yields the enum class even when the array is empty.
     */
    val entryClass: Class<E> = entries.javaClass.componentType as Class<E>

    // Rebuilds the entries from the enum class's constants on deserialization.
    private fun readResolve(): Any = EnumEntriesList(entryClass.enumConstants)

    companion object {
        private const val serialVersionUID: Long = 0L
    }
}
