/*
 * Holds a mutable list of untyped items in its items field.
 */
package app.image

class ItemList {
    val items = ArrayList<Any>()
}
