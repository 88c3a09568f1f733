/*
 * Builds a Compose browser screen around an Android WebView. browseUrl checks the incoming url,
 * stores it in the view model's mutableQuery, hides the system bars and lays out a Scaffold with a
 * progress top bar and BrowserLayout content; an empty or unparseable url instead goes back
 * through the navigator with "invalid_url". webContent turns viewModel.query into a URL with a
 * scheme, builds one configured WebView and loads that URL from the update step. The WebView is
 * kept in a remembered state so lifecycle events, disposal and the back handler all reach the same
 * instance.
 */
package app.browser

import androidx.navigation.NavHostController as F_2
import android.annotation.SuppressLint
import android.app.Activity
import android.net.Uri
import android.view.MotionEvent
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebView
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import logging.Logger2
import navigation.PreviousScreenNavigator
import platform.builders.AppColors
import util.PlaceholderUtil
import java.net.URI

object BrowserScreen {

    /**
     * Shows only the search bar on the background colour. The selection flag and search text are
     * remembered here, so they survive recomposition but reset once this composable leaves
     * composition.
     */
    @Composable
    fun showBrowser(
        viewModel: BrowserViewModel,
        navController: F_2,
        nagToPreviousScreen: PreviousScreenNavigator
    ) {
        val context = LocalContext.current
        val urlBar = viewModel.urlBar.collectAsState()
        val searchSelected = remember { mutableStateOf(false) }
        val searchString = remember { mutableStateOf("") }
        val focusManager = LocalFocusManager.current
        val keyboardController = LocalSoftwareKeyboardController.current

        Surface(
            color = AppColors.background,
            modifier = Modifier
        ) {
            BrowserSearchBar(
                nagToPreviousScreen,
                urlBar,
                searchSelected,
                searchString,
                viewModel,
                keyboardController,
                focusManager
            )
        }
    }

    @Composable
    fun browseUrl(
        navController: F_2,
        url: String,
        nagToPreviousScreen: PreviousScreenNavigator
    ) {
        // This assigns the shared PlaceholderUtil.clickHandler on every composition. Keying
        // remember on the navigator means a new HomeClickHandler is built only when a different
        // navigator is passed.
        PlaceholderUtil.clickHandler = remember(nagToPreviousScreen) { HomeClickHandler(nagToPreviousScreen) }

        // Empty input is rejected outright. Any other string counts as valid unless Uri.parse
        // throws; the parsed value itself is not used.
        val isValidUrl = if (url.isNotEmpty()) {
            try {
                val uri = Uri.parse(url)
                true
            } catch (e: Exception) {
                false
            }
        } else {
            false
        }

        if (isValidUrl) {
            val viewModel = hiltViewModel<BrowserViewModel>()

            Logger2.logger.info("[BROWSER] URL: $url")
            // This runs on every recomposition of the valid branch, so the view model's query is
            // set back to this url each time.
            viewModel.mutableQuery.value = url

            // These states are handed to both the top bar and the content, so loading and scroll
            // changes reported by one side are seen by the other.
            val isLoading = remember { mutableStateOf(true) }
            val loadingProgress = remember { mutableStateOf(0) }
            val isSearchBarExtended = remember { mutableStateOf(true) }

            val View = LocalView.current
            // Keyed on the view, so it runs once for that view. It requires the view's context to
            // be an Activity, otherwise the cast throws. The bars stay hidden until the user
            // swipes, which shows them only for a while.
            DisposableEffect(View) {
                val window = (View.context as Activity).window
                val insetsController = WindowCompat.getInsetsController(window, View)
                insetsController.hide(WindowInsetsCompat.Type.systemBars())
                insetsController.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
                Logger2.logger.info("BROWSER INSETS")
                onDispose {  }
            }

            Scaffold(
                topBar = {
                    BrowserProgressContent(
                        navController,
                        nagToPreviousScreen,
                        viewModel,
                        isLoading,
                        isSearchBarExtended,
                        loadingProgress
                    )
                },
                containerColor = AppColors.background,
                contentColor = AppColors.background,
                content = {
                    BrowserLayout(it,
                        navController,
                        nagToPreviousScreen,
                        viewModel,
                        isSearchBarExtended,
                        loadingProgress,
                        isLoading
                    )
                }
            )
        } else {
            // Runs during composition, so navigation away happens as soon as an invalid url is
            // composed.
            nagToPreviousScreen.invoke(false, "invalid_url")
        }
    }

