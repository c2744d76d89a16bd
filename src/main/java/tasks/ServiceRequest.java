package tasks;

import java.util.HashMap;
import java.util.Map;

/**
 * A connected service's side of a call: the client to call, and the listeners registered with
 * it, by listener key.
 */
public final class ServiceRequest {
    public final Object client;
    public final Map listeners = new HashMap();

    public ServiceRequest(Object client) {
        this.client = client;
    }
}
