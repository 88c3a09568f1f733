package app.apps;

import androidx.annotation.NonNull;

import java.util.concurrent.Callable;

import Zb.G_2;
import i3.p_2;
import i3.w_2;
import o3.e_2;

/**
 * Rewrites activityName for all custom badges of one package, bracketed by c() and j().
 */
public final class CustomBadgeActivityUpdateCallable implements Callable {

    /**
     * The parameter order is activityName, then packageName. Swapping them at a call site would
     * match rows by the activity name instead.
     */
    public CustomBadgeActivityUpdateCallable(CustomBadgeDaoImpl daoImpl, String activityName, String packageName) {
        this.dao = daoImpl;
        this.activityName = activityName;
        this.packageName = packageName;
    }

    @NonNull
    public final Object call() throws Exception {
        CustomBadgeDaoImpl daoImpl = this.dao;
        w_2 statementPool = daoImpl.updateActivityStatement;
        p_2 database = daoImpl.database;

        e_2 statement = statementPool.a();
        String activityName = this.activityName;
        // The positions match the SQL: 1 is the new activityName, 2 is packageName.
        statement.a0(1, activityName);
        String packageName = this.packageName;
        statement.a0(2, packageName);

        G_2 result;
        try {
            database.c();
            try {
                statement.E();
                database.n();
                result = G_2.a;
            } finally {
                database.j();
            }
        } finally {
            // The pooled statement goes back after j(), whatever E() did.
            statementPool.c(statement);
        }

        return result;
    }

    public final CustomBadgeDaoImpl dao;
    public final String activityName;
    public final String packageName;
}
