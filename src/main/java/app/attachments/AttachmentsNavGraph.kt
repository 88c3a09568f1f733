/*
 * Shows a bottom panel for picking attachments from the camera, the image gallery, GIF search and
 * contacts, and hands each pick to onAttach. Every path that attaches something then calls
 * dismissPanel, which closes the panel and resets both the GIF and contact view models. Gallery
 * and camera picks attach straight from their activity-result callbacks. GIF and contact picks are
 * seen only through the attached counts in each view model's state, which trigger dismissal once
 * they rise above zero. The NavHost shows the tab content, and AttachmentsBottomNavigation
 * switches between tabs and highlights the one whose route matches the current destination.
 */
package app.attachments

import android.net.Uri
import android.widget.Toast
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.material.BottomNavigation
import androidx.compose.material.BottomNavigationItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.unit.dp
import androidx.core.content.FileProvider
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.NavDestination.Companion.hierarchy
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import gif.search.ContactAction as ContactEvent
import gif.search.SearchAction as GifEvent
import files.createImageFile
import attachment.Attachment
import attachment.UriAttachment
import palette.UnselectedColor
import panel.BottomPanel
import app.ui.theme.PanelBackground
import app.attachments.PanelContent
import timber.log.Timber
import app.media.gif2.ContactViewModel
import app.media.gif2.GifViewModel
import java.io.File

@Composable
fun AttachmentsBottomPanel(
    isVisible: Boolean,
    onAttach: (Attachment) -> Unit,
    onDismiss: () -> Unit,
) {
    // This order sets the order of the bottom navigation items; the NavHost still opens on the Gif
    // tab whatever comes first here.
    val tabs =
        listOf(
            Tab.Camera,
            Tab.Gif,
            Tab.Contact,
            Tab.Keyboard,
        )
    val navController = rememberNavController()

    val gifsViewModel = hiltViewModel<GifViewModel>()
    val gifsState = gifsViewModel.state.collectAsState()
    val onGifEvent = gifsViewModel::onEvent
    // Reading the count during composition makes this composable recompose when it changes, which
    // re-keys the LaunchedEffect that dismisses the panel.
    val attachedGifCount = gifsState.value.attachedGifCount.value
    val keyboardController = LocalSoftwareKeyboardController.current

    val contactViewModel = hiltViewModel<ContactViewModel>()
    val contactState = contactViewModel.uiState.collectAsState()
    val onContactEvent = contactViewModel::onEvent
    val attachedContactCount = contactState.value.attachedContactCount.value

    // Dismisses the panel and clears the GIF and contact selections
    val dismissPanel: () -> Unit = remember(onDismiss, onGifEvent, onContactEvent) {
        {
            onDismiss()
            onGifEvent(GifEvent.Reset)
            onContactEvent(ContactEvent.Reset)
        }
    }

    val galleryLauncher =
        rememberLauncherForActivityResult(ActivityResultContracts.GetMultipleContents()) { uriList ->
            for (uri in uriList) {
                // Each chosen URI becomes its own attachment. A cancelled picker returns an empty
                // list, so nothing is attached and the panel stays open.
                onAttach(UriAttachment(uri))
            }
            if (uriList.isNotEmpty()) {
                dismissPanel()
            }
        }
    val pickImages: () -> Unit = { galleryLauncher.launch("image/*") }

    val context = LocalContext.current
    // The target file is created once and kept in state, so replacing it after a capture re-keys
    // imageUri below.
    val imageFile = remember { mutableStateOf<File?>(createImageFile(context)) }
    // The authority must match a FileProvider declared as the package name plus ".provider". Any
    // exception gives a null URI, and a null URI stops every camera launch below.
    val imageUri: Uri? = remember(imageFile.value) {
        try {
            imageFile.value?.let {
                FileProvider.getUriForFile(context, context.packageName + ".provider", it)
            }
        } catch (e: Exception) {
            null
        }
    }

    val cameraLauncher =
        rememberLauncherForActivityResult(ActivityResultContracts.TakePicture()) { captured ->
            if (captured) {
                // The photo is written to imageUri, so a fresh file is created after attaching it.
                // The next capture then writes to a new URI instead of overwriting the one already
                // attached.
                if (imageUri != null) {
                    Timber.d("Image captured")
                    onAttach(UriAttachment(imageUri))
                    imageFile.value = createImageFile(context)
                    dismissPanel()
                }
            } else {
                // TakePicture returns false both when the user cancels and when the capture fails,
                // so both cases show this toast.
                Toast.makeText(context, "Failed to capture image", Toast.LENGTH_SHORT).show()
            }
        }

    rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        if (granted) {
            Timber.d("Permission granted")
            if (imageUri != null) {
                cameraLauncher.launch(imageUri)
            }
        } else {
            Timber.d("Permission denied")
            Toast.makeText(context, "Permission denied", Toast.LENGTH_SHORT).show()
        }
    }

    // When imageUri is null, the camera tab action does nothing.
    val takePicture: () -> Unit = {
        if (imageUri != null) {
            cameraLauncher.launch(imageUri)
        }
    }

    // This effect reruns on every change to the count, but only a count above zero dismisses. A
    // reset back to 0 therefore reruns it without closing the panel.
    LaunchedEffect(attachedGifCount) {
        if (attachedGifCount > 0) {
            dismissPanel()
        }
    }
    LaunchedEffect(attachedContactCount) {
        if (attachedContactCount > 0) {
            dismissPanel()
        }
    }

    BottomPanel(
        isVisible,
        dismissPanel,
        {
            // The graph builder gets both view models' state and event handlers, the attach
            // callback, the camera and gallery actions, and the keyboard controller.
            NavHost(
                navController = navController,
                startDestination = Tab.Gif.route,
                builder = AttachmentsGraphBuilder(
                    onGifEvent,
                    onAttach,
                    gifsState,
                    onContactEvent,
                    contactState,
                    takePicture,
                    pickImages,
                    keyboardController,
                ),
            )
        },
        { modifier ->
            AttachmentsBottomNavigation(modifier, tabs, navController, dismissPanel)
        },
    )
}

@Composable
internal fun AttachmentsBottomNavigation(
    modifier: Modifier,
    tabs: List<Tab>,
    navController: NavController,
    onDismiss: () -> Unit,
) {
    BottomNavigation(
        modifier = modifier,
        backgroundColor = PanelBackground,
        contentColor = PanelContent,
        elevation = 0.dp,
    ) {
        // The flow starts at null, so no tab is selected until the first back stack entry is
        // emitted.
        val navBackStackEntry = navController.currentBackStackEntryFlow.collectAsState(initial = null).value
        val currentDestination = navBackStackEntry?.destination

        for (tab in tabs) {
            // A tab counts as selected when its route matches the current destination or any graph
            // above it in the hierarchy.
            val selected = currentDestination?.hierarchy?.any { it.route == tab.route } == true
            BottomNavigationItem(
                selected = selected,
                onClick = NavigateToTab(tab, onDismiss, navController),
                icon = { TabItemContent(currentDestination, tab) },
                label = null,
                alwaysShowLabel = false,
                selectedContentColor = PanelContent,
                unselectedContentColor = UnselectedColor,
            )
        }
    }
}
