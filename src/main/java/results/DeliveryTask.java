package results;

import consumers.ResultConsumer;

/** Delivers a value to its consumer when it runs. */
public class DeliveryTask implements Runnable {
    public final ResultConsumer consumer;
    public final Object value;

    /**
     * kind is not stored; every run passes value to consumer.accept.
     */
    public DeliveryTask(ResultConsumer consumer, int kind, Object value) {
        this.consumer = consumer;
        this.value = value;
    }

    @Override
    public void run() {
        consumer.accept(value);
    }
}
