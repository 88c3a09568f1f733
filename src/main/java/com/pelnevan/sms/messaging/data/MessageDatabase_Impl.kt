/*
 * Builds the SQLite layer behind MessageDatabase. createOpenHelper wraps a RoomOpenHelper delegate
 * that creates, drops, opens and validates five tables, and hands it to the configured open helper
 * factory. Room calls createAllTables for a new file and onOpen on every open, where foreign keys
 * are switched on and the invalidation tracker starts. The tracker watches the same five tables
 * that clearAllTables empties, and the single DAO is built lazily against this instance. A table
 * change must be made in the CREATE statements, the validation maps and the hashes together.
 */
package com.pelnevan.sms.messaging.data

import android.os.Build
import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase.Callback
import androidx.room.RoomOpenHelper
import androidx.room.RoomOpenHelper.Delegate
import androidx.room.RoomOpenHelper.ValidationResult
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Column
import androidx.room.util.TableInfo.Companion.read
import androidx.room.util.TableInfo.ForeignKey
import androidx.room.util.TableInfo.Index
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import app.data.dao.ItemDao
import app.data.dao.MessageDaoImpl
import java.util.Collections
import java.util.HashMap
import java.util.HashSet

/**
 * Room's implementation of MessageDatabase, written by hand in the form Room generates. The
 * tables follow the entities Contact, MessengerThread, ThreadContact, Message and Reaction.
 */
class MessageDatabase_Impl : MessageDatabase() {

  /**
   * Lazy, so MessageDaoImpl is built on the first messageDao call; the default lazy mode yields
   * one instance even if threads race. init assigns it because the declaration has no initializer.
   */
  private val _itemDao: Lazy<ItemDao>

