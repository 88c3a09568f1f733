package app.sms.ui

import androidx.compose.ui.graphics.Color

// The inbox top bars' colours; their values are not in the code, so these are plain ones.
val topBarScrolledColor: Color = Color.White
val searchBarBackground: Color = Color.White
val searchBarContent: Color = Color.Black
val selectionBarColor: Color = Color.LightGray
