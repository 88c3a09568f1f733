package app.search.ui

import app.apps.AllAppsViewModel
import app.apps.AppDrawerAppsProducer
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Creates the flow produced from the view model's repository.
 */
suspend fun observeFlowFunction(viewModel: AllAppsViewModel): Flow<Any> =
    flow(AppDrawerAppsProducer(viewModel.repository, null))
