/*
 * Holds one shared t0.N_2 instance built around DefaultValueFactory(0).
 */
package app.barcode

object DefaultsHolder {

  @JvmField
  val defaultInstance: t0.N_2<Any?> = t0.N_2(DefaultValueFactory(0))
}
