package app.apps;

import androidx.annotation.NonNull;

import java.util.concurrent.Callable;

import Zb.G_2;
import i3.p_2;

/**
 * Updates the one home screen row whose id matches app.id.
 */
public final class HomeScreenAppUpdateCallable implements Callable {
    public final HomeScreenAppDaoImpl daoImpl;
    public final HomescreenApp app;

    public HomeScreenAppUpdateCallable(HomeScreenAppDaoImpl daoImpl, HomescreenApp app) {
        this.daoImpl = daoImpl;
        this.app = app;
    }

    @NonNull
    public final Object call() throws Exception {
        HomeScreenAppDaoImpl daoImpl = this.daoImpl;
        p_2 database = daoImpl.database;
        database.c();

        try {
            HomeScreenAppUpdateAdapter updateAdapter = daoImpl.updateAdapter;
            HomescreenApp app = this.app;
            // The update adapter binds id in both SET and WHERE, so the row's id stays the same.
            updateAdapter.e(app);
            // Reached only when e() returned normally. j() runs from finally either way.
            database.n();
            return G_2.a;
        } finally {
            database.j();
        }
    }
}
