package app.main

class UpdateBackFromInboxTriggerAction
    constructor(
        private val triggerId: Int,
    ) {
        suspend operator fun invoke() {
            // With no collector the id is dropped; otherwise this suspends until every collector
            // has received it.
            EventBus.backFromInboxTriggers.emit(this.triggerId)
        }
    }
