package app.filter

/** Receives the launcher activities a discovery query found (AppDiscoveryRepository.findApp). */
typealias AppFilter = suspend (List<*>) -> Unit
