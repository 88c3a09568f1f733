/*
 * Implements AppsDatabase for Room. It builds the SQLite open helper for a version-9 schema of six
 * tables, checks an existing file against that schema, and lists the migrations and DAOs.
 * createOpenHelper wraps a Delegate in a RoomOpenHelper, which drives it: createAllTables for a
 * new file, onPreMigrate and the migrations for an upgrade, onValidateSchema to compare table
 * shapes, then onOpen. The six DAOs are built lazily and share this database instance. The same
 * six table names appear in the create, drop, validate, invalidation-tracker and clear steps, so a
 * table added to one of these lists must be added to all of them.
 */
package tech.drasator.appscenter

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
import app.apps.AppsDao
import app.apps.AppsDaoImpl
import app.apps.CustomBadgeDaoImpl
import app.apps.CustomNotificationBadgeDao
import app.apps.HomeScreenAppDaoImpl
import app.apps.HomeScreenAppIndexMigration
import app.apps.SolbeLiaMigration
import app.apps.HomescreenAppsDao
import app.apps.HotseatAppDaoImpl
import app.apps.HotseatAppsDao
import app.apps.HotseatMigration
import app.apps.NotificationBadgeDao
import app.apps.NotificationBadgeDaoImpl
import app.widgets.SolbeLiaDao
import app.widgets.SolbeLiaDaoImpl
import java.util.Collections
import java.util.HashMap
import java.util.HashSet

internal class AppsDatabase_Impl : AppsDatabase() {

  /**
   * Each DAO field is a Lazy set in init, so a DAO is built on first access and the same object is
   * returned afterwards.
   */
  private val installedAppDao: Lazy<HomescreenAppsDao>

  private val hotseatAppDao: Lazy<HotseatAppsDao>

  private val homeScreenAppDao: Lazy<AppsDao>

  private val notificationBadgeDao: Lazy<NotificationBadgeDao>

  private val customNotificationBadgeDao: Lazy<CustomNotificationBadgeDao>

  private val solbeLiaDao: Lazy<SolbeLiaDao>