    /**
     * Hosts the WebView for one query. onLoadingChanged receives both page events and progress
     * updates, and onScrollChanged receives vertical scroll offsets.
     */
    @Composable
    @SuppressLint("SetJavaScriptEnabled", "ClickableViewAccessibility")
    fun webContent(
        paddingValues: PaddingValues,
        viewModel: BrowserViewModel,
        navController: F_2,
        nagToPreviousScreen: PreviousScreenNavigator,
        onLoadingChanged: (Boolean, Int) -> Unit,
        onScrollChanged: (Int, Int) -> Unit
    ) {
        val webViewRef = remember { mutableStateOf<WebView?>(null) }
        val query = viewModel.query.collectAsState()

        Logger2.logger.log("[Search Tracking raw] ${query.value}")

        val modifiedUrl = remember(query.value) {
            var input = query.value.trim()

            // Add scheme if missing
            if (!input.startsWith("http://") && !input.startsWith("https://")) {
                input = StringBuilder().append("https://").append(input).toString()
            }

            try {
                val uri = URI(input)
                Logger2.logger.log("[Search Tracking check host] ${uri.host}")

                // Rebuild the URI from its parts
                val host = uri.host
                // java.net.URI reports a null host when the authority is not a valid server name,
                // for example one containing an underscore.
                if (host != null) {
                    URI(
                        uri.scheme,
                        uri.userInfo,
                        host,
                        uri.port,
                        uri.path,
                        null,
                        null
                    ).toString() +
                        (uri.rawQuery?.let { "?$it" } ?: "") +
                        (uri.rawFragment?.let { "#$it" } ?: "")
                } else {
                    input // fallback: no host, keep the input
                }
            } catch (e: Exception) {
                Logger2.logger.log("[Search Tracking fallback]")
                // By this point input always starts with a scheme, so a string that fails to parse
                // is loaded as it is.
                StringBuilder().apply {
                    if (!input.startsWith("http://") && !input.startsWith("https://")) {
                        append("https://").append(input)
                    } else {
                        append(input)
                    }
                }.toString()
            }
        }

        Logger2.logger.log("[Search Tracking] $modifiedUrl")

        val lifecycleOwner = LocalLifecycleOwner.current
        // Keyed on the lifecycle owner, so a new owner gets a fresh observer and the old one is
        // removed on dispose. pauseTimers and resumeTimers act on every WebView in the process,
        // not only this one.
        DisposableEffect(lifecycleOwner) {
            val observer = LifecycleEventObserver { _, event ->
                when (event) {
                    Lifecycle.Event.ON_PAUSE -> {
                        webViewRef.value?.let { webView ->
                            webView.onPause()
                            webView.pauseTimers()
                        }
                    }

                    Lifecycle.Event.ON_RESUME -> {
                        webViewRef.value?.let { webView ->
                            webView.onResume()
                            webView.resumeTimers()
                        }
                    }

                    Lifecycle.Event.ON_DESTROY -> {
                        webViewRef.value?.let { webView ->
                            webView.removeAllViews()
                            webView.destroy()
                        }
                    }

                    else -> {}
                }
            }

            lifecycleOwner.lifecycle.addObserver(observer)

            onDispose {
                lifecycleOwner.lifecycle.removeObserver(observer)
            }
        }

        // Runs only when webContent leaves composition. Clearing the reference stops the back
        // handler from reaching a destroyed WebView.
        DisposableEffect(Unit) {
            onDispose {
                webViewRef.value?.let { webView ->
                    webView.removeAllViews()
                    webView.destroy()
                }
                webViewRef.value = null
            }
        }

        // factory runs once per AndroidView. update runs after creation and on later
        // recompositions, loading the current modifiedUrl so that a changed query leads to a new
        // load.
        AndroidView(
            factory = { context ->
                Logger2.logger.log("[BROWSER] Creating")
                WebView(context).apply {
                    setBackgroundColor(AppColors.background.toArgb())
                    layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                    // Only the new and old vertical offsets are forwarded; horizontal scrolling is
                    // not reported.
                    setOnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
                        onScrollChanged(scrollY, oldScrollY)
                    }
                    settings.javaScriptEnabled = true
                    // Both clients get onLoadingChanged, so page events and progress changes feed
                    // the same callback.
                    webViewClient = BrowserWebViewClient(
                        viewModel = viewModel,
                        onPageCallback = onLoadingChanged
                    )
                    webChromeClient = BrowserChromeClient(onLoadingChanged)
                    settings.apply {
                        domStorageEnabled = true
                        loadWithOverviewMode = true
                        useWideViewPort = true
                        // File access stays off in all three forms, while JavaScript and DOM
                        // storage are on for ordinary pages.
                        allowFileAccess =
                            false // Prevent local file access
                        allowFileAccessFromFileURLs = false // Block file:// XSS
                        allowUniversalAccessFromFileURLs = false // Block JS from reading file://
                        setSupportZoom(false) // Disable zoom
                    }
                    // Third-party cookies are accepted for this WebView only, through the
                    // process-wide CookieManager.
                    CookieManager.getInstance().setAcceptThirdPartyCookies(this, true)

                    // On finger-up over an unfocused view this calls performClick, which
                    // accessibility services expect. Returning false leaves the touch for the
                    // WebView to handle.
                    setOnTouchListener { v, event ->
                        if (event.action == MotionEvent.ACTION_UP && !v.hasFocus()) {
                            v.performClick()
                        }
                        false
                    }

                    // Stored before the view is returned, so the lifecycle observer, disposal and
                    // back handler can reach it.
                    webViewRef.value = this
                }
            },
            modifier = Modifier.padding(paddingValues),
            update = { webView ->
                Logger2.logger.log("[BROWSER] Loading Url: $modifiedUrl")
                webView.loadUrl(modifiedUrl)
            },
        )

        // Back first walks the WebView's own history. Only when there is none, or the view is
        // gone, does it go back through the navigator with true and "back_handler".
        BackHandler {
            Logger2.logger.log("[BROWSER] BackHandler")
            if (webViewRef.value?.canGoBack() == true) {
                Logger2.logger.log("[BROWSER] BackHandler webViewRef?.canGoBack() == true")
                webViewRef.value?.goBack()
            } else {
                Logger2.logger.log("[BROWSER] BackHandler nagToPreviousScreen.invoke()")
                nagToPreviousScreen.invoke(true, "back_handler")
            }
        }
    }
}
