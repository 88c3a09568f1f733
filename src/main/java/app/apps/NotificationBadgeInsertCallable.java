package app.apps;

import androidx.annotation.NonNull;

import java.util.concurrent.Callable;

import Zb.G_2;
import i3.p_2;

/**
 * Upserts one notification badge, with the upsertAdapter call placed between c() and j().
 */
public final class NotificationBadgeInsertCallable implements Callable {
    public final NotificationBadgeDaoImpl daoImpl;
    public final NotificationBadge badge;

    public NotificationBadgeInsertCallable(NotificationBadgeDaoImpl daoImpl, NotificationBadge badge) {
        this.daoImpl = daoImpl;
        this.badge = badge;
    }

    @NonNull
    public final Object call() throws Exception {
        NotificationBadgeDaoImpl daoImpl = this.daoImpl;
        p_2 database = daoImpl.database;
        database.c();

        try {
            daoImpl.upsertAdapter.d(this.badge);
            // Skipped when the upsert throws, so n() only follows a completed upsert. j() still
            // runs from finally.
            database.n();
            return G_2.a;
        } finally {
            database.j();
        }
    }
}
