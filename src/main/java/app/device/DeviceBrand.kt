package app.device

import android.os.Build
import androidx.compose.runtime.staticCompositionLocalOf

/** Device makers whose launcher icons are drawn differently. */
enum class DeviceBrand { ONEPLUS, OTHER }

// This device's maker, from Build.MANUFACTURER.
val LocalDeviceBrand = staticCompositionLocalOf {
    if (Build.MANUFACTURER.equals("OnePlus", ignoreCase = true)) DeviceBrand.ONEPLUS else DeviceBrand.OTHER
}
