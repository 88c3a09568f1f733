/*
 * Serves two roles through one object. As a NonNullConsumer it routes a ParseResult to a Companion
 * or InLine parser helper, chosen by kind. As a SyncGuard task it reports dropped-event counts to
 * an upload worker's health metrics, and kind plays no part.
 */
package app.ads2;

import app.health.DroppedEvent;
import app.sync.SyncGuard;
import app.upload.UploadWorker;

import com.smaato.sdk.video.fi.NonNullConsumer;
import com.smaato.sdk.video.vast.model.Companion;
import com.smaato.sdk.video.vast.parser.CompanionParser;
import com.smaato.sdk.video.vast.parser.InLineParser;
import com.smaato.sdk.video.vast.parser.ParseResult;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class ErrorReportTask implements NonNullConsumer, SyncGuard.GuardedTask {
    public final int kind;
    public final Object first;
    public final Object second;

    public ErrorReportTask(int i, Object obj, Object obj2) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    /**
     * Fixes kind to 1 and stores list in second and list2 in first. accept then passes them to
     * InLineParser.j in their original argument order (list, list2).
     */
    public ErrorReportTask(List list, List list2) {
        this.kind = 1;
        this.second = list;
        this.first = list2;
    }

    @Override // com.smaato.sdk.video.fi.NonNullConsumer
    public void accept(Object obj) {
        switch (this.kind) {
            case 0:
                CompanionParser.k((Companion.Builder) this.first, (List) this.second, (ParseResult) obj);
                return;
            default:
                InLineParser.j((List) this.second, (List) this.first, (ParseResult) obj);
                return;
        }
    }

    // records each counted key as dropped for an invalid payload
    @Override // app.sync.SyncGuard.GuardedTask
    public Object execute() {
        // second must be a HashMap from String key to Integer count. For example, {"a"=3} produces
        // one recordDropped(3, "a", ...) call. An empty map records nothing, and null is returned
        // either way.
        UploadWorker worker = (UploadWorker) this.first;
        for (Map.Entry entry : (Set<Map.Entry>) ((HashMap) this.second).entrySet()) {
            worker.healthMetrics.recordDropped(((Integer) entry.getValue()).intValue(), (String) entry.getKey(), DroppedEvent.Reason.INVALID_PAYLOD);
        }
        return null;
    }
}
