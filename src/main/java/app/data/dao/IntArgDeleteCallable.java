package app.data.dao;

import Zb.G_2;

import androidx.annotation.NonNull;

import i3.p_2;
import i3.w_2;
import o3.e_2;

import java.util.concurrent.Callable;

/**
 * Binds a single int argument to the DAO's shared statement and runs it inside a transaction.
 */
public final class IntArgDeleteCallable implements Callable {

    public final MessageDaoImpl owner;
    public final int argument;

    @Override
    @NonNull
    public final Object call() throws Exception {
        MessageDaoImpl messageDaoImpl = this.owner;
        w_2 statementPool = messageDaoImpl.messageMarkAllReadQuery;
        p_2 roomDatabaseHelper = messageDaoImpl.database;
        e_2 acquire = statementPool.a();
        // The int is widened to long for the single placeholder.
        acquire.j0(1, (long) this.argument);
        // The outer finally passes the statement to statementPool.c even when the inner block
        // throws.
        try {
            roomDatabaseHelper.c();
            try {
                acquire.E();
                // This is reached only if E() returns normally; j() in the inner finally runs on
                // both paths.
                roomDatabaseHelper.n();
                return G_2.a;
            } finally {
                roomDatabaseHelper.j();
            }
        } finally {
            statementPool.c(acquire);
        }
    }

    public IntArgDeleteCallable(MessageDaoImpl messageDaoImpl, int i) {
        this.owner = messageDaoImpl;
        this.argument = i;
    }
}
