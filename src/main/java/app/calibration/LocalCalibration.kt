package app.calibration

import androidx.compose.runtime.compositionLocalOf
import app.home2.CalibrationState

/** The home grid calibrated for the current window; the home screen provides it. */
val LocalCalibration = compositionLocalOf<CalibrationState> { error("LocalCalibration not provided") }
