/*
 * Builds the information center screen and the getters it uses to read device and product details.
 * Both system back and the top bar's back icon pop the navigation back stack. The screen's title,
 * icon and body all come from InfoScreenComposables.
 */
package app.base

import androidx.activity.compose.BackHandler
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import com.pelnevan.sms.AppConfiguration
import platform.builders.AppColors

/** The information center (INFORMATION_CENTER): InfoScreenComposables' title, back icon and device information cards. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SupportMessageCard(navController: NavController) {
    BackHandler { navController.popBackStack() }
    Scaffold(
        topBar = {
            TopAppBar(
                title = InfoScreenComposables.informationCenterTitle,
                navigationIcon = { IconButton(onClick = { navController.popBackStack() }) { InfoScreenComposables.deviceInfoIcon() } },
                colors = TopAppBarDefaults.topAppBarColors(containerColor = AppColors.primary),
            )
        },
        content = InfoScreenComposables.deviceInfoContent,
    )
}

/** The information center calls the settings' card through this name. */
object SettingsScreens {
    /**
     * Forwards to the two-argument SupportMessageCard in this package, not to the one-argument
     * screen above.
     */
    @Composable
    fun SupportMessageCard(title: String, message: String) = app.base.SupportMessageCard(title, message)
}

// The information center reads the device details through getters.
fun AppConfiguration.User.getDeviceInfo2() = AppConfiguration.User.DeviceInfo2
/**
 * Each getter below returns the property of the same name, so callers written against getter names
 * resolve to those properties.
 */
fun AppConfiguration.User.DeviceInfo2.getSdkVersion() = sdkVersion
fun AppConfiguration.User.DeviceInfo2.getOsVersion() = osVersion
fun AppConfiguration.User.DeviceInfo2.getDeviceName(): String = deviceName
fun AppConfiguration.User.DeviceInfo2.getDeviceModel(): String = deviceModel
fun AppConfiguration.User.DeviceInfo2.getProductName(): String = productName
fun AppConfiguration.User.DeviceInfo2.getBrand(): String = brand
fun AppConfiguration.User.DeviceInfo2.getManufacturer(): String = manufacturer
/**
 * The product's original version code state is read through a getter in the same way.
 */
fun AppConfiguration.Product.getOriginalVersionCodeState() = originalVersionCodeState
