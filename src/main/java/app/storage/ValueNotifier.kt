package app.storage

import modules.DependencyHolder

internal class ValueNotifier(private val holder: DependencyHolder) : Runnable {
    override fun run() {
        // Expects dependencies to be an ArrayList of Lazy values, which are initialized in list
        // order.
        val suppliers: ArrayList<Lazy<Any?>> = holder.dependencies as ArrayList<Lazy<Any?>>

        for (supplier in suppliers) {
            // Reading the value forces each lazy dependency to initialize.
            supplier.value
        }
    }
}
