/*
 * A suspend function object that ignores its scope and emits triggerId into backFromInboxTriggers,
 * which BackFromInboxListener collects.
 */
package app.main

import kotlinx.coroutines.CoroutineScope

class UpdateBackFromInboxTriggerAction
    constructor(
        private val triggerId: Int,
    ) : suspend (CoroutineScope) -> Unit {
        override suspend fun invoke(p1: CoroutineScope) {
            EventBus.backFromInboxTriggers.emit(this.triggerId)
        }
    }
