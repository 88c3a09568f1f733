/*
 * Takes an Integer and builds a LoadTwoStepsCoroutine over the two stored page controllers with
 * that int. It hands the coroutine and the stored scope to BuildersKt.c and returns NoValue.
 */
package app.drawer;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

import app.core.NoValue;
import app.pager.PageController;

public final class LaunchedValueHandler implements app.functions.OneArgFunction {



    public final PageController first;
    public final CoroutineScope scope;
    public final PageController second;

    /**
     * a is the scope, and b and c are the first and second controllers, passed to the coroutine in
     * that order.
     */
    public LaunchedValueHandler(CoroutineScope a, PageController b, PageController c){

        this.scope = a;
        this.first = b;
        this.second = c;

    }

    @Override
    public final Object invoke(Object factor) {

        int factor2 = ((Integer) factor).intValue();
        LoadTwoStepsCoroutine configurationFlow = new LoadTwoStepsCoroutine(this.first, this.second, factor2, null);

        CoroutineScope scope = this.scope;
        BuildersKt.c(scope, null, null, configurationFlow, 3);

        NoValue unit = NoValue.INSTANCE;
        return unit;

    }

}
