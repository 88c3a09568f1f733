/*
 * Rewrites every column of an existing home_screen_apps row from a HomescreenApp and finds the row
 * by id. HomeScreenAppDaoImpl's updateAdapter field holds it, and HomeScreenAppUpdateCallable
 * drives it through handle(). With OR ABORT, a constraint failure undoes this statement and throws
 * instead of being skipped.
 */
package app.apps;

import androidx.annotation.NonNull;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class HomeScreenAppUpdateAdapter extends EntityDeletionOrUpdateAdapter {
    public HomeScreenAppUpdateAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final void bind(@NonNull SupportSQLiteStatement statement, @NonNull Object entity) {
        HomescreenApp apps = (HomescreenApp) entity;
        // id is the new value at index 1 and the WHERE key at index 13, both taken from the same
        // object. The id itself therefore never changes, and an id with no row updates nothing.
        statement.bindLong(1, apps.getId());
        statement.bindString(2, apps.getApp_id());
        statement.bindLong(3, apps.getPageIndex());
        statement.bindLong(4, apps.getRow());
        statement.bindLong(5, apps.getColumn());
        // Indexes 6 to 12 follow the same layout as HomeScreenAppInsertIgnoreAdapter, including
        // NULL for a missing color or version and 1 or 0 for the flag.
        InstalledApp installedApp = apps.getInstalledApp();
        statement.bindString(6, installedApp.appId);
        statement.bindString(7, installedApp.appName);
        statement.bindString(8, installedApp.packageName);
        statement.bindString(9, installedApp.activityName);
        Integer num = installedApp.dominantColor;
        if (num == null) {
            statement.bindNull(10);
        } else {
            statement.bindLong(10, (long) num.intValue());
        }
        String str = installedApp.versionName;
        if (str == null) {
            statement.bindNull(11);
        } else {
            statement.bindString(11, str);
        }
        statement.bindLong(12, (long) (installedApp.wasOriginallyAdaptive ? 1 : 0));
        statement.bindLong(13, (long) apps.getId());
    }

    @NonNull
    public final String createQuery() {
        // Thirteen placeholders: twelve SET values in column order, then the WHERE id.
        return "UPDATE OR ABORT `home_screen_apps` SET `id` = ?,`app_id` = ?,`pageIndex` = ?,`row` = ?,`column` = ?,`home_screen_appId` = ?,`home_screen_appName` = ?,`home_screen_packageName` = ?,`home_screen_activityName` = ?,`home_screen_dominantColor` = ?,`home_screen_versionName` = ?,`home_screen_wasOriginallyAdaptive` = ? WHERE `id` = ?";
    }
}
