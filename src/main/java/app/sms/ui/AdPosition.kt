package app.sms.ui

/** The loaded ad for a list position: runs of four positions alternate between the first two ads. */
fun getAdForPosition(index: Int, ads: List<Any>): Any? = ads.getOrNull(if ((index + 1) / 4 % 2 == 0) 0 else 1)
