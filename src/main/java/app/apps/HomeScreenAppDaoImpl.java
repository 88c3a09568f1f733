/*
 * Room data access for home_screen_apps, where each row stores a grid slot (pageIndex, row,
 * column) plus an embedded copy of an installed app in home_screen_-prefixed columns. Reads come
 * either from Flows that query again when the table changes or from blocking queries. Single-row
 * writes go through Callable classes handed to CoroutinesRoom.execute. replaceApp and updateApps
 * run the HomescreenAppsDao default bodies inside withTransaction. The shown callables reach the
 * database and adapters through this object's public fields, which the constructor sets.
 */
package app.apps;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

import androidx.room.EntityUpsertionAdapter;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import tech.drasator.appscenter.AppsDatabase_Impl;

public final class HomeScreenAppDaoImpl implements HomescreenAppsDao {

    /**
     * Pairs an insert adapter with an update adapter: the update runs only when the insert hits a
     * unique-constraint conflict.
     */
    public final EntityUpsertionAdapter upsertAdapter;

    public HomeScreenAppDaoImpl(@NonNull AppsDatabase_Impl database) {
        this.database = database;
        // INSERT OR IGNORE: a row that breaks a constraint is skipped with no exception.
        this.insertIgnoreAdapter = new HomeScreenAppInsertIgnoreAdapter(database);
        // Deletes by id alone.
        this.deleteAdapter = new HomeScreenAppDeleteAdapter(database);
        // Updates every column of the row whose id matches, and aborts on a constraint failure.
        this.updateAdapter = new HomeScreenAppUpdateAdapter(database);
        new DeleteHomeScreenAppStatement(database);
        this.upsertAdapter = new EntityUpsertionAdapter(new HomeScreenAppInsertAdapter(database), new HomeScreenAppUpdateAdapter2(database));
    }

    @Override
    public Object replaceApp(final HomescreenApp oldApp, final HomescreenApp newApp, kotlin.coroutines.Continuation continuation) {
        // Goes through withTransaction with a lambda rather than CoroutinesRoom.execute, so the interface's default
        // replaceApp body performs the swap.
        return RoomDatabaseKt.withTransaction(this.database, new HomeScreenAppSwapLambda(this, oldApp, newApp), continuation);
    }

    @Override
    public Object updateApps(ArrayList appInfos, kotlin.coroutines.Continuation continuation) {
        // Elements are expected to be HomescreenApp. The raw list is passed on without any check.
        final ArrayList<HomescreenApp> apps = appInfos;
        // The transaction block runs the interface's default updateApps body with this DAO and the list.
        return RoomDatabaseKt.withTransaction(this.database, c -> HomescreenAppsDao.DefaultImpls.updateApps(this, apps, (kotlin.coroutines.Continuation) c), continuation);
    }

    @Override
    public final Flow<Integer> observeAppIds() {
        // Emits the highest pageIndex in the table. MAX over an empty table yields one row holding
        // NULL, which becomes a null emission. For example, apps on pages 0 and 2 emit 2.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT MAX(pageIndex) FROM home_screen_apps", 0);
        String[] tables = new String[]{"home_screen_apps"};
        return androidx.room.CoroutinesRoom.createFlow(this.database, false, tables, new Callable() {
            @Override
            @Nullable
            public final Object call() throws Exception {
                Integer maxPageIndex;
                Cursor cursor = DBUtil.query(database, statement, false);
                try {
                    // The isNull check matters because getInt reads NULL as 0, and an empty table
                    // would then look the same as a table whose only page is 0.
                    if (cursor.moveToFirst() && !cursor.isNull(0)) {
                        maxPageIndex = cursor.getInt(0);
                    } else {
                        maxPageIndex = null;
                    }
                } finally {
                    cursor.close();
                }
                return maxPageIndex;
            }

            @Override
            public final void finalize() {
                statement.release();
            }
        });
    }

