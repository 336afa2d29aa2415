package analytics;

import java.util.concurrent.ConcurrentLinkedQueue;

import requests.LogRequest;

/** Queues log requests and entries until the transport sends them. */
public class RequestSender extends ConcurrentLinkedQueue<LogRequest> {
    /**
     * ConcurrentLinkedQueue rejects null, so a null request throws NullPointerException.
     */
    public void enqueue(LogRequest request) {
        add(request);
    }

    public void send(LogEntry entry) {
        enqueue(entry);
    }
}
