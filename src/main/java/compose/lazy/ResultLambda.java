/*
 * Ignores its argument and builds an AppInfo from the store, measure policy and applier. It
 * attaches that AppInfo to the content node and returns a new HomeScreenViewModel wrapping the
 * node.
 */
package compose.lazy;

import app.functions.OneArgFunction;

public final class ResultLambda implements OneArgFunction {
    public final ContentComposable node;
    public final LazyItemStore owner;
    public final androidx.compose.ui.layout.G_2 measurePolicy;
    public final ScopeProvider applier;

    public ResultLambda(ContentComposable node, LazyItemStore owner, androidx.compose.ui.layout.G_2 measurePolicy, ScopeProvider applier) {
        this.node = node;
        this.owner = owner;
        this.measurePolicy = measurePolicy;
        this.applier = applier;
    }

    @Override
    public final Object invoke(Object o) {
        AppInfo appInfo = new AppInfo(this.owner, this.measurePolicy, this.applier);
        // The node is modified in place before the view model is built, so the view model gets a
        // node that already holds this call's AppInfo. Each call overwrites the previous appInfo.
        this.node.appInfo = appInfo;
        return new HomeScreenViewModel(this.node);
    }
}
