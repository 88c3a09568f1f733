package com.pelnevan.sms.homescreensearch.presentation

import androidx.activity.ComponentActivity

/** The home screen's search, opened for text or voice input (extra "is_voice_search"). */
class HomeScreenSearchActivity : ComponentActivity()
