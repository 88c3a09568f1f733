package vc

/** Kotlin's `isBlank` under the name that AppDrawerListContent calls. */
object r_2 {
    fun Z(text: CharSequence): Boolean = text.isBlank()
}
