// Stand-in for the Play asset delivery extractor: the task source, handlers and promoter TaskRunnable kind 0 loops over.
package app.oblanex;

import app.inject.Dependency;
import app.logging.PackLogger;

import java.util.concurrent.atomic.AtomicBoolean;

public final class Extractor {

    public static final PackLogger logger = new PackLogger("ExtractorLooper");

    public final AtomicBoolean isLooping = new AtomicBoolean(false);
    /** Gives the AssetModuleService that reports to the store. */
    public final Dependency serviceProvider;
    public final PackTaskSource taskSource;
    public final PackTaskHandler<ExtractTask> extractHandler;
    public final PackTaskHandler<PatchTask> patchHandler;
    public final PackTaskHandler<DeleteTask> deleteHandler;
    public final PackTaskHandler<RenameTask> renameHandler;
    public final PackTaskHandler<ReportTask> reportHandler;
    public final PackPromoter promoter;

    public Extractor(Dependency serviceProvider, PackTaskSource taskSource, PackTaskHandler<ExtractTask> extractHandler,
            PackTaskHandler<PatchTask> patchHandler, PackTaskHandler<DeleteTask> deleteHandler,
            PackTaskHandler<RenameTask> renameHandler, PackTaskHandler<ReportTask> reportHandler, PackPromoter promoter) {
        this.serviceProvider = serviceProvider;
        this.taskSource = taskSource;
        this.extractHandler = extractHandler;
        this.patchHandler = patchHandler;
        this.deleteHandler = deleteHandler;
        this.renameHandler = renameHandler;
        this.reportHandler = reportHandler;
        this.promoter = promoter;
    }

    /** A failed session's other tasks are dropped. */
    public void handleFailure(int sessionId, Exception e) {
        this.taskSource.dropSession(sessionId);
    }
}
