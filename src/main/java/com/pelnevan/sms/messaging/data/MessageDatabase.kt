package com.pelnevan.sms.messaging.data

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import app.data.dao.ItemDao

/** The messenger's Room database: contacts, threads, messages and reactions. */
abstract class MessageDatabase : RoomDatabase() {
    abstract fun messageDao(): ItemDao

    companion object {
        @Volatile
        private var instance: MessageDatabase? = null

        /** One database per process, shared with the DI's provider. */
        fun getInstance(context: Context): MessageDatabase =
            instance ?: synchronized(this) {
                instance ?: Room.databaseBuilder(context.applicationContext, MessageDatabase::class.java, "message_database")
                    .build().also { instance = it }
            }
    }
}