  override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
    // Delegate(9) is the schema version and must match the end version of the last migration in
    // getAutoMigrations. The first string passed after the Delegate must equal the identity_hash
    // inserted into room_master_table in createAllTables.
    val _openCallback: RoomOpenHelper = RoomOpenHelper(config, object : Delegate(9) {
      override fun createAllTables(db: SupportSQLiteDatabase) {
        // appId is a text primary key with default '0'. The hotseat_apps and home_screen_apps
        // tables point to this key through their app_id foreign keys.
        db.execSQL("CREATE TABLE IF NOT EXISTS `installed_apps` (`appId` TEXT NOT NULL DEFAULT '0', `appName` TEXT NOT NULL, `packageName` TEXT NOT NULL, `activityName` TEXT NOT NULL, `dominantColor` INTEGER, `versionName` TEXT, `wasOriginallyAdaptive` INTEGER NOT NULL, PRIMARY KEY(`appId`))")
        // Each hotseat row holds a copy of an app's fields under the hotseat_ prefix, plus app_id
        // pointing to installed_apps. With CASCADE, deleting an installed app removes its hotseat
        // rows, and changing its appId rewrites app_id; this happens only while foreign keys are
        // switched on, as onOpen does.
        db.execSQL("CREATE TABLE IF NOT EXISTS `hotseat_apps` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `app_id` TEXT NOT NULL, `columnIndex` INTEGER NOT NULL, `hotseat_appId` TEXT NOT NULL DEFAULT '0', `hotseat_appName` TEXT NOT NULL, `hotseat_packageName` TEXT NOT NULL, `hotseat_activityName` TEXT NOT NULL, `hotseat_dominantColor` INTEGER, `hotseat_versionName` TEXT, `hotseat_wasOriginallyAdaptive` INTEGER NOT NULL, FOREIGN KEY(`app_id`) REFERENCES `installed_apps`(`appId`) ON UPDATE CASCADE ON DELETE CASCADE )")
        // The index on the foreign-key column lets cascades and lookups by app_id avoid scanning
        // the whole table.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_hotseat_apps_app_id` ON `hotseat_apps` (`app_id`)")
        // Same layout as hotseat_apps, but with a page, row and column position instead of a
        // columnIndex; pageIndex defaults to 1.
        db.execSQL("CREATE TABLE IF NOT EXISTS `home_screen_apps` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `app_id` TEXT NOT NULL, `pageIndex` INTEGER NOT NULL DEFAULT 1, `row` INTEGER NOT NULL, `column` INTEGER NOT NULL, `home_screen_appId` TEXT NOT NULL DEFAULT '0', `home_screen_appName` TEXT NOT NULL, `home_screen_packageName` TEXT NOT NULL, `home_screen_activityName` TEXT NOT NULL, `home_screen_dominantColor` INTEGER, `home_screen_versionName` TEXT, `home_screen_wasOriginallyAdaptive` INTEGER NOT NULL, FOREIGN KEY(`app_id`) REFERENCES `installed_apps`(`appId`) ON UPDATE CASCADE ON DELETE CASCADE )")
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_home_screen_apps_app_id` ON `home_screen_apps` (`app_id`)")
        // One count per package; the custom table below keys its counts by package and activity
        // together.
        db.execSQL("CREATE TABLE IF NOT EXISTS `notification_badges` (`packageName` TEXT NOT NULL, `notificationCount` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`packageName`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS `custom_notification_badges` (`packageName` TEXT NOT NULL, `activityName` TEXT NOT NULL, `notificationCount` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`packageName`, `activityName`))")
        // Widget rows have no foreign key, so deleting apps never touches them; isPublic defaults
        // to 1 and owner to 'NOT_SET'.
        db.execSQL("CREATE TABLE IF NOT EXISTS `home_screen_widgets` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `widgetId` TEXT NOT NULL, `pageIndex` INTEGER NOT NULL DEFAULT 1, `row` INTEGER NOT NULL, `column` INTEGER NOT NULL, `rowSpan` INTEGER NOT NULL, `columnSpan` INTEGER NOT NULL, `isPublic` INTEGER NOT NULL DEFAULT 1, `owner` TEXT NOT NULL DEFAULT 'NOT_SET')")
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // The fixed id 42 together with INSERT OR REPLACE keeps exactly one hash row, which Room
        // reads on later opens to detect a schema mismatch.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '08b683185840cb47c5c58d88107425f7')")
      }

      // Drops the six data tables but not room_master_table, then tells each registered callback
      // about the destructive migration.
      override fun dropAllTables(db: SupportSQLiteDatabase) {
        db.execSQL("DROP TABLE IF EXISTS `installed_apps`")
        db.execSQL("DROP TABLE IF EXISTS `hotseat_apps`")
        db.execSQL("DROP TABLE IF EXISTS `home_screen_apps`")
        db.execSQL("DROP TABLE IF EXISTS `notification_badges`")
        db.execSQL("DROP TABLE IF EXISTS `custom_notification_badges`")
        db.execSQL("DROP TABLE IF EXISTS `home_screen_widgets`")
        // mCallbacks can be null when no callbacks were registered, hence the check before
        // looping; the same pattern repeats in onCreate and onOpen.
        val _callbacks: List<Callback>? = this@AppsDatabase_Impl.mCallbacks
        if (_callbacks != null) {
          for (_item: Callback in _callbacks) {
            _item.onDestructiveMigration(db)
          }
        }
      }

      // Runs after the tables exist for a new file; it only forwards the event to the callbacks.
      override fun onCreate(db: SupportSQLiteDatabase) {
        val _callbacks: List<Callback>? = this@AppsDatabase_Impl.mCallbacks
        if (_callbacks != null) {
          for (_item: Callback in _callbacks) {
            _item.onCreate(db)
          }
        }
      }

      override fun onOpen(db: SupportSQLiteDatabase) {
        // mDatabase is set first so the invalidation tracker and the callbacks below see the open
        // database.
        this@AppsDatabase_Impl.mDatabase = db
        db.execSQL("PRAGMA foreign_keys = ON")
        this@AppsDatabase_Impl.internalInitInvalidationTracker(db)
        val _callbacks: List<Callback>? = this@AppsDatabase_Impl.mCallbacks
        if (_callbacks != null) {
          for (_item: Callback in _callbacks) {
            _item.onOpen(db)
          }
        }
      }

      override fun onPreMigrate(db: SupportSQLiteDatabase) {
        // Removes Room's full-text-search sync triggers before migrations alter any tables.
        dropFtsSyncTriggers(db)
      }

      // Builds the expected TableInfo for each table and compares it with the one read from the
      // file. The first mismatch returns false with an "Expected / Found" message, and Room then
      // refuses to open the database; true is returned only when all six tables match.
      override fun onValidateSchema(db: SupportSQLiteDatabase): ValidationResult {
        val _columnsInstalledApps: HashMap<String, Column> =
          HashMap<String, Column>(7).apply {
            // Column arguments are name, type, not-null, primary-key position and default SQL
            // text. Position 0 means the column is not in the key. Here appId is key column 1, and
            // its default is written as '0', quoted just as in the CREATE statement.
            put("appId", Column("appId", "TEXT", true, 1, "'0'", TableInfo.CREATED_FROM_ENTITY))
            put("appName", Column("appName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
            put("packageName", Column("packageName", "TEXT", true, 0, null,
                TableInfo.CREATED_FROM_ENTITY))
            put("activityName", Column("activityName", "TEXT", true, 0, null,
                TableInfo.CREATED_FROM_ENTITY))
            put("dominantColor", Column("dominantColor", "INTEGER", false, 0, null,
                TableInfo.CREATED_FROM_ENTITY))
            put("versionName", Column("versionName", "TEXT", false, 0, null,
                TableInfo.CREATED_FROM_ENTITY))
            put("wasOriginallyAdaptive", Column("wasOriginallyAdaptive", "INTEGER", true, 0, null,
                TableInfo.CREATED_FROM_ENTITY))
          }
        // installed_apps has no foreign keys or indices, so both sets are empty; the 0 is only an
        // initial capacity.
        val _foreignKeysInstalledApps: HashSet<ForeignKey> = HashSet<ForeignKey>(0)
        val _indicesInstalledApps: HashSet<Index> = HashSet<Index>(0)
        val _infoInstalledApps: TableInfo = TableInfo("installed_apps", _columnsInstalledApps,
            _foreignKeysInstalledApps, _indicesInstalledApps)
        val _existingInstalledApps: TableInfo = read(db, "installed_apps")
        // TableInfo equality covers columns, foreign keys and indices. For example, an extra
        // column, a changed default or a missing index in the file fails the check.
        if (!_infoInstalledApps.equals(_existingInstalledApps)) {
          // The message starts with the table name and the entity class that defines it, followed
          // by both table descriptions.
          return ValidationResult(false, """
              |installed_apps(tech.drasator.appscenter.InstalledApp).
              | Expected:
              |""".trimMargin() + _infoInstalledApps + """
              |
              | Found:
              |""".trimMargin() + _existingInstalledApps)
        }
        val _columnsHotseatApps: HashMap<String, Column> = HashMap<String, Column>(10).apply {
            put("id", Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
            put("app_id", Column("app_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
            put("columnIndex", Column("columnIndex", "INTEGER", true, 0, null,
                TableInfo.CREATED_FROM_ENTITY))
            put("hotseat_appId", Column("hotseat_appId", "TEXT", true, 0, "'0'",
                TableInfo.CREATED_FROM_ENTITY))
            put("hotseat_appName", Column("hotseat_appName", "TEXT", true, 0, null,
                TableInfo.CREATED_FROM_ENTITY))
            put("hotseat_packageName", Column("hotseat_packageName", "TEXT", true, 0, null,
                TableInfo.CREATED_FROM_ENTITY))
            put("hotseat_activityName", Column("hotseat_activityName", "TEXT", true, 0, null,
                TableInfo.CREATED_FROM_ENTITY))
            put("hotseat_dominantColor", Column("hotseat_dominantColor", "INTEGER", false, 0, null,
                TableInfo.CREATED_FROM_ENTITY))
            put("hotseat_versionName", Column("hotseat_versionName", "TEXT", false, 0, null,
                TableInfo.CREATED_FROM_ENTITY))
            put("hotseat_wasOriginallyAdaptive",
                Column("hotseat_wasOriginallyAdaptive", "INTEGER", true, 0, null,
                TableInfo.CREATED_FROM_ENTITY))
          }
        // ForeignKey arguments are the referenced table, the on-delete action, the on-update
        // action, the local columns and the referenced columns. These must match the CASCADE
        // clauses in the CREATE statement exactly.
        val _foreignKeysHotseatApps: HashSet<ForeignKey> = HashSet<ForeignKey>(1).apply {
            add(ForeignKey("installed_apps", "CASCADE", "CASCADE", listOf("app_id"),
                listOf("appId")))
          }
        // A non-unique index on app_id in ascending order, named exactly as in the CREATE INDEX
        // statement.
        val _indicesHotseatApps: HashSet<Index> = HashSet<Index>(1).apply {
            add(Index("index_hotseat_apps_app_id", false, listOf("app_id"),
                listOf("ASC")))
          }
        val _infoHotseatApps: TableInfo = TableInfo("hotseat_apps", _columnsHotseatApps,
            _foreignKeysHotseatApps, _indicesHotseatApps)
        val _existingHotseatApps: TableInfo = read(db, "hotseat_apps")
        if (!_infoHotseatApps.equals(_existingHotseatApps)) {
          return ValidationResult(false, """
              |hotseat_apps(tech.drasator.appscenter.HotseatApp).
              | Expected:
              |""".trimMargin() + _infoHotseatApps + """
              |
              | Found:
              |""".trimMargin() + _existingHotseatApps)
        }
        val _columnsHomeScreenApps: HashMap<String, Column> =
          HashMap<String, Column>(12).apply {
            put("id", Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
            put("app_id", Column("app_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
            // Integer defaults such as "1" are unquoted, while text defaults such as "'0'" keep
            // their quotes; both must match the CREATE text character for character.
            put("pageIndex", Column("pageIndex", "INTEGER", true, 0, "1",
                TableInfo.CREATED_FROM_ENTITY))
            put("row", Column("row", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
            put("column", Column("column", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
            put("home_screen_appId", Column("home_screen_appId", "TEXT", true, 0, "'0'",
                TableInfo.CREATED_FROM_ENTITY))
            put("home_screen_appName", Column("home_screen_appName", "TEXT", true, 0, null,
                TableInfo.CREATED_FROM_ENTITY))
            put("home_screen_packageName", Column("home_screen_packageName", "TEXT", true, 0, null,
                TableInfo.CREATED_FROM_ENTITY))
            put("home_screen_activityName", Column("home_screen_activityName", "TEXT", true, 0, null,
                TableInfo.CREATED_FROM_ENTITY))
            put("home_screen_dominantColor", Column("home_screen_dominantColor", "INTEGER", false, 0,
                null, TableInfo.CREATED_FROM_ENTITY))
            put("home_screen_versionName", Column("home_screen_versionName", "TEXT", false, 0, null,
                TableInfo.CREATED_FROM_ENTITY))
            put("home_screen_wasOriginallyAdaptive", Column("home_screen_wasOriginallyAdaptive",
                "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          }
        val _foreignKeysHomeScreenApps: HashSet<ForeignKey> = HashSet<ForeignKey>(1).apply {
            add(ForeignKey("installed_apps", "CASCADE", "CASCADE", listOf("app_id"),
                listOf("appId")))
          }
        val _indicesHomeScreenApps: HashSet<Index> = HashSet<Index>(1).apply {
            add(Index("index_home_screen_apps_app_id", false, listOf("app_id"),
                listOf("ASC")))
          }
        val _infoHomeScreenApps: TableInfo = TableInfo("home_screen_apps", _columnsHomeScreenApps,
            _foreignKeysHomeScreenApps, _indicesHomeScreenApps)
        val _existingHomeScreenApps: TableInfo = read(db, "home_screen_apps")
        if (!_infoHomeScreenApps.equals(_existingHomeScreenApps)) {
          return ValidationResult(false, """
              |home_screen_apps(tech.drasator.appscenter.HomeScreenApp).
              | Expected:
              |""".trimMargin() + _infoHomeScreenApps + """
              |
              | Found:
              |""".trimMargin() + _existingHomeScreenApps)
        }
        val _columnsNotificationBadges: HashMap<String, Column> = HashMap<String, Column>(2).apply {
            put("packageName", Column("packageName", "TEXT", true, 1, null,
                TableInfo.CREATED_FROM_ENTITY))
            put("notificationCount", Column("notificationCount", "INTEGER", true, 0, "0",
                TableInfo.CREATED_FROM_ENTITY))
          }
        val _foreignKeysNotificationBadges: HashSet<ForeignKey> = HashSet<ForeignKey>(0)
        val _indicesNotificationBadges: HashSet<Index> = HashSet<Index>(0)
        val _infoNotificationBadges: TableInfo = TableInfo("notification_badges",
            _columnsNotificationBadges, _foreignKeysNotificationBadges, _indicesNotificationBadges)
        val _existingNotificationBadges: TableInfo = read(db, "notification_badges")
        if (!_infoNotificationBadges.equals(_existingNotificationBadges)) {
          return ValidationResult(false, """
              |notification_badges(tech.drasator.appscenter.NotificationBadge).
              | Expected:
              |""".trimMargin() + _infoNotificationBadges + """
              |
              | Found:
              |""".trimMargin() + _existingNotificationBadges)
        }
        val _columnsCustomNotificationBadges: HashMap<String, Column> =
          HashMap<String, Column>(3).apply {
            put("packageName", Column("packageName", "TEXT", true, 1, null,
                TableInfo.CREATED_FROM_ENTITY))
            // Composite key: packageName is position 1 and activityName is position 2, the same
            // order as PRIMARY KEY(packageName, activityName) in the CREATE statement.
            put("activityName", Column("activityName", "TEXT", true, 2, null,
                TableInfo.CREATED_FROM_ENTITY))
            put("notificationCount", Column("notificationCount", "INTEGER", true, 0, "0",
                TableInfo.CREATED_FROM_ENTITY))
          }
        val _foreignKeysCustomNotificationBadges: HashSet<ForeignKey> = HashSet<ForeignKey>(0)
        val _indicesCustomNotificationBadges: HashSet<Index> = HashSet<Index>(0)
        val _infoCustomNotificationBadges: TableInfo = TableInfo("custom_notification_badges",
            _columnsCustomNotificationBadges, _foreignKeysCustomNotificationBadges,
            _indicesCustomNotificationBadges)
        val _existingCustomNotificationBadges: TableInfo = read(db, "custom_notification_badges")
        if (!_infoCustomNotificationBadges.equals(_existingCustomNotificationBadges)) {
          return ValidationResult(false, """
              |custom_notification_badges(tech.drasator.appscenter.CustomNotificationBadge).
              | Expected:
              |""".trimMargin() + _infoCustomNotificationBadges + """
              |
              | Found:
              |""".trimMargin() + _existingCustomNotificationBadges)
        }
        val _columnsHomeScreenWidgets: HashMap<String, Column> =
          HashMap<String, Column>(9).apply {
            put("id", Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
            put("widgetId", Column("widgetId", "TEXT", true, 0, null,
                TableInfo.CREATED_FROM_ENTITY))
            put("pageIndex", Column("pageIndex", "INTEGER", true, 0, "1",
                TableInfo.CREATED_FROM_ENTITY))
            put("row", Column("row", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
            put("column", Column("column", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
            put("rowSpan", Column("rowSpan", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
            put("columnSpan", Column("columnSpan", "INTEGER", true, 0, null,
                TableInfo.CREATED_FROM_ENTITY))
            put("isPublic", Column("isPublic", "INTEGER", true, 0, "1",
                TableInfo.CREATED_FROM_ENTITY))
            // The default is compared as the quoted SQL text 'NOT_SET', matching the CREATE
            // statement.
            put("owner", Column("owner", "TEXT", true, 0, "'NOT_SET'",
                TableInfo.CREATED_FROM_ENTITY))
          }
        val _foreignKeysHomeScreenWidgets: HashSet<ForeignKey> = HashSet<ForeignKey>(0)
        val _indicesHomeScreenWidgets: HashSet<Index> = HashSet<Index>(0)
        val _infoHomeScreenWidgets: TableInfo = TableInfo("home_screen_widgets",
            _columnsHomeScreenWidgets, _foreignKeysHomeScreenWidgets, _indicesHomeScreenWidgets)
        val _existingHomeScreenWidgets: TableInfo = read(db, "home_screen_widgets")
        if (!_infoHomeScreenWidgets.equals(_existingHomeScreenWidgets)) {
          // The message names the SolbeLia entity as the definition of home_screen_widgets.
          return ValidationResult(false, """
              |home_screen_widgets(tech.drasator.widgets.appkit.data.SolbeLia).
              | Expected:
              |""".trimMargin() + _infoHomeScreenWidgets + """
              |
              | Found:
              |""".trimMargin() + _existingHomeScreenWidgets)
        }
        // Reached only when all six tables matched.
        return ValidationResult(true, null)
      }
    }, "08b683185840cb47c5c58d88107425f7", "f57b7a442b9b87b08b586f32f0b9102b")
    val _sqliteConfig: SupportSQLiteOpenHelper.Configuration =
        SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name)
        .callback(_openCallback).build()
    // The factory from the Room configuration builds the helper around the callback; the file is
    // opened, and the Delegate runs, when a database is first requested from it.
    val _helper: SupportSQLiteOpenHelper = config.sqliteOpenHelperFactory.create(_sqliteConfig)
    return _helper
  }

  /**
   * The tracker watches the six tables for changes. There are no full-text shadow tables or views,
   * so both maps stay empty.
   */
  override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: HashMap<String, String> = HashMap<String, String>()
    val _viewTables: HashMap<String, Set<String>> = HashMap<String, Set<String>>()
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "installed_apps",
        "hotseat_apps", "home_screen_apps", "notification_badges", "custom_notification_badges",
        "home_screen_widgets")
  }

  override fun clearAllTables() {
    // Throws when called on the main thread, because the deletes and VACUUM below block.
    super.assertNotMainThread()
    val _db: SupportSQLiteDatabase = super.openHelper.writableDatabase
    // On API levels below Lollipop, defer_foreign_keys is not used. Instead, enforcement is
    // switched off before the transaction starts, because SQLite ignores a change to foreign_keys
    // inside a transaction.
    val _supportsDeferForeignKeys: Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP
    try {
      if (!_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA foreign_keys = FALSE")
      }
      super.beginTransaction()
      if (_supportsDeferForeignKeys) {
        // Foreign-key checks wait until commit. By then every table is empty, so the order of the
        // DELETE statements cannot trip a constraint.
        _db.execSQL("PRAGMA defer_foreign_keys = TRUE")
      }
      // With enforcement on, this delete already cascades into hotseat_apps and home_screen_apps;
      // the next two statements clear whatever is left.
      _db.execSQL("DELETE FROM `installed_apps`")
      _db.execSQL("DELETE FROM `hotseat_apps`")
      _db.execSQL("DELETE FROM `home_screen_apps`")
      _db.execSQL("DELETE FROM `notification_badges`")
      _db.execSQL("DELETE FROM `custom_notification_badges`")
      _db.execSQL("DELETE FROM `home_screen_widgets`")
      super.setTransactionSuccessful()
    } finally {
      // endTransaction commits only if setTransactionSuccessful was reached; if a DELETE throws,
      // it rolls back and the cleanup below still runs.
      super.endTransaction()
      if (!_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA foreign_keys = TRUE")
      }
      // A full checkpoint copies the write-ahead log into the main file so VACUUM can shrink it.
      // The cursor is closed at once because only the side effect is needed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close()
      // VACUUM fails inside a transaction, so it is skipped while an outer transaction is still
      // open on this connection.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM")
      }
    }
  }

  /**
   * No auto-migration spec classes are required, so Room expects none to be supplied.
   */
  override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: HashSet<Class<out AutoMigrationSpec>> = HashSet<Class<out AutoMigrationSpec>>()
    return _autoMigrationSpecsSet
  }

  /**
   * Room chains these migrations by their start and end versions. For example, a file at version 6
   * runs 6→7, 7→8 and 8→9 to reach the schema version 9 given to the Delegate.
   */
  override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>,
      AutoMigrationSpec>): List<Migration> {
    val _migrations: MutableList<Migration> = mutableListOf()
    _migrations.add(HotseatMigration(2, 3))
    _migrations.add(Migration3To4(3, 4))
    _migrations.add(Migration5To6(5, 6))
    _migrations.add(HomeScreenAppIndexMigration(6, 7))
    _migrations.add(SolbeLiaMigration(7, 8))
    _migrations.add(Migration8To9(8, 9))
    return _migrations
  }

  /**
   * Each accessor returns the Lazy's value, so repeated calls get the same DAO object.
   */
  override fun installedAppDao(): HomescreenAppsDao = installedAppDao.value

  override fun hotseatAppDao(): HotseatAppsDao = hotseatAppDao.value

  override fun homeScreenAppDao(): AppsDao = homeScreenAppDao.value

  override fun notificationBadgeDao(): NotificationBadgeDao = notificationBadgeDao.value

  override fun customNotificationBadgeDao(): CustomNotificationBadgeDao =
      customNotificationBadgeDao.value

  override fun solbeLiaDao(): SolbeLiaDao = solbeLiaDao.value

  /**
   * Every DAO maps to an empty list, meaning none of them needs type converters supplied at build
   * time.
   */
  override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
    val _typeConvertersMap: HashMap<Class<*>, List<Class<*>>> =
        HashMap<Class<*>, List<Class<*>>>()
    _typeConvertersMap.put(HomescreenAppsDao::class.java, Collections.emptyList())
    _typeConvertersMap.put(HotseatAppsDao::class.java, Collections.emptyList())
    _typeConvertersMap.put(AppsDao::class.java, Collections.emptyList())
    _typeConvertersMap.put(NotificationBadgeDao::class.java, Collections.emptyList())
    _typeConvertersMap.put(CustomNotificationBadgeDao::class.java, Collections.emptyList())
    _typeConvertersMap.put(SolbeLiaDao::class.java, Collections.emptyList())
    return _typeConvertersMap
  }

  /**
   * init only assigns the Lazy fields. Each lambda captures this database, but no DAO is
   * constructed until its accessor is first called.
   */
  init {
    // installedAppDao is backed by HomeScreenAppDaoImpl, and homeScreenAppDao below by
    // AppsDaoImpl, matching the declared return types HomescreenAppsDao and AppsDao.
    this.installedAppDao = lazy(fun(): HomeScreenAppDaoImpl = HomeScreenAppDaoImpl(this))
    this.hotseatAppDao = lazy(fun(): HotseatAppDaoImpl = HotseatAppDaoImpl(this))
    this.homeScreenAppDao = lazy(fun(): AppsDaoImpl = AppsDaoImpl(this))
    this.notificationBadgeDao = lazy(fun(): NotificationBadgeDaoImpl =
        NotificationBadgeDaoImpl(this))
    this.customNotificationBadgeDao = lazy(fun(): CustomBadgeDaoImpl =
        CustomBadgeDaoImpl(this))
    this.solbeLiaDao = lazy(fun(): SolbeLiaDaoImpl =
        SolbeLiaDaoImpl(this))
  }
}
