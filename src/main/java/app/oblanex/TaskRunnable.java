/*
 * run() switches on kind and casts target and payload as each case expects. Kind 0 runs the
 * extractor loop. Kind 1 passes a status update to the service and kind 2 delivers an intent.
 * Kinds 3 and 4 clean old pack versions. Kinds 5 to 7 hand a task's outcome to a
 * ListenerDispatcher's listener, and kind 8 handles a list item click. Any other kind drains a
 * SerialDispatcher queue. A caller must pair kind with target and payload objects of the types
 * that case casts to, or run() fails with a ClassCastException.
 */
package app.oblanex;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.airbnb.lottie.LottieAnimationView;
import kotlin.jvm.internal.Intrinsics;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.quarirex.nanche.shubham.gita.bhagavad.R;
import com.quarirex.nanche.shubham.gita.bhagavad.appactivity.MainActivity;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandlerKt;
import app.dispatch.SerialDispatcher;
import tasks.OnCanceledListener;
import app.gestures.ItemClickDetector;
import app.recycler.ItemClickSupport;
import app.inject.Dependency;
import app.inject.DependencyHolder;
import app.logging.PackLogger;
import androidx.recyclerview.widget.RecyclerView;
import app.syvidor.ui.SyvidorAdapter;
import app.syvidor.ui.SyvidorItem;
import tasks.ListenerDispatcher;
import tasks.OnFailureListener;
import tasks.ResultConsumer;
import tasks.TaskImpl;
import app.ui.PreferencesHolder;
import app.utils.StringUtils;

// Runs one of several small jobs, selected by kind.
public final class TaskRunnable implements Runnable{

    public final int kind;
    /**
     * Not final because the drain case replaces it with each next queued runnable.
     */
    public Object target;
    public final Object payload;

    public TaskRunnable(Object target, int kind, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    } 
    /**
     * Same fields as the other constructor, taking its arguments in a different order.
     */
    public TaskRunnable(Object payload, Object target, int kind) {
        this.kind = kind;
        this.payload = payload;
        this.target = target;
    }
    /**
     * Reads and calls the listener while holding the dispatcher's lock; a null listener means
     * nothing is called.
     */
    private final void dispatchCanceled() {
        synchronized (((ListenerDispatcher) this.payload).lock) {
            Object listener = ((ListenerDispatcher) this.payload).listener;
            if (listener != null) {
                ((OnCanceledListener) listener).onCanceled();
            }
        }
    }

    /**
     * Passes the target task's getResult to the listener, under the same lock and null check as
     * the cancel path.
     */
    private final void dispatchSuccess() {
        synchronized (((ListenerDispatcher) this.payload).lock) {
            Object listener = ((ListenerDispatcher) this.payload).listener;
            if (listener != null) {
                ((ResultConsumer) listener).accept(((TaskImpl) this.target).getResult());
            }
        }
    }

