/*
 * Wraps one sendMessage call and its arguments as a suspend function that fits
 * SendMmsJobLauncher's action list.
 */
package app.gif

import app.sms.MmsPayloadHolder
import app.sms.MessageTransaction

internal class SendMmsLambda(private val actMms: MessageTransaction, private val coroutineMms: MmsPayloadHolder, private val stateMms: Long, private val rememberMms: Int?) :
    suspend () -> Unit {
    override suspend operator fun invoke() {

        actMms.sendMessage(coroutineMms, stateMms.toInt(), rememberMms)
    }
}
