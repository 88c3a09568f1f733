package app.ads

import logging.Logger2

/** Logs a caught exception with its stack trace. */
fun logException(e: Throwable) = Logger2.logException(e)