  /**
   * Room calls this while it initialises the database; the helper it returns owns the file and
   * drives the delegate callbacks below.
   */
  override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
    // Schema version 1; the identity hash is this file's own (no schema export exists).
    val _openCallback: RoomOpenHelper = RoomOpenHelper(config, object : Delegate(1) {
      // Builds the schema for a new file, or for one that dropAllTables has just reset; IF NOT
      // EXISTS makes each statement harmless when its object is already there.
      override fun createAllTables(db: SupportSQLiteDatabase) {
        // AUTOINCREMENT keeps ids of deleted contacts from being reused; besides the key, only
        // is_saved is NOT NULL, so a contact may lack an address and a name.
        db.execSQL("CREATE TABLE IF NOT EXISTS `contact` (`contact_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `type` TEXT, `address` TEXT, `name` TEXT, `contact_picture_uri` TEXT, `is_saved` INTEGER NOT NULL, `original_contact_id` INTEGER)")
        // The is_ flags and has_interacted are INTEGER NOT NULL, while last_message_id is a plain
        // nullable integer with no foreign key.
        db.execSQL("CREATE TABLE IF NOT EXISTS `thread` (`thread_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `original_thread_id` INTEGER, `title` TEXT NOT NULL, `last_message_id` INTEGER, `is_read` INTEGER NOT NULL, `is_group` INTEGER NOT NULL, `is_spam` INTEGER NOT NULL, `is_pinned` INTEGER NOT NULL, `is_in_recycle_bin` INTEGER NOT NULL, `has_interacted` INTEGER NOT NULL, `picture_uri` TEXT)")
        // The composite primary key lets each thread and contact pair appear once, so adding the
        // same contact to a thread twice violates it.
        db.execSQL("CREATE TABLE IF NOT EXISTS `thread_contact` (`thread_id` INTEGER NOT NULL, `contact_id` INTEGER NOT NULL, PRIMARY KEY(`thread_id`, `contact_id`), FOREIGN KEY(`thread_id`) REFERENCES `thread`(`thread_id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`contact_id`) REFERENCES `contact`(`contact_id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_thread_contact_thread_id` ON `thread_contact` (`thread_id`)")
        // The composite key already serves lookups that lead with thread_id; this index also
        // covers searches by contact_id alone, such as a contact's threads.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_thread_contact_contact_id` ON `thread_contact` (`contact_id`)")
        // thread_id and contact_id are nullable and carry no foreign key, so deleting a thread or
        // a contact leaves its messages in place.
        db.execSQL("CREATE TABLE IF NOT EXISTS `message` (`message_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `original_message_id` TEXT, `contact_id` INTEGER, `type` TEXT NOT NULL, `body` TEXT, `attachment_uri` TEXT, `attachment_type` TEXT, `thread_id` INTEGER, `is_sent_message` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, `status` TEXT NOT NULL, `is_read` INTEGER NOT NULL, `receipt_status` TEXT NOT NULL)")
        db.execSQL("CREATE TABLE IF NOT EXISTS `reaction` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `message_id` INTEGER NOT NULL, `reaction` TEXT NOT NULL, FOREIGN KEY(`message_id`) REFERENCES `message`(`message_id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        // Allows each reaction value once per message: a second identical pair of message_id and
        // reaction fails the constraint on a plain insert.
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_reaction_message_id_reaction` ON `reaction` (`message_id`, `reaction`)")
        // Room's bookkeeping table; INSERT OR REPLACE on its fixed row keeps exactly one stored
        // identity hash.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // This literal must stay equal to the first hash passed to RoomOpenHelper; Room refuses to
        // open an existing file whose stored hash matches neither hash given to the constructor.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'b40780a02e72050c93e7d78989765cf6')")
      }

      // Used when Room resets the file instead of migrating, with createAllTables then rebuilding
      // it; registered callbacks learn of the reset only after all five drops.
      override fun dropAllTables(db: SupportSQLiteDatabase) {
        db.execSQL("DROP TABLE IF EXISTS `contact`")
        db.execSQL("DROP TABLE IF EXISTS `thread`")
        db.execSQL("DROP TABLE IF EXISTS `thread_contact`")
        db.execSQL("DROP TABLE IF EXISTS `message`")
        db.execSQL("DROP TABLE IF EXISTS `reaction`")
        val _callbacks: List<Callback>? = this@MessageDatabase_Impl.mCallbacks
        if (_callbacks != null) {
          for (_item: Callback in _callbacks) {
            _item.onDestructiveMigration(db)
          }
        }
      }

      // Runs after createAllTables, so callbacks registered on the builder see the new, empty
      // tables and can seed them.
      override fun onCreate(db: SupportSQLiteDatabase) {
        val _callbacks: List<Callback>? = this@MessageDatabase_Impl.mCallbacks
        if (_callbacks != null) {
          for (_item: Callback in _callbacks) {
            _item.onCreate(db)
          }
        }
      }

      override fun onOpen(db: SupportSQLiteDatabase) {
        // Keeps the open connection on the database object before the tracker and the callbacks
        // run.
        this@MessageDatabase_Impl.mDatabase = db
        // thread_contact and reaction cascade on delete of their parents.
        db.execSQL("PRAGMA foreign_keys = ON")
        // Sets up what Room uses to notify observers when the five tracked tables change; the
        // callbacks' onOpen runs only after this.
        this@MessageDatabase_Impl.internalInitInvalidationTracker(db)
        val _callbacks: List<Callback>? = this@MessageDatabase_Impl.mCallbacks
        if (_callbacks != null) {
          for (_item: Callback in _callbacks) {
            _item.onOpen(db)
          }
        }
      }

      // Room runs this before applying migrations; this schema has no FTS tables, so there are no
      // sync triggers to drop.
      override fun onPreMigrate(db: SupportSQLiteDatabase) {
        dropFtsSyncTriggers(db)
      }

      // Checks each expected table against the layout read from the file and stops at the first
      // mismatch. Each Column gives the name, the type, a NOT NULL flag, the position in the
      // primary key (0 when outside it) and a default value.
      override fun onValidateSchema(db: SupportSQLiteDatabase): ValidationResult {
        val _columnsContact: HashMap<String, Column> = HashMap<String, Column>(7).apply {
            put("contact_id", Column("contact_id", "INTEGER", true, 1, null,
                TableInfo.CREATED_FROM_ENTITY))
            put("type", Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
            put("address", Column("address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
            put("name", Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
            put("contact_picture_uri", Column("contact_picture_uri", "TEXT", false, 0, null,
                TableInfo.CREATED_FROM_ENTITY))
            put("is_saved", Column("is_saved", "INTEGER", true, 0, null,
                TableInfo.CREATED_FROM_ENTITY))
            put("original_contact_id", Column("original_contact_id", "INTEGER", false, 0, null,
                TableInfo.CREATED_FROM_ENTITY))
          }
        // contact has no foreign keys or indices, so both expected sets are empty, and an index
        // added to the live table would fail validation.
        val _foreignKeysContact: HashSet<ForeignKey> = HashSet<ForeignKey>(0)
        val _indicesContact: HashSet<Index> = HashSet<Index>(0)
        val _infoContact: TableInfo = TableInfo("contact", _columnsContact, _foreignKeysContact,
            _indicesContact)
        // read gathers columns, foreign keys and indices from the file; equals compares them, so a
        // changed type, nullability, key position, foreign key or index counts as a mismatch.
        val _existingContact: TableInfo = read(db, "contact")
        if (!_infoContact.equals(_existingContact)) {
          // The text names the table and its entity class, then prints the expected and found
          // layouts, for Room to report when it rejects the file.
          return ValidationResult(false, """
              |contact(app.messages.model.Contact).
              | Expected:
              |""".trimMargin() + _infoContact + """
              |
              | Found:
              |""".trimMargin() + _existingContact)
        }
        // thread has eleven columns, with thread_id as the only key column; title and every flag
        // must be NOT NULL, while the other three columns are nullable.
        val _columnsThread: HashMap<String, Column> = HashMap<String, Column>(11).apply {
            put("thread_id", Column("thread_id", "INTEGER", true, 1, null,
                TableInfo.CREATED_FROM_ENTITY))
            put("original_thread_id", Column("original_thread_id", "INTEGER", false, 0, null,
                TableInfo.CREATED_FROM_ENTITY))
            put("title", Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
            put("last_message_id", Column("last_message_id", "INTEGER", false, 0, null,
                TableInfo.CREATED_FROM_ENTITY))
            put("is_read", Column("is_read", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
            put("is_group", Column("is_group", "INTEGER", true, 0, null,
                TableInfo.CREATED_FROM_ENTITY))
            put("is_spam", Column("is_spam", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
            put("is_pinned", Column("is_pinned", "INTEGER", true, 0, null,
                TableInfo.CREATED_FROM_ENTITY))
            put("is_in_recycle_bin", Column("is_in_recycle_bin", "INTEGER", true, 0, null,
                TableInfo.CREATED_FROM_ENTITY))
            put("has_interacted", Column("has_interacted", "INTEGER", true, 0, null,
                TableInfo.CREATED_FROM_ENTITY))
            put("picture_uri", Column("picture_uri", "TEXT", false, 0, null,
                TableInfo.CREATED_FROM_ENTITY))
          }
        val _foreignKeysThread: HashSet<ForeignKey> = HashSet<ForeignKey>(0)
        val _indicesThread: HashSet<Index> = HashSet<Index>(0)
        val _infoThread: TableInfo = TableInfo("thread", _columnsThread, _foreignKeysThread,
            _indicesThread)
        val _existingThread: TableInfo = read(db, "thread")
        if (!_infoThread.equals(_existingThread)) {
          return ValidationResult(false, """
              |thread(app.messages.model.MessengerThread).
              | Expected:
              |""".trimMargin() + _infoThread + """
              |
              | Found:
              |""".trimMargin() + _existingThread)
        }
        // Key positions 1 and 2 follow PRIMARY KEY(thread_id, contact_id); swapping the columns in
        // the CREATE statement would require swapping these as well.
        val _columnsThreadContact: HashMap<String, Column> = HashMap<String, Column>(2).apply {
            put("thread_id", Column("thread_id", "INTEGER", true, 1, null,
                TableInfo.CREATED_FROM_ENTITY))
            put("contact_id", Column("contact_id", "INTEGER", true, 2, null,
                TableInfo.CREATED_FROM_ENTITY))
          }
        // ForeignKey takes the referenced table, the delete action, the update action, then the
        // local and referenced columns, so these mean ON DELETE CASCADE and ON UPDATE NO ACTION.
        val _foreignKeysThreadContact: HashSet<ForeignKey> = HashSet<ForeignKey>(2).apply {
            add(ForeignKey("thread", "CASCADE", "NO ACTION", listOf("thread_id"),
                listOf("thread_id")))
            add(ForeignKey("contact", "CASCADE", "NO ACTION", listOf("contact_id"),
                listOf("contact_id")))
          }
        // Non-unique ascending indices, one per column, which must carry the exact names used in
        // the CREATE INDEX statements.
        val _indicesThreadContact: HashSet<Index> = HashSet<Index>(2).apply {
            add(Index("index_thread_contact_thread_id", false, listOf("thread_id"), listOf("ASC")))
            add(Index("index_thread_contact_contact_id", false, listOf("contact_id"),
                listOf("ASC")))
          }
        val _infoThreadContact: TableInfo = TableInfo("thread_contact", _columnsThreadContact,
            _foreignKeysThreadContact, _indicesThreadContact)
        val _existingThreadContact: TableInfo = read(db, "thread_contact")
        if (!_infoThreadContact.equals(_existingThreadContact)) {
          return ValidationResult(false, """
              |thread_contact(app.messages.model.ThreadContact).
              | Expected:
              |""".trimMargin() + _infoThreadContact + """
              |
              | Found:
              |""".trimMargin() + _existingThreadContact)
        }
        // type, status, receipt_status and timestamp are NOT NULL, while body and both attachment
        // columns are nullable, so a message may hold text, an attachment, both or neither.
        val _columnsMessage: HashMap<String, Column> = HashMap<String, Column>(13).apply {
            put("message_id", Column("message_id", "INTEGER", true, 1, null,
                TableInfo.CREATED_FROM_ENTITY))
            put("original_message_id", Column("original_message_id", "TEXT", false, 0, null,
                TableInfo.CREATED_FROM_ENTITY))
            put("contact_id", Column("contact_id", "INTEGER", false, 0, null,
                TableInfo.CREATED_FROM_ENTITY))
            put("type", Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
            put("body", Column("body", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
            put("attachment_uri", Column("attachment_uri", "TEXT", false, 0, null,
                TableInfo.CREATED_FROM_ENTITY))
            put("attachment_type", Column("attachment_type", "TEXT", false, 0, null,
                TableInfo.CREATED_FROM_ENTITY))
            put("thread_id", Column("thread_id", "INTEGER", false, 0, null,
                TableInfo.CREATED_FROM_ENTITY))
            put("is_sent_message", Column("is_sent_message", "INTEGER", true, 0, null,
                TableInfo.CREATED_FROM_ENTITY))
            put("timestamp", Column("timestamp", "INTEGER", true, 0, null,
                TableInfo.CREATED_FROM_ENTITY))
            put("status", Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
            put("is_read", Column("is_read", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
            put("receipt_status", Column("receipt_status", "TEXT", true, 0, null,
                TableInfo.CREATED_FROM_ENTITY))
          }
        val _foreignKeysMessage: HashSet<ForeignKey> = HashSet<ForeignKey>(0)
        val _indicesMessage: HashSet<Index> = HashSet<Index>(0)
        val _infoMessage: TableInfo = TableInfo("message", _columnsMessage, _foreignKeysMessage,
            _indicesMessage)
        val _existingMessage: TableInfo = read(db, "message")
        if (!_infoMessage.equals(_existingMessage)) {
          return ValidationResult(false, """
              |message(app.messages.model.Message).
              | Expected:
              |""".trimMargin() + _infoMessage + """
              |
              | Found:
              |""".trimMargin() + _existingMessage)
        }
        // message_id is NOT NULL, so every reaction names a message, and with foreign keys on,
        // that message must exist.
        val _columnsReaction: HashMap<String, Column> = HashMap<String, Column>(3).apply {
            put("id", Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
            put("message_id", Column("message_id", "INTEGER", true, 0, null,
                TableInfo.CREATED_FROM_ENTITY))
            put("reaction", Column("reaction", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          }
        val _foreignKeysReaction: HashSet<ForeignKey> = HashSet<ForeignKey>(1).apply {
            add(ForeignKey("message", "CASCADE", "NO ACTION", listOf("message_id"),
                listOf("message_id")))
          }
        // true marks the index unique; its columns are message_id then reaction, both ascending,
        // as in the CREATE UNIQUE INDEX.
        val _indicesReaction: HashSet<Index> = HashSet<Index>(1).apply {
            add(Index("index_reaction_message_id_reaction", true, listOf("message_id", "reaction"),
                listOf("ASC", "ASC")))
          }
        val _infoReaction: TableInfo = TableInfo("reaction", _columnsReaction,
            _foreignKeysReaction, _indicesReaction)
        val _existingReaction: TableInfo = read(db, "reaction")
        if (!_infoReaction.equals(_existingReaction)) {
          return ValidationResult(false, """
              |reaction(app.messages.model.Reaction).
              | Expected:
              |""".trimMargin() + _infoReaction + """
              |
              | Found:
              |""".trimMargin() + _existingReaction)
        }
        return ValidationResult(true, null)
      }
    }, "b40780a02e72050c93e7d78989765cf6", "473626ff10dc3fe4230a234007d181c9")
    // Passes the file name from Room's configuration and the callback above; the factory set in
    // that configuration makes the actual helper.
    val _sqliteConfig: SupportSQLiteOpenHelper.Configuration =
        SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name)
        .callback(_openCallback).build()
    val _helper: SupportSQLiteOpenHelper = config.sqliteOpenHelperFactory.create(_sqliteConfig)
    return _helper
  }

  /**
   * No shadow tables or views exist, so both maps are empty; the names listed are the tables that
   * observers can watch.
   */
  override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: HashMap<String, String> = HashMap<String, String>()
    val _viewTables: HashMap<String, Set<String>> = HashMap<String, Set<String>>()
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "contact", "thread",
        "thread_contact", "message", "reaction")
  }

  /**
   * Empties all five tables in one transaction, then writes the log back and reclaims space.
   */
  override fun clearAllTables() {
    // Throws on the main thread, since the deletes, checkpoint and VACUUM all run synchronously
    // here.
    super.assertNotMainThread()
    val _db: SupportSQLiteDatabase = super.openHelper.writableDatabase
    // True on API 21 and later; on older devices foreign keys are switched off for the whole clear
    // rather than deferred.
    val _supportsDeferForeignKeys: Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP
    try {
      if (!_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA foreign_keys = FALSE")
      }
      super.beginTransaction()
      if (_supportsDeferForeignKeys) {
        // Defers foreign key checks to commit, so deleting parent rows before their children does
        // not fail mid-transaction; SQLite resets this setting when the transaction ends.
        _db.execSQL("PRAGMA defer_foreign_keys = TRUE")
      }
      // With foreign keys on, deleting contact and thread cascades into thread_contact, and
      // deleting message cascades into reaction. The explicit deletes of those two tables matter
      // when foreign keys are off.
      _db.execSQL("DELETE FROM `contact`")
      _db.execSQL("DELETE FROM `thread`")
      _db.execSQL("DELETE FROM `thread_contact`")
      _db.execSQL("DELETE FROM `message`")
      _db.execSQL("DELETE FROM `reaction`")
      super.setTransactionSuccessful()
    } finally {
      // Rolls the deletes back when setTransactionSuccessful was not reached, for example when a
      // delete threw.
      super.endTransaction()
      if (!_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA foreign_keys = TRUE")
      }
      // A full WAL checkpoint moves committed pages into the main file; the cursor is closed at
      // once because only the side effect is needed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close()
      // VACUUM cannot run inside a transaction, so it is skipped while an outer transaction is
      // still open on this connection.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM")
      }
    }
  }

  override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: HashSet<Class<out AutoMigrationSpec>> = HashSet<Class<out AutoMigrationSpec>>()
    return _autoMigrationSpecsSet
  }

  /**
   * Declares no automatic migrations for this version-1 schema.
   */
  override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>,
      AutoMigrationSpec>): List<Migration> {
    val _migrations: MutableList<Migration> = mutableListOf()
    return _migrations
  }

  /**
   * Every call returns the same MessageDaoImpl, which is created on first access.
   */
  override fun messageDao(): ItemDao = _itemDao.value

  override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
    val _typeConvertersMap: HashMap<Class<*>, List<Class<*>>> =
        HashMap<Class<*>, List<Class<*>>>()
    // ItemDao is registered with an empty list, so Room supplies it no type converters.
    _typeConvertersMap.put(ItemDao::class.java, Collections.emptyList())
    return _typeConvertersMap
  }

  /**
   * Runs after the superclass constructor; the lambda captures this but builds nothing until first
   * use.
   */
  init {
    this._itemDao = lazy(fun(): MessageDaoImpl = MessageDaoImpl(this))
  }
}
