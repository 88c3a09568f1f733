package com.pelnevan.sms.homescreensearch.presentation;

import android.os.Bundle;
import androidx.lifecycle.ViewModelProvider;
import app.search.BaseActivity;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * The home screen's search activity, opened by HomeSearchLauncher; it has no injected fields. It
 * shows the search screen (HomeScreenSearchContent) over a SearchViewModel from the Hilt factory.
 */
public class HomeScreenSearchActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        HomeScreenSearchContentKt.showSearch(this);
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
