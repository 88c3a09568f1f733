/*
 * An Externalizable proxy for maps. It writes a zero flag byte, an entry count, then each key
 * followed by its value. Reading checks the flag and the count, refills a MapBuilder, and builds
 * it. readResolve then puts that built map in place of the proxy.
 */
package app.collections

import java.io.Externalizable
import java.io.InvalidObjectException
import java.io.ObjectInput
import java.io.ObjectOutput

class SerializedMap : Externalizable {
    @JvmField
    var map: Any?

    constructor() {
        map = emptyMap<Any?, Any?>()
    }

    // Leaves the map unset.
    constructor(ignored: Int) {
        map = null
    }

    override fun writeExternal(output: ObjectOutput) {
        output.writeByte(0) // flags
        // The map must hold a Map here; otherwise the cast throws.
        output.writeInt((map as Map<*, *>).size) // number of entries

        for (entry in (map as Map<*, *>).entries) {
            output.writeObject(entry.key)
            output.writeObject(entry.value)
        }
    }

    override fun readExternal(input: ObjectInput) {
        val flags = input.readByte()
        // Any flag other than zero is rejected, matching the single layout that writeExternal
        // produces.
        if (flags.toInt() != 0) {
            throw InvalidObjectException("Unsupported flags value: $flags")
        }

        val size = input.readInt()
        if (size < 0) {
            throw InvalidObjectException("Illegal size value: $size.")
        }

        // The count read from the stream becomes the builder's initial capacity; for example, 3
        // means three key and value pairs are read.
        val map = MapBuilder<Any?, Any?>(size)
        var i = 0
        while (i < size) {
            map.put(input.readObject(), input.readObject())
            i++
        }
        this.map = map.build()
    }

    private fun readResolve(): Any? = map

    companion object {
        private const val serialVersionUID: Long = 0
    }
}
