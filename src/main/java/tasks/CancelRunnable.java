package tasks;

/**
 * Runs on the dispatcher's executor and cancels the task held by the dispatcher's
 * CompletionHandler, while holding the dispatcher's lock.
 */
public final class CancelRunnable implements Runnable {

	public final ListenerDispatcher owner;

	public CancelRunnable(ListenerDispatcher owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		synchronized (owner.lock) {
			CompletionHandler completionHandler = (CompletionHandler) owner.listener;
			if (completionHandler != null) {
				completionHandler.task.setCanceled();
			}
		}
	}
}
