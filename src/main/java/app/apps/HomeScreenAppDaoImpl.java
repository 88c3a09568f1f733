package app.apps;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

import animation.DispatchLambda;
import G3.m_2;
import i3.s_2;
import i3.u_2;
import k3.a_2;
import k3.b_2;
import tech.drasator.appscenter.AppsDatabase_Impl;

/**
 * DAO for home_screen_apps. Each row embeds an InstalledApp in the columns prefixed home_screen_.
 */
public final class HomeScreenAppDaoImpl implements HomescreenAppsDao {

    public final m_2 upsertAdapter;

    public HomeScreenAppDaoImpl(@NonNull AppsDatabase_Impl database) {
        this.database = database;
        this.insertIgnoreAdapter = new HomeScreenAppInsertIgnoreAdapter(database);
        this.deleteAdapter = new HomeScreenAppDeleteAdapter(database);
        this.updateAdapter = new HomeScreenAppUpdateAdapter(database);
        new DeleteHomeScreenAppStatement(database);
        // upsertAdapter pairs the insert adapter with the upsert update adapter. The separate
        // updateAdapter is the one HomeScreenAppUpdateCallable uses.
        this.upsertAdapter = new m_2(new HomeScreenAppInsertAdapter(database), new HomeScreenAppUpsertUpdateAdapter(database));
    }

    @Override
    public Object replaceApp(final HomescreenApp oldApp, final HomescreenApp newApp, ApplyAllJob continuation) {
        // Goes through s_2.a with a lambda rather than B1.p_2.l, so the interface's default
        // replaceApp body performs the swap.
        return s_2.a(this.database, new HomeScreenAppSwapLambda(this, oldApp, newApp), continuation);
    }

    @Override
    public Object updateApps(ArrayList appInfos, ApplyAllJob continuation) {
        final ArrayList<HomescreenApp> apps = appInfos;
        // Action 2 of DispatchLambda carries this DAO and the list.
        return s_2.a(this.database, new DispatchLambda(2, this, apps), continuation);
    }

    @Override
    public final Flow<Integer> observeAppIds() {
        // MAX over an empty table still returns one row holding NULL, so null, not 0, means there
        // are no pages.
        final u_2 statement = u_2.a(0, "SELECT MAX(pageIndex) FROM home_screen_apps");
        String[] tables = new String[]{"home_screen_apps"};
        return B1.p_2.j(this.database, tables, new Callable() {
            @Override
            @Nullable
            public final Object call() throws Exception {
                Integer maxPageIndex;
                Cursor cursor = b_2.d(database, statement, false);
                try {
                    // Both checks are needed because the row exists but holds NULL when the table
                    // is empty. With pages 0 and 2 stored, the result is 2.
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
        // b() runs before c() and outside the try. n() runs only after the adapter call returned,
        // and j() runs always.
        this.database.b();
        this.database.c();

        try {
            this.upsertAdapter.e(appInfos);
            this.database.n();
        } finally {
            this.database.j();
        }
    }

    @Override
    public Object insertApp(final HomescreenApp app, fc.c continuation) {
        final InsertHomeScreenAppCallable callable = new InsertHomeScreenAppCallable(this, app);
        return B1.p_2.l(this.database, callable, continuation);
    }

    @Override
    public Object deleteApp(final HomescreenApp app, fc.c continuation) {
        UpdateHomeScreenAppCallable callable = new UpdateHomeScreenAppCallable(this, app);
        return B1.p_2.l(this.database, callable, continuation);
    }

    @Override
    public final Flow<List<HomescreenApp>> observeApps() {
        // Sorted by page, then row, then column. row and column are backquoted because both are
        // SQL keywords.
        final u_2 statement = u_2.a(0, "SELECT * FROM home_screen_apps ORDER BY pageIndex, `row`, `column`");
        String[] tables = new String[]{"home_screen_apps"};
        return B1.p_2.j(this.database, tables, new Callable() {
            @Override
            @NonNull
            public final Object call() throws Exception {
                Cursor cursor = b_2.d(HomeScreenAppDaoImpl.this.database, statement, false);
                ArrayList apps;
                try {
                    int idIndex = a_2.b(cursor, "id");
                    int appIdIndex = a_2.b(cursor, "app_id");
                    int pageIndexIndex = a_2.b(cursor, "pageIndex");
                    int row3Index = a_2.b(cursor, "row");
                    int columnIndex = a_2.b(cursor, "column");
                    int installedAppIdIndex = a_2.b(cursor, "home_screen_appId");
                    int appNameIndex = a_2.b(cursor, "home_screen_appName");
                    int packageNameIndex = a_2.b(cursor, "home_screen_packageName");
                    int activityNameIndex = a_2.b(cursor, "home_screen_activityName");
                    int dominantColorIndex = a_2.b(cursor, "home_screen_dominantColor");
                    int versionNameIndex = a_2.b(cursor, "home_screen_versionName");
                    int wasOriginallyAdaptiveIndex = a_2.b(cursor, "home_screen_wasOriginallyAdaptive");
                    // getCount() sizes the list, which gets one HomescreenApp per row and stays
                    // empty when there are no rows.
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
                        // dominantColor and versionName are the nullable columns here. Checking
                        // isNull first keeps a NULL from being read as 0.
                        boolean dominantColorNull = cursor.isNull(dominantColorIndex);
                        String versionName = null;
                        Integer dominantColor = dominantColorNull ? null : cursor.getInt(dominantColorIndex);
                        if (!cursor.isNull(versionNameIndex)) {
                            versionName = cursor.getString(versionNameIndex);
                        }
                        // Stored as 0 or 1, and any nonzero value reads as true.
                        boolean wasOriginallyAdaptive = cursor.getInt(wasOriginallyAdaptiveIndex) != 0;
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
        // COUNT(*) always yields exactly one row, 0 for an empty table, so the fallback of 0
        // agrees with it.
        final u_2 statement = u_2.a(0, "SELECT COUNT(*) FROM home_screen_apps");
        i3.p_2 database = this.database;
        // Runs synchronously on the calling thread. The statement is released in finally together
        // with the cursor.
        database.b();

        int count = 0;
        Cursor cursor = b_2.d(database, statement, false);
        try {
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
    public Object updateApp(final HomescreenApp app, UpdateAppsContinuation continuation) {
        final HomeScreenAppUpdateCallable callable = new HomeScreenAppUpdateCallable(this, app);
        // The callable uses updateAdapter, which is UPDATE OR ABORT matching on id.
        return B1.p_2.l(this.database, callable, continuation);
    }

    public final AppsDatabase_Impl database;
    public final HomeScreenAppInsertIgnoreAdapter insertIgnoreAdapter;
    public final HomeScreenAppDeleteAdapter deleteAdapter;
    public final HomeScreenAppUpdateAdapter updateAdapter;
}
