package app.apps;

import java.util.concurrent.Callable;

import Zb.G_2;
import i3.p_2;

/**
 * One Callable serves two upserts chosen by action, so dao and entity must suit that choice.
 */
public final class DaoActionCallable implements Callable {
    // 0 upserts a custom badge, any other value an installed app
    public final int action;
    public final Object dao;
    public final Object entity;

    public DaoActionCallable(final int action, final Object dao, final Object entity) {
        this.action = action;
        this.dao = dao;
        this.entity = entity;
    }

    public Object call() {
        // Action 0 needs a CustomBadgeDaoImpl with a CustomNotificationBadge. Any other value
        // needs an AppsDaoImpl with an InstalledApp, otherwise the casts throw ClassCastException.
        switch(this.action) {
            case 0: {
                CustomBadgeDaoImpl customBadgeDao = (CustomBadgeDaoImpl)this.dao;
                p_2 database = customBadgeDao.database;
                database.c();
                try {
                    customBadgeDao.upsertAdapter.d((CustomNotificationBadge)this.entity);
                    // Reached only if the upsert returned normally. j() runs in either case.
                    database.n();
                    return G_2.a;
                } finally {
                    database.j();
                }
            }
            default: {
                AppsDaoImpl appsDao = (AppsDaoImpl)this.dao;
                p_2 database = appsDao.database;
                database.c();
                try {
                    appsDao.upsertAdapter.d((InstalledApp)this.entity);
                    database.n();
                    return G_2.a;
                } finally {
                    database.j();
                }
            }
        }
    }
}
