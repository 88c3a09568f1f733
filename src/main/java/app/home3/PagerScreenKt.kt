/*
 * Draws a home screen made of a horizontal pager, with a handle button, a page indicator and a
 * hotseat overlaid on it, and the add-shortcut dialog layered above everything. PagerScreen wraps
 * PagerPages, which reads the page count from an activity-scoped PagerViewModel and derives
 * visibility, offsets and a reveal progress from horizontalPagerState. A remembered
 * GestureTracker's isTracking flag is state shared by the bottom elements: while it is set they
 * shift sideways with the pager and may hide. PageIndicator turns the page count and current page
 * into a pill-shaped row of markers.
 */
@file:JvmName("PagerScreenKt")

package app.home3

import androidx.activity.ComponentActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import components.HandleButton
import dialogs.ShowAddShortcutDialog
import app.home2.HomeRightSwipeInfo
import gestures.GestureTracker
import app.hotseat.HotseatContent
import locals.LocalHandleMode
import pager.rememberPagerFlingBehavior
import app.screen.AppScreen
import app.longpress.PagerViewModel

@Composable
fun PagerScreen(
    activity: ComponentActivity,
    horizontalPagerState: PagerState,
    verticalPagerState: PagerState,
    homeRightSwipeInfo: HomeRightSwipeInfo?
) {
    // The dialog is declared after the pages' box, so it draws above them.
    Box(modifier = Modifier.fillMaxSize()) {
        Box(modifier = Modifier.fillMaxSize()) {
            PagerPages(
                activity,
                horizontalPagerState,
                verticalPagerState,
                homeRightSwipeInfo
            )
        }
        // Adding a shortcut triggers nothing further here because onShortcutAdded is empty.
        ShowAddShortcutDialog(
            appScreen = AppScreen.HOME_SCREEN,
            activity = activity,
            onShortcutAdded = {})
    }
}

@Composable
fun PagerPages(
    activity: ComponentActivity,
    horizontalPagerState: PagerState,
    verticalPagerState: PagerState,
    homeRightSwipeInfo: HomeRightSwipeInfo?
) {
    // The cast throws if the composition's context is not a ComponentActivity; the view model is
    // then scoped to that activity.
    val context = LocalContext.current as ComponentActivity
    val pagerViewModel: PagerViewModel = hiltViewModel(context)
    Box {
        // The State object itself is handed to the page content so that pages read the latest
        // count, while pageCount is its delegated value for this scope.
        val pageCountState = pagerViewModel.maxPageCount.collectAsState()
        val pageCount by pageCountState

        // Raw pixel width, used both for the drag threshold and for converting the offset fraction
        // into pixels.
        val screenWidth = LocalContext.current.resources.displayMetrics.widthPixels

        // The page captured when a drag starts, so the drag check compares against where the
        // gesture began rather than the live page.
        var currentPage by remember { mutableIntStateOf(0) }

        val showHotseat by remember {
            // The hotseat belongs only to page 1.
            derivedStateOf { horizontalPagerState.currentPage == 1 }
        }
        val onHandleClick = { activity.openOptionsMenu() }

        // One tracker is kept across recompositions, so the remembered isTracking derivation
        // always reads the same instance.
        val gestureTracker = remember { GestureTracker() }
        val isTracking by remember { derivedStateOf { gestureTracker.isTracking } }
        // Horizontal shift applied to the bottom elements while a gesture is tracked
        val bottomOffset by remember {
            derivedStateOf {
                // With screenWidth 1080 and offset fraction -0.25 the bottom elements shift by
                // -270 px, so they move along with the page.
                if (isTracking) (screenWidth * horizontalPagerState.currentPageOffsetFraction).toInt() else 0
            }
        }
        val showBottomBar by remember {
            // The bottom bar is hidden only while a gesture is tracked on page 0.
            derivedStateOf { !isTracking || horizontalPagerState.currentPage != 0 }
        }

        // How far page 0 is revealed: page 1 offset -0.3 gives 0.3, page 0 offset 0.2 gives 0.8.
        val progress = remember {
            derivedStateOf {
                // Page 1 with a non-negative offset, and every page from 2 upward, give 0.
                if (horizontalPagerState.currentPage == 1 && horizontalPagerState.currentPageOffsetFraction < 0f) {
                    -horizontalPagerState.currentPageOffsetFraction
                } else if (horizontalPagerState.currentPage == 0) {
                    // A negative offset on page 0 pushes the value above 1, for example -0.2 gives
                    // 1.2.
                    1 - horizontalPagerState.currentPageOffsetFraction
                } else 0f
            }
        }
        val flingBehavior = rememberPagerFlingBehavior(horizontalPagerState)
        HorizontalPager(
            state = horizontalPagerState,
            modifier = Modifier.pointerInput(Unit) {
                detectHorizontalDragGestures(
                    onDragStart = { currentPage = horizontalPagerState.currentPage }
                ) { change, dragAmount ->
                    if (homeRightSwipeInfo != null && currentPage == 0 && dragAmount > screenWidth / 100f) {
                        // Marks the change as consumed, so handlers that check consumption skip
                        // it.
                        change.consume()
                    }
                }
            },
            beyondViewportPageCount = pageCount,
            flingBehavior = flingBehavior,
            userScrollEnabled = true
        ) { page ->
            HorizontalPagerContent(homeRightSwipeInfo ?: HomeRightSwipeInfo(content = {}), progress, activity, horizontalPagerState, pageCountState)(this, page)
        }
        // The handle shows only in handle mode 1; on the hotseat page its alpha drops to 0, yet it
        // remains composed and laid out.
        if (LocalHandleMode.current == 1 && showBottomBar) {
            HandleButton(
                modifier = Modifier
                    .graphicsLayer { alpha = if (showHotseat) 0f else 1f }
                    .align(Alignment.TopCenter)
                    .navigationBarsPadding()
                    .padding(vertical = 6.dp)
                    .then(
                        if (isTracking) Modifier.offset { IntOffset(bottomOffset, 0) } else Modifier
                    ),
                onClick = { onHandleClick() }
            )
        }
        // The hotseat block needs both conditions, so it appears only on page 1 and never while a
        // page-0 gesture hides the bar.
        if (showBottomBar && showHotseat) {
            Box(
                modifier = Modifier
                    .graphicsLayer { alpha = if (showHotseat) 1f else 0f }
                    .align(Alignment.BottomCenter)
                    .then(
                        if (isTracking) Modifier.offset { IntOffset(bottomOffset, 0) } else Modifier
                    )
            ) {
                Column(horizontalAlignment = Alignment.CenterHorizontally) {
                    // The indicator sits directly above the hotseat in the same column.
                    PageIndicator(pageCount, horizontalPagerState)
                    HotseatContent(activity, pagerState = horizontalPagerState)
                }
            }
        }
    }
}

