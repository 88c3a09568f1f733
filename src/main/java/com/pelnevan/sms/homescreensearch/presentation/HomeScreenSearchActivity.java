package com.pelnevan.sms.homescreensearch.presentation;

import app.search.BaseActivity;

/**
 * The home screen's search activity, opened by HomeSearchLauncher; it has no injected fields.
 */
public class HomeScreenSearchActivity extends BaseActivity {
}
