/*
 * Zero-argument callback whose behavior is chosen by kind. For 0 it treats its four objects as a
 * scope, app, callback and context and passes a new UninstallOwnerAppCoroutine to BuildersKt.c.
 * For any other kind it treats them as a ComposerImpl, a ChangeList, a SlotReader and a
 * MovableContentReference, and runs that reference's content, locals and parameter on the composer
 * against the given list and reader. The composer's writer change list, reader, node-count
 * overrides, provider updates and implicit-root flag are swapped in only for that call and put
 * back in finally blocks, so they are restored even if the content throws.
 */
package app.longpress;

import android.content.Context;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

import app.apps.InstalledApp;
import app.changes.ChangeList;
import app.changes.ChangeListWriter;
import app.collection.IndexedMap;
import app.functions.ZeroArgFunction;

import app.runtime.CompositionLocalMap;
import app.runtime.ComposerImpl;
import app.runtime.MovableContentReference;
import app.runtime.SlotReader;

import app.lang.Unit;

public final class GuardedLambda implements ZeroArgFunction {
    /**
     * Selects the branch in invoke. Every other field must have the type that branch casts it to,
     * or invoke throws ClassCastException.
     */
    public final int kind;
    public final Object scope;
    public final Object state;
    public final Object owner;
    public final Object context;

    public GuardedLambda(Object scope, Object state, Object owner, Object context, int kind) {
        this.kind = kind;
        this.scope = scope;
        this.state = state;
        this.owner = owner;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        ChangeListWriter snapshotState;
        Object composerObject;
        switch (kind) {
            case 0:
                BuildersKt.c(
                        (CoroutineScope)scope,
                        null,
                        null,
                        new UninstallOwnerAppCoroutine(
                                (InstalledApp)state,
                                (ZeroArgFunction)owner,
                                (Context)context,
                                null
                        ),
                        3
                );

                return Unit.INSTANCE;

            // Every kind other than 0 lands here, not only 1.
            default:
                composerObject = scope;
                ChangeList modifiedValues = (ChangeList)state;
                SlotReader modifiedParents = (SlotReader)owner;
                MovableContentReference activeKey = (MovableContentReference) context;
                ComposerImpl composerImpl;

                composerImpl = (ComposerImpl)composerObject;
                snapshotState = composerImpl.changeListWriter;

                // Runs the movable content against the given change list and reader,
                // restoring the composer's previous state afterwards.
                ChangeList savedChangeList = snapshotState.changeList;
                SlotReader savedReader = composerImpl.reader;
                int[] savedNodeCountOverrides = composerImpl.nodeCountOverrides;
                IndexedMap<CompositionLocalMap> savedProviderUpdates = composerImpl.providerUpdates;
                // Cleared before the content runs so it starts with no overrides or provider
                // updates. The saved values come back in the outer finally.
                composerImpl.nodeCountOverrides = null;
                composerImpl.providerUpdates = null;
                try {
                    snapshotState.changeList = modifiedValues;
                    composerImpl.reader = modifiedParents;
                    // Saved inside the outer try so the inner finally restores it before the outer
                    // finally restores everything else.
                    boolean savedImplicitRootStart = snapshotState.implicitRootStart;
                    try {
                        // Forced to false only for the duration of the content call.
                        snapshotState.implicitRootStart = false;
                        composerImpl.invokeMovableContent(activeKey.content, activeKey.locals, activeKey.parameter);
                    } finally {
                        snapshotState.implicitRootStart = savedImplicitRootStart;
                    }
                    Unit result = Unit.INSTANCE;
                } finally {
                    snapshotState.changeList = savedChangeList;
                    composerImpl.reader = savedReader;
                    composerImpl.nodeCountOverrides = savedNodeCountOverrides;
                    composerImpl.providerUpdates = savedProviderUpdates;
                }

                return Unit.INSTANCE;
        }
    }
}
