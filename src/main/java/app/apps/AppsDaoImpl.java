/*
 * Implements the installed-apps DAO on Room. The constructor builds the statement adapters once
 * against the database, and the write methods reuse them. Write methods either run inline inside
 * an explicit transaction or are handed as callables to CoroutinesRoom.execute along with the
 * caller's continuation. Read methods map each cursor row to an InstalledApp by column name. They
 * turn SQL NULL in dominantColor and versionName into null and turn the integer
 * wasOriginallyAdaptive into a boolean. getAppMap builds on the same row mapping and keys the
 * results by appId.
 */
package app.apps;

import android.database.Cursor;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

import tech.drasator.appscenter.AppsDatabase_Impl;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.CoroutinesRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.EntityUpsertionAdapter;

/**
 * DAO over the installed_apps table. Blocking methods assert they run off the main thread.
 * Continuation-based methods run through CoroutinesRoom, and observe methods return flows
 * registered against the installed_apps table.
 */
public final class AppsDaoImpl implements AppsDao {
    /**
     * Every query and adapter in this class is bound to this one database. The callables also
     * reach into this field to open their own transactions, so it cannot be private.
     */
    public final AppsDatabase_Impl database;

    /**
     * Backs save. Because it ignores conflicts, save never overwrites a row that is already stored
     * under a conflicting constraint.
     */
    public final InsertIgnoreAppAdapter insertIgnoreAdapter;
    /**
     * Deletes by appId alone. DeleteAppsCallable also uses this adapter from outside the class, so
     * the field must stay accessible.
     */
    public final DeleteAppAdapter deleteAdapter;

    public final DeleteAppsByPackageStatement deleteAppsByPackageStatement;

    /**
     * Backs saveAll. Room's EntityUpsertionAdapter tries each item through the insert adapter and
     * falls back to the update adapter when the insert fails on a unique constraint, so one call
     * both adds new apps and refreshes existing ones.
     */
    public final EntityUpsertionAdapter upsertAdapter;

    /**
     * All adapters are created eagerly here. Each one holds the database and, as Room's shared
     * statements do, compiles its SQL on first use and then reuses it.
     */
    public AppsDaoImpl(@NonNull final AppsDatabase_Impl database) {
        this.database = database;
        this.insertIgnoreAdapter = new InsertIgnoreAppAdapter(database);
        this.deleteAdapter = new DeleteAppAdapter(database);
        new DeleteAllAppsStatement(database);
        this.deleteAppsByPackageStatement = new DeleteAppsByPackageStatement(database);
        new DeleteByPackageAndActivityStatement(database);
        // The argument order matters: the first adapter is the insert attempt and the second is
        // the update fallback. Swapping them would try the UPDATE first.
        this.upsertAdapter = new EntityUpsertionAdapter(new InsertAppAdapter(database),
        new UpdateAppAdapter(database));
    }

    @Override
    public Object insert(final InstalledApp app, final kotlin.coroutines.Continuation continuation) {
        // The true flag asks Room to run the callable inside a transaction. Following the Kotlin
        // continuation convention, the return value is either the result or the suspension marker.
        return CoroutinesRoom.execute(this.database, true, new DaoActionCallable(1, this, app), continuation);
    }

    @Override
    public Object update(final InstalledApp app, final kotlin.coroutines.Continuation continuation) {
        return CoroutinesRoom.execute(this.database, true, new DaoActionCallable(1, this, app), continuation);
    }

    @Override
    public Object replaceAll(final List apps, final kotlin.coroutines.Continuation continuation) {
        // Hands the list to DeleteAppsCallable, which deletes by appId only. Other fields of the
        // listed apps have no effect, and apps not in the list stay in the table.
        return CoroutinesRoom.execute(this.database, true, new DeleteAppsCallable(this, apps), continuation);
    }

    @Override
    public Object setLabel(final String packageName,
            final kotlin.coroutines.Continuation continuation) {
        return CoroutinesRoom.execute(this.database, true, new DeleteAppsByPackageCallable(this, packageName), continuation);
    }