    @Override
    public void deleteApps(ArrayList appInfos) {
        // assertNotSuspendingTransaction() runs before beginTransaction() and outside the try. setTransactionSuccessful() runs only after the adapter call returned,
        // and endTransaction() runs always.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();

        try {
            // handleMultiple runs the id-based delete once for each element. Ids with no row
            // delete nothing, and an empty list commits an empty transaction.
            this.deleteAdapter.handleMultiple(appInfos);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public Object insertApp(final HomescreenApp app, kotlin.coroutines.Continuation continuation) {
        // The true argument tells CoroutinesRoom.execute that the callable runs inside a
        // transaction.
        final InsertHomeScreenAppCallable callable = new InsertHomeScreenAppCallable(this, app);
        return androidx.room.CoroutinesRoom.execute(this.database, true, callable, continuation);
    }

    @Override
    public Object deleteApp(final HomescreenApp app, kotlin.coroutines.Continuation continuation) {
        // deleteApp uses UpdateHomeScreenAppCallable, a different class from the
        // HomeScreenAppUpdateCallable that updateApp uses.
        UpdateHomeScreenAppCallable callable = new UpdateHomeScreenAppCallable(this, app);
        return androidx.room.CoroutinesRoom.execute(this.database, true, callable, continuation);
    }

    @Override
    public final Flow<List<HomescreenApp>> observeApps() {
        // Rows come back in reading order: by page, then by row within a page, then by column.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM home_screen_apps ORDER BY pageIndex, `row`, `column`", 0);
        String[] tables = new String[]{"home_screen_apps"};
        return androidx.room.CoroutinesRoom.createFlow(this.database, false, tables, new Callable() {
            @Override
            @NonNull
            public final Object call() throws Exception {
                Cursor cursor = DBUtil.query(HomeScreenAppDaoImpl.this.database, statement, false);
                ArrayList apps;
                try {
                    // Indexes are looked up by name once, before the loop. A renamed column makes
                    // getColumnIndexOrThrow throw before any row is built.
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int appIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "app_id");
                    int pageIndexIndex = CursorUtil.getColumnIndexOrThrow(cursor, "pageIndex");
                    int row3Index = CursorUtil.getColumnIndexOrThrow(cursor, "row");
                    int columnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "column");
                    int installedAppIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "home_screen_appId");
                    int appNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "home_screen_appName");
                    int packageNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "home_screen_packageName");
                    int activityNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "home_screen_activityName");
                    int dominantColorIndex = CursorUtil.getColumnIndexOrThrow(cursor, "home_screen_dominantColor");
                    int versionNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "home_screen_versionName");
                    int wasOriginallyAdaptiveIndex = CursorUtil.getColumnIndexOrThrow(cursor, "home_screen_wasOriginallyAdaptive");
                    // Presized to the row count. An empty table gives an empty list, not null.
                    apps = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        int id = cursor.getInt(idIndex);
                        String appId = cursor.getString(appIdIndex);
                        int pageIndex = cursor.getInt(pageIndexIndex);
                        int row = cursor.getInt(row3Index);
                        int column = cursor.getInt(columnIndex);
                        String installedAppId = cursor.getString(installedAppIdIndex);
                        String appName = cursor.getString(appNameIndex);
                        String packageName = cursor.getString(packageNameIndex);
                        String activityName = cursor.getString(activityNameIndex);
                        // dominantColor and versionName are the nullable columns. Each is checked
                        // with isNull and maps to a Java null, so getInt never turns a missing
                        // color into 0.
                        boolean dominantColorNull = cursor.isNull(dominantColorIndex);
                        String versionName = null;
                        Integer dominantColor = dominantColorNull ? null : cursor.getInt(dominantColorIndex);
                        if (!cursor.isNull(versionNameIndex)) {
                            versionName = cursor.getString(versionNameIndex);
                        }
                        // The flag is stored as an integer: 0 reads as false and any other value
                        // as true, which matches the 1 or 0 that the adapters bind.
                        boolean wasOriginallyAdaptive = cursor.getInt(wasOriginallyAdaptiveIndex) != 0;
                        // The home_screen_ columns rebuild the embedded InstalledApp in
                        // constructor order: appId, appName, packageName, activityName,
                        // dominantColor, versionName, wasOriginallyAdaptive.
                        InstalledApp installedApp = new InstalledApp(installedAppId, appName, packageName, activityName, dominantColor, versionName, wasOriginallyAdaptive);
                        apps.add(new HomescreenApp(id, appId, pageIndex, row, column, installedApp));
                    }
                } finally {
                    cursor.close();
                }
                return apps;
            }

            @Override
            public final void finalize() {
                statement.release();
            }
        });
    }

    @Override
    public final int countApps() {
        // A blocking one-shot count, not a Flow. The finally block closes the cursor and releases
        // the pooled query even if the read throws.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM home_screen_apps", 0);
        androidx.room.RoomDatabase database = this.database;
        // Room rejects this blocking call when it is made from a coroutine inside one of its
        // suspending transactions.
        database.assertNotSuspendingTransaction();

        int count = 0;
        Cursor cursor = DBUtil.query(database, statement, false);
        try {
            // COUNT(*) returns one row, so count ends up as the table size, and 0 for an empty
            // table.
            if (cursor.moveToFirst()) {
                count = cursor.getInt(0);
            }
        } finally {
            cursor.close();
            statement.release();
        }
        return count;
    }

    @Override
    public Object updateApp(final HomescreenApp app, kotlin.coroutines.Continuation continuation) {
        // The callable runs updateAdapter.handle(app) inside a transaction, matching the row by
        // id.
        final HomeScreenAppUpdateCallable callable = new HomeScreenAppUpdateCallable(this, app);
        return androidx.room.CoroutinesRoom.execute(this.database, true, callable, continuation);
    }

    /**
     * These fields are read by the write callables, so they must not be reassigned.
     */
    public final AppsDatabase_Impl database;
    public final HomeScreenAppInsertIgnoreAdapter insertIgnoreAdapter;
    public final HomeScreenAppDeleteAdapter deleteAdapter;
    public final HomeScreenAppUpdateAdapter updateAdapter;
}
