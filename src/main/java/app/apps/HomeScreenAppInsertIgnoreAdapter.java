package app.apps;

import androidx.annotation.NonNull;

import i3.i_2;
import i3.p_2;
import o3.e_2;

/**
 * Inserts one home screen app. Because of OR IGNORE, a row that breaks a constraint is skipped
 * without error.
 */
public final class HomeScreenAppInsertIgnoreAdapter extends i_2 {
    public HomeScreenAppInsertIgnoreAdapter(p_2 database) {
        super(database);
    }

    @Override
    public final void d(@NonNull e_2 statement, @NonNull Object entity) {
        HomescreenApp apps = (HomescreenApp) entity;
        // nullif(?, 0) in b() turns an id of 0 into NULL. Any other id is inserted as given.
        statement.j0(1, apps.id);
        statement.a0(2, apps.appId);
        statement.j0(3, apps.pageIndex);
        statement.j0(4, apps.row3);
        statement.j0(5, apps.column);
        InstalledApp installedApp = apps.installedApp;
        statement.a0(6, installedApp.appId);
        statement.a0(7, installedApp.appName);
        statement.a0(8, installedApp.packageName);
        statement.a0(9, installedApp.activityName);
        Integer num = installedApp.dominantColor;
        // A null color takes v0(10) instead of intValue(), which would throw NullPointerException
        // on null.
        if (num == null) {
            statement.v0(10);
        } else {
            statement.j0(10, num.intValue());
        }
        String str = installedApp.versionName;
        // versionName may be null, and then v0(11) is used instead of a0.
        if (str == null) {
            statement.v0(11);
        } else {
            statement.a0(11, str);
        }
        // The boolean is stored as 1 for true and 0 for false.
        statement.j0(12, (long) (installedApp.wasOriginallyAdaptive ? 1 : 0));
    }

    @NonNull
    public final String b() {
        return "INSERT OR IGNORE INTO `home_screen_apps` (`id`,`app_id`,`pageIndex`,`row`,`column`,`home_screen_appId`,`home_screen_appName`,`home_screen_packageName`,`home_screen_activityName`,`home_screen_dominantColor`,`home_screen_versionName`,`home_screen_wasOriginallyAdaptive`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
    }
}