    @Override
    public void save(final InstalledApp app) {
        // Room throws here when called on the main thread, unless the database was built to allow
        // main-thread queries, because the insert below blocks on disk I/O.
        this.database.assertNotMainThread();
        this.database.beginTransaction();
        try {
            this.insertIgnoreAdapter.insert(app);
            // This must come after the write and before endTransaction. If insert throws, this
            // line is skipped and endTransaction in finally rolls the insert back.
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void saveAll(final List<InstalledApp> apps) {
        this.database.assertNotMainThread();
        this.database.beginTransaction();
        try {
            // The raw cast only satisfies the adapter's untyped signature. An empty list commits
            // an empty transaction.
            this.upsertAdapter.upsert((List) apps);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void delete(final InstalledApp apps) {
        this.database.assertNotMainThread();
        this.database.beginTransaction();
        try {
            // Removes the row whose appId matches, or nothing when no row has that appId. The
            // count of deleted rows is discarded.
            this.deleteAdapter.handle(apps);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void deleteAll(final List<InstalledApp> apps) {
        this.database.assertNotMainThread();
        this.database.beginTransaction();
        try {
            // handleMultiple runs the same bound delete once per app, all inside this one
            // transaction, so a throw part way through undoes the earlier deletes too.
            this.deleteAdapter.handleMultiple((List) apps);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public Flow<List<InstalledApp>> observeApps() {
        // The query is acquired once per flow, not once per emission. Every re-run of the callable
        // reuses it, so it is released in finalize rather than after each cursor closes.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM installed_apps", 0);
        // Room re-runs the callable whenever a write invalidates installed_apps, so collectors
        // receive a fresh full list after each change. The false flag means the read is not
        // wrapped in a transaction.
        return CoroutinesRoom.createFlow(this.database, false, new String[] {
                "installed_apps"
                },
                (Callable) new Callable<List<InstalledApp>>() {
            @NonNull
            @Override
            public List<InstalledApp> call() throws Exception {
                final Cursor cursor = DBUtil.query((RoomDatabase) AppsDaoImpl.this.database,
                        query, false);
                try {
                    // Column indices are looked up by name, so the mapping does not depend on
                    // column order. A missing column throws even when the table is empty.
                    final int appIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "appId");
                    final int appNameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "appName");
                    final int packageNameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "packageName");
                    final int activityNameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "activityName");
                    final int dominantColorColumn = CursorUtil.getColumnIndexOrThrow(cursor, "dominantColor");
                    final int versionNameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "versionName");
                    final int adaptiveColumn = CursorUtil.getColumnIndexOrThrow(cursor, "wasOriginallyAdaptive");
                    // Sized from the row count, so the list never has to grow while it is filled.
                    final ArrayList<InstalledApp> list = new ArrayList<InstalledApp>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // getInt on a NULL column yields 0, so the isNull checks keep an absent
                        // dominantColor or versionName as null. Any nonzero wasOriginallyAdaptive
                        // reads as true.
                        list.add(new InstalledApp(cursor.getString(appIdColumn), cursor.getString(appNameColumn), cursor.getString(packageNameColumn), cursor.getString(activityNameColumn), cursor.isNull(dominantColorColumn) ? null : cursor.getInt(dominantColorColumn), cursor.isNull(versionNameColumn) ? null : cursor.getString(versionNameColumn), cursor.getInt(adaptiveColumn) != 0));
                    }
                    return list;
                } finally {
                    // Closed on both return and throw. The query itself stays acquired for the
                    // next emission.
                    cursor.close();
                }
            }
            // The query goes back to Room's pool only when the garbage collector reclaims this
            // callable, that is, once nothing holds the flow's callable any more.
            protected void finalize() {
                query.release();
            }
        });
    }

    @Override
    public Flow<Integer> observeCount() {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM installed_apps", 0);
        return CoroutinesRoom.createFlow(this.database, false, new String[] {
                "installed_apps"
                },
                (Callable) new Callable<Integer>() {
            @NonNull
            @Override
            public Integer call() throws Exception {
                final Cursor cursor = DBUtil.query((RoomDatabase) AppsDaoImpl.this.database,
                        query, false);
                try {
                    Integer value;
                    // COUNT(*) yields one row, so the else branch only guards against an empty
                    // cursor and emits 0 in that case.
                    if (cursor.moveToFirst()) {
                        value = cursor.getInt(0);
                    } else {
                        value = 0;
                    }
                    return value;
                } finally {
                    cursor.close();
                }
            }
            protected void finalize() {
                query.release();
            }
        });
    }

    @Override
    public int countByActivity(final String activityName) {
        // Acquired with one argument slot to match the single placeholder. Bind positions count
        // from 1.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM installed_apps WHERE activityName = ?", 1);
        query.bindString(1, activityName);
        this.database.assertNotMainThread();
        final Cursor cursor = DBUtil.query((RoomDatabase)this.database, query, false);
        try {
            int count;
            // Returns the number of rows whose activityName equals the argument exactly, or 0 when
            // none match.
            if (cursor.moveToFirst()) {
                count = cursor.getInt(0);
            } else {
                count = 0;
            }
            return count;
        } finally {
            cursor.close();
            // After release Room may hand this same object to the next acquire with new bindings,
            // so it must not be used past this point.
            query.release();
        }
    }

    @Override
    public int countByPackage(final String packageName) {
        // The comparison is an exact match under SQLite's default BINARY collation, so letter case
        // must agree.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM installed_apps WHERE packageName = ?", 1);
        query.bindString(1, packageName);
        this.database.assertNotMainThread();
        final Cursor cursor = DBUtil.query((RoomDatabase)this.database, query, false);
        try {
            int count;
            if (cursor.moveToFirst()) {
                count = cursor.getInt(0);
            } else {
                count = 0;
            }
            return count;
        } finally {
            cursor.close();
            query.release();
        }
    }

    @Override
    public InstalledApp getAppByPackage(final String packageName) {
        // If several rows share the package, only the first row the cursor yields is mapped. The
        // SQL has no ORDER BY, so which row that is is not fixed.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM installed_apps WHERE packageName = ?", 1);
        query.bindString(1, packageName);
        this.database.assertNotMainThread();
        final Cursor cursor = DBUtil.query((RoomDatabase)this.database, query, false);
        try {
            final int appIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "appId");
            final int appNameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "appName");
            final int packageNameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "packageName");
            final int activityNameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "activityName");
            final int dominantColorColumn = CursorUtil.getColumnIndexOrThrow(cursor, "dominantColor");
            final int versionNameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "versionName");
            final int adaptiveColumn = CursorUtil.getColumnIndexOrThrow(cursor, "wasOriginallyAdaptive");
            InstalledApp appInfo;
            if (cursor.moveToFirst()) {
                appInfo = new InstalledApp(cursor.getString(appIdColumn), cursor.getString(appNameColumn), cursor.getString(packageNameColumn), cursor.getString(activityNameColumn), cursor.isNull(dominantColorColumn) ? null : cursor.getInt(dominantColorColumn), cursor.isNull(versionNameColumn) ? null : cursor.getString(versionNameColumn), cursor.getInt(adaptiveColumn) != 0);
            }
            else {
                // No match yields null rather than throwing, so callers must check for null.
                appInfo = null;
            }
            return appInfo;
        } finally {
            cursor.close();
            query.release();
        }
    }

    @Override
    public InstalledApp getAppByPackageAndActivity(final String packageName,
            final String activityName) {
        // The bindings follow the placeholder order: packageName fills the first ? and
        // activityName the second.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("Select * FROM installed_apps WHERE packageName = ? AND activityName = ?", 2);
        query.bindString(1, packageName);
        query.bindString(2, activityName);
        this.database.assertNotMainThread();
        final Cursor cursor = DBUtil.query((RoomDatabase)this.database, query, false);
        try {
            final int appIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "appId");
            final int appNameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "appName");
            final int packageNameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "packageName");
            final int activityNameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "activityName");
            final int dominantColorColumn = CursorUtil.getColumnIndexOrThrow(cursor, "dominantColor");
            final int versionNameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "versionName");
            final int adaptiveColumn = CursorUtil.getColumnIndexOrThrow(cursor, "wasOriginallyAdaptive");
            InstalledApp appInfo;
            // The first matching row is mapped, and null is returned when nothing matches.
            if (cursor.moveToFirst()) {
                appInfo = new InstalledApp(cursor.getString(appIdColumn), cursor.getString(appNameColumn), cursor.getString(packageNameColumn), cursor.getString(activityNameColumn), cursor.isNull(dominantColorColumn) ? null : cursor.getInt(dominantColorColumn), cursor.isNull(versionNameColumn) ? null : cursor.getString(versionNameColumn), cursor.getInt(adaptiveColumn) != 0);
            }
            else {
                appInfo = null;
            }
            return appInfo;
        } finally {
            cursor.close();
            query.release();
        }
    }

    @Override
    public InstalledApp getAppById(final String appId) {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM installed_apps WHERE activityName = ?", 1);
        query.bindString(1, appId);
        this.database.assertNotMainThread();
        final Cursor cursor = DBUtil.query((RoomDatabase)this.database, query, false);
        try {
            final int appIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "appId");
            final int appNameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "appName");
            final int packageNameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "packageName");
            final int activityNameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "activityName");
            final int dominantColorColumn = CursorUtil.getColumnIndexOrThrow(cursor, "dominantColor");
            final int versionNameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "versionName");
            final int adaptiveColumn = CursorUtil.getColumnIndexOrThrow(cursor, "wasOriginallyAdaptive");
            InstalledApp appInfo;
            if (cursor.moveToFirst()) {
                appInfo = new InstalledApp(cursor.getString(appIdColumn), cursor.getString(appNameColumn), cursor.getString(packageNameColumn), cursor.getString(activityNameColumn), cursor.isNull(dominantColorColumn) ? null : cursor.getInt(dominantColorColumn), cursor.isNull(versionNameColumn) ? null : cursor.getString(versionNameColumn), cursor.getInt(adaptiveColumn) != 0);
            }
            else {
                appInfo = null;
            }
            return appInfo;
        } finally {
            cursor.close();
            query.release();
        }
    }

    @Override
    public LinkedHashMap getAppMap() {
        // Reads the whole table into a list and closes the cursor before building the map, so the
        // cursor is never held open while the map is built.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM installed_apps", 0);
        this.database.assertNotMainThread();
        final Cursor cursor = DBUtil.query((RoomDatabase)this.database, query, false);
        final ArrayList<InstalledApp> list;
        try {
            final int appIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "appId");
            final int appNameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "appName");
            final int packageNameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "packageName");
            final int activityNameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "activityName");
            final int dominantColorColumn = CursorUtil.getColumnIndexOrThrow(cursor, "dominantColor");
            final int versionNameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "versionName");
            final int adaptiveColumn = CursorUtil.getColumnIndexOrThrow(cursor, "wasOriginallyAdaptive");
            list = new ArrayList<InstalledApp>(cursor.getCount());
            while (cursor.moveToNext()) {
                list.add(new InstalledApp(cursor.getString(appIdColumn), cursor.getString(appNameColumn), cursor.getString(packageNameColumn), cursor.getString(activityNameColumn), cursor.isNull(dominantColorColumn) ? null : cursor.getInt(dominantColorColumn), cursor.isNull(versionNameColumn) ? null : cursor.getString(versionNameColumn), cursor.getInt(adaptiveColumn) != 0));
            }
        } finally {
            cursor.close();
            query.release();
        }
        // Apps keyed by appId, in query order
        int capacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(list, 10));
        // mapCapacity sizes the table so that every row fits under the 0.75 load factor: 30 rows
        // give 30 / 0.75 + 1 = 41. Results below 16, such as 7 for 5 rows, are raised to 16.
        if (capacity < 16) {
            capacity = 16;
        }
        final LinkedHashMap<String, InstalledApp> map = new LinkedHashMap<>(capacity);
        for (final InstalledApp app : list) {
            // A duplicate appId replaces the earlier app but keeps that app's original position,
            // because putting an existing key again does not change LinkedHashMap order.
            map.put(app.appId, app);
        }
        return map;
    }
}
