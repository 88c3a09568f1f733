package app.apps;

import androidx.annotation.NonNull;

import i3.i_2;
import i3.p_2;
import o3.e_2;

/**
 * Rewrites every column of the row whose id matches. With OR ABORT, a constraint violation ends
 * the statement with an error and undoes its changes.
 */
public final class HomeScreenAppUpdateAdapter extends i_2 {
    public HomeScreenAppUpdateAdapter(p_2 database) {
        super(database);
    }

    @Override
    public final void d(@NonNull e_2 statement, @NonNull Object entity) {
        HomescreenApp apps = (HomescreenApp) entity;
        // id is bound at 1 and again at 13. For example, id 7 gives SET id = 7 WHERE id = 7, so
        // the key is kept.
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
        // A null color goes through v0(10) instead of unboxing, which would throw on null.
        if (num == null) {
            statement.v0(10);
        } else {
            statement.j0(10, (long) num.intValue());
        }
        String str = installedApp.versionName;
        if (str == null) {
            statement.v0(11);
        } else {
            statement.a0(11, str);
        }
        // 1 for true, 0 for false, the same encoding the reader in observeApps expects.
        statement.j0(12, (long) (installedApp.wasOriginallyAdaptive ? 1 : 0));
        statement.j0(13, (long) apps.id);
    }

    @NonNull
    public final String b() {
        return "UPDATE OR ABORT `home_screen_apps` SET `id` = ?,`app_id` = ?,`pageIndex` = ?,`row` = ?,`column` = ?,`home_screen_appId` = ?,`home_screen_appName` = ?,`home_screen_packageName` = ?,`home_screen_activityName` = ?,`home_screen_dominantColor` = ?,`home_screen_versionName` = ?,`home_screen_wasOriginallyAdaptive` = ? WHERE `id` = ?";
    }
}
