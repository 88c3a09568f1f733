package app.gatekeeper

import java.util.concurrent.ConcurrentHashMap

/**
 * Class used to hold the gatekeepers instances in memory.
 */
class GateKeeperCache {
  /**
   * Both map levels are concurrent, and neither accepts null keys or values.
   */
  val cache: ConcurrentHashMap<String, ConcurrentHashMap<String, GateKeeper>> = ConcurrentHashMap()
}
