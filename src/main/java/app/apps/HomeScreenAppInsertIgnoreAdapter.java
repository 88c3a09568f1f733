/*
 * Inserts a HomescreenApp as one home_screen_apps row, writing the grid slot and then the embedded
 * InstalledApp's fields. Because of OR IGNORE, a row that would violate a constraint is dropped
 * without an exception, so the caller gets no signal that nothing was written.
 */
package app.apps;

import androidx.annotation.NonNull;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class HomeScreenAppInsertIgnoreAdapter extends EntityInsertionAdapter {
    public HomeScreenAppInsertIgnoreAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final void bind(@NonNull SupportSQLiteStatement statement, @NonNull Object entity) {
        HomescreenApp apps = (HomescreenApp) entity;
        // nullif(?, 0) in createQuery() turns an id of 0 into NULL. Any other id is inserted as given.
        statement.bindLong(1, apps.getId());
        statement.bindString(2, apps.getApp_id());
        statement.bindLong(3, apps.getPageIndex());
        statement.bindLong(4, apps.getRow());
        statement.bindLong(5, apps.getColumn());
        // Indexes 6 to 9 use bindString, and Android's binding rejects a null string, so these
        // four InstalledApp fields must be non-null.
        InstalledApp installedApp = apps.getInstalledApp();
        statement.bindString(6, installedApp.appId);
        statement.bindString(7, installedApp.appName);
        statement.bindString(8, installedApp.packageName);
        statement.bindString(9, installedApp.activityName);
        Integer num = installedApp.dominantColor;
        // Nullable fields bind an explicit NULL, because bindLong and bindString cannot take a
        // Java null.
        if (num == null) {
            statement.bindNull(10);
        } else {
            // The int is widened to long, so a negative value such as -1 is stored as -1.
            statement.bindLong(10, num.intValue());
        }
        String str = installedApp.versionName;
        if (str == null) {
            statement.bindNull(11);
        } else {
            statement.bindString(11, str);
        }
        // true is stored as 1 and false as 0.
        statement.bindLong(12, (long) (installedApp.wasOriginallyAdaptive ? 1 : 0));
    }

    @NonNull
    public final String createQuery() {
        // Twelve columns and twelve placeholders, in the same order as the bind calls.
        return "INSERT OR IGNORE INTO `home_screen_apps` (`id`,`app_id`,`pageIndex`,`row`,`column`,`home_screen_appId`,`home_screen_appName`,`home_screen_packageName`,`home_screen_activityName`,`home_screen_dominantColor`,`home_screen_versionName`,`home_screen_wasOriginallyAdaptive`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
    }
}