/**
 * Pages 0 and 1 get drawable icons and every later page gets a round dot; each marker is tinted by
 * whether it is the current page.
 */
@Composable
fun PageIndicator(
    pageCount: Int, pagerState: PagerState, modifier: Modifier = Modifier
) {
    // The caller's modifier is not applied to this Column; it is reused on the spacers and markers
    // inside the row instead.
    Column(
        modifier = Modifier.padding(top = 16.dp),
        verticalArrangement = Arrangement.Bottom,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Row(
            modifier = Modifier
                .height(20.dp)
                .clip(RoundedCornerShape(14.dp))
                .background(MaterialTheme.colorScheme.surfaceContainerLow),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The 10 dp spacers at both ends pad the markers inside the rounded pill.
            Spacer(modifier = modifier.width(10.dp))
            // Display indicator icons for each element
            for (i in 0..<pageCount) {
                // Only the marker whose index equals the pager's current page receives the
                // secondary color.
                val color = if (pagerState.currentPage == i) MaterialTheme.colorScheme.secondary
                else MaterialTheme.colorScheme.outlineVariant
                // Indices 0 and 1 take the icon branch, and all others draw plain 8 dp circles.
                if (i != 0 && i != 1) {
                    Box(
                        modifier = modifier
                            .padding(2.dp)
                            .clip(CircleShape)
                            .background(color)
                            .size(8.dp)
                            .offset(x = 6.dp)
                    )
                } else {
                    // The icon is fixed per index, page 0 one drawable and page 1 the other, so
                    // selection appears through the tint alone.
                    val iconId = if (i == 0) R.drawable.ic_selected_indicator_foreground
                    else R.drawable.ic_un_selected_indicator_foreground
                    Box(
                        modifier = modifier
                            .padding(2.dp)
                            .size(8.dp)
                    ) {
                        // Every page icon shares the same content description.
                        Icon(
                            painter = painterResource(id = iconId),
                            contentDescription = "Page icon",
                            modifier = modifier.size(8.dp),
                            tint = color
                        )
                    }
                }
            }
            Spacer(modifier = modifier.width(10.dp))
        }
    }
}
