package app.sms

import android.content.Context
import app.data.dao.ItemDao

/** Keeps the message database (dao) in step with the phone's SMS/MMS provider. */
class ContentProviderSync(private val context: Context, val dao: ItemDao)