    public final void run() {
        switch (this.kind) {
            case 0:
                ExtractorService extractorService = (ExtractorService) this.target;
                Bundle bundle = (Bundle) this.payload;
                PackStateTracker stateTracker = extractorService.stateTracker;
                // The loop starts only if the bundle update, run under the tracker's lock, returns
                // true.
                if (((Boolean) stateTracker.callLocked(new BundleUpdateCall(stateTracker, bundle, 1))).booleanValue()) {
                    Extractor extractor = extractorService.extractor;
                    Dependency serviceProvider = extractor.serviceProvider;
                    PackLogger logger = Extractor.logger;
                    logger.info("Run extractor loop", new Object[0]);
                    // compareAndSet lets only one thread run the loop at a time; a second caller
                    // logs and returns at once.
                    if (extractor.isLooping.compareAndSet(false, true)) {
                        while (true) {
                            PackTask task = null;
                            try {
                                task = extractor.taskSource.nextTask();
                            } catch (PackException e) {
                                logger.error("Error while getting next extraction task: %s", new Object[]{e.getMessage()});
                                int sessionId = e.sessionId;
                                // A negative sessionId has no session to fail, so it is only
                                // logged. task stays null in either case, so an error here
                                // ends the loop.
                                if (sessionId >= 0) {
                                    ((AssetModuleService) ((DependencyHolder) serviceProvider).get()).notifyFailure(sessionId);
                                    extractor.handleFailure(sessionId, e);
                                }
                            }
                            // Clearing the flag on exit lets a later kind-0 run start the loop
                            // again.
                            if (task == null) {
                                extractor.isLooping.set(false);
                                return;
                            }
                            try {
                                // Each task goes to the handler for its type; an unknown type is
                                // logged and the loop moves on to the next task.
                                if (task instanceof ExtractTask) {
                                    extractor.extractHandler.process((ExtractTask) task);
                                } else {
                                    if (task instanceof PatchTask) {
                                        extractor.patchHandler.process((PatchTask) task);
                                    } else {
                                        if (task instanceof DeleteTask) {
                                            extractor.deleteHandler.process((DeleteTask) task);
                                        } else {
                                            if (task instanceof RenameTask) {
                                                extractor.renameHandler.process((RenameTask) task);
                                            } else {
                                                if (task instanceof ReportTask) {
                                                    extractor.reportHandler.process((ReportTask) task);
                                                } else {
                                                    if (task instanceof PromoteTask) {
                                                        extractor.promoter.promotePack((PromoteTask) task);
                                                    } else {
                                                        logger.error("Unknown task type: %s", new Object[]{task.getClass().getName()});
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            } catch (Exception e) {
                                // A failing handler fails only that task's session, and the loop
                                // goes on to the next task.
                                logger.error("Error during extraction task: %s", new Object[]{e.getMessage()});
                                ((AssetModuleService) ((DependencyHolder) serviceProvider).get()).notifyFailure(task.sessionId);
                                extractor.handleFailure(task.sessionId, e);
                            }
                        }
                    } else {
                        logger.debug("runLoop already looping; return");
                        return;
                    }
                }
                return;
            case 1:
                ExtractorService service = (ExtractorService) this.target;
                PackStatusUpdate status = (PackStatusUpdate) this.payload;
                // The status update is handed to the service on whatever thread runs this.
                service.handle(status);
                return;
            case 2:
                ShowIntentTask showIntentTask = (ShowIntentTask) this.target;
                Intent intent = (Intent) this.payload;
                showIntentTask.intentHandler.deliver(showIntentTask.context, intent);
                return;
            case 3:
                PackStateTask packStateTask = (PackStateTask) this.target;
                RenameTask renameTask = (RenameTask) this.payload;
                // Uses the RenameTask's appVersion, whereas kind 4 uses the promoted pack's
                // toAppVersion.
                packStateTask.packStorage.cleanPackVersions(renameTask.appVersion, renameTask.packVersion, (String) renameTask.packName);
                return;
            case 4:
                PackPromoter packPromoter = (PackPromoter) this.target;
                PromoteTask promoteTask = (PromoteTask) this.payload;
                packPromoter.packStorage.cleanPackVersions(promoteTask.toAppVersion, promoteTask.packVersion, (String) promoteTask.packName);
                return;
            case 5:
                dispatchCanceled();
                return;
            case 6:
                dispatchSuccess();
                return;
            case 7:
                // Same pattern as kinds 5 and 6, passing the target task's getException to the
                // failure listener.
                synchronized (((ListenerDispatcher) this.payload).lock) {
                    Object listener = ((ListenerDispatcher) this.payload).listener;
                    if (listener != null) {
                        ((OnFailureListener) listener).onFailure(((TaskImpl) this.target).getException());
                    }
                }
                return;
            case 8:
                // Case 8 handles a single click on a list item: it marks that syvidor as read and
                // stores the switch state.
                ItemClickDetector detector = (ItemClickDetector) this.payload;
                View view = (View) this.target;
                ItemClickSupport clickTarget = detector.clickTarget;
                if (clickTarget.onItemClickListener != null) {
                    RecyclerView.ViewHolder viewHolder = clickTarget.recyclerView.getChildViewHolder(view);
                    PreferencesHolder listener = clickTarget.onItemClickListener;
                    // The position may be -1 when the holder is not bound; the range check below
                    // turns that into a null item.
                    int position = viewHolder.getPosition();

                    MainActivity mainActivity = listener.currentMainActivity;
                    SyvidorAdapter adapter = mainActivity.getRecyclerAdapter();
                    listener.currentItem = (position < 0 || position >= adapter.getRecyclerModelList().size()) ? null : (SyvidorItem) adapter.getRecyclerModelList().get(position);
                    if (listener.currentItem != null) {
                        // Each adhyayaNumber has its own preferences file, opened in private mode
                        // (0), for switches and for favorites.
                        SharedPreferences.Editor switchesEditor = mainActivity.getSharedPreferences("CHECKED_SWITCHES_ADHYAYA" + listener.currentItem.adhyayaNumber, 0).edit();
                        Intrinsics.checkNotNullExpressionValue(switchesEditor, "getSharedPreferences(\n  \u2026                 ).edit()");
                        listener.editSharedPrefsCheckedSwitches = switchesEditor;
                        SharedPreferences.Editor favoritesEditor = mainActivity.getSharedPreferences("CHECKED_FAVORITES_ADHYAYA" + listener.currentItem.adhyayaNumber, 0).edit();
                        Intrinsics.checkNotNullExpressionValue(favoritesEditor, "getSharedPreferences(\n  \u2026                 ).edit()");
                        listener.editSharedPrefsCheckedFavorites = favoritesEditor;
                        SyvidorAdapter currentAdapter = listener.currentMainActivity.getRecyclerAdapter();
                        SyvidorItem item = listener.currentItem;
                        Log.d("ITEM CLICK", "Item single clicked " + currentAdapter + " >> " + ((item != null) ? Boolean.valueOf(item.checked) : null));
                        // Returns null when no holder is laid out at that position; then the
                        // switch is not changed, though both editors are already stored.
                        RecyclerView.ViewHolder clickedHolder = clickTarget.recyclerView.findViewHolderForAdapterPosition(position);
                        if (clickedHolder != null) {
                            View itemView = clickedHolder.itemView;
                            View markSwitch = itemView.findViewById(R.id.switchMarkAsRead);
                            Intrinsics.checkNotNullExpressionValue(markSwitch, "holder.itemView.findView\u2026Id(R.id.switchMarkAsRead)");
                            MaterialSwitch materialSwitch = (MaterialSwitch) markSwitch;
                            View markAnimation = itemView.findViewById(R.id.avMarkAsRead);
                            Intrinsics.checkNotNullExpressionValue(markAnimation, "holder.itemView.findViewById(R.id.avMarkAsRead)");
                            LottieAnimationView animationView = (LottieAnimationView) markAnimation;
                            // animationView.playAnimation() is called only when the switch was still
                            // unchecked.
                            if (!materialSwitch.isChecked()) {
                                animationView.playAnimation();
                            }
                            // A click always sets the item to read and never clears it.
                            materialSwitch.setChecked(true);
                            SyvidorItem currentItem = listener.currentItem;
                            if (currentItem != null) {
                                currentItem.checked = true;
                            }
                            // The key is built from "Switch" and the zero-based index syvidorNumber
                            // - 1.
                            String switchKey = StringUtils.concat("Switch", item.syvidorNumber - 1);
                            SharedPreferences.Editor editor = listener.editSharedPrefsCheckedSwitches;
                            if (editor == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("editSharedPrefsCheckedSwitches");
                                throw null;
                            }
                            // commit writes to storage synchronously, before the click handler
                            // returns.
                            editor.putBoolean(switchKey, true).commit();
                        }
                    }

                }
                // The click time is reset whether or not a listener was set, so the detector
                // starts fresh for the next click.
                detector.lastClickTime = 0L;
                return;
            default:
                // Drains the serial queue on this thread. A throwing task is passed to CoroutineExceptionHandlerKt.handleCoroutineException and
                // does not stop the drain.
                int runCount = 0;
                SerialDispatcher serialDispatcher;
                do {
                    try {
                        ((Runnable) this.target).run();
                    } catch (Throwable error) {
                        CoroutineExceptionHandlerKt.handleCoroutineException(EmptyCoroutineContext.INSTANCE, error);
                    }
                    // The payload is the queue that supplies each next task.
                    serialDispatcher = (SerialDispatcher) this.payload;
                    Runnable runnable = serialDispatcher.nextTask();
                    if (runnable == null) {
                        return;
                    }
                    // The next task is stored before the loop test, so a task already taken from
                    // the queue runs either on the next pass or when this runnable is dispatched
                    // again.
                    this.target = runnable;
                } while (++runCount < 16 || !serialDispatcher.dispatcher.isDispatchNeeded(serialDispatcher));
                // After 16 tasks in a row, hand the rest back to the dispatcher when it asks for it.
                serialDispatcher.dispatcher.dispatch(serialDispatcher, this);
                return;
        }
    }
}
