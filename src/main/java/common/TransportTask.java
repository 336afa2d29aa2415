/*
 * A runnable that, when run, hands its event and context to the scheduler's guard to persist. The
 * int given to the constructor is not kept.
 */
package common;

import events.EventContext;
import events.EventRecord;

import scheduling.EventScheduler;

/** Stores an event for its context in the scheduler's event store. */
public class TransportTask implements Runnable {
    public final EventScheduler scheduler;
    public final EventContext context;
    public final EventRecord event;

    public TransportTask(EventScheduler scheduler, EventContext context, EventRecord event, int kind) {
        this.scheduler = scheduler;
        this.context = context;
        this.event = event;
    }

    @Override
    public void run() {
        // The guard is read when the task runs, not when it is built.
        scheduler.guard.persist(context, event);
    }
}
