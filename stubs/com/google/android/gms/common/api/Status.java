// Stand-in for Play services' com.google.android.gms.common.api.Status: a status code, its
// message and, when the failure can be resolved by the user, the resolution to start (u).
package com.google.android.gms.common.api;

import android.app.PendingIntent;

public final class Status {
    public final int code;
    public final String message;
    public final PendingIntent u;

    public Status(int code, String message) {
        this(code, message, null);
    }

    public Status(int code, String message, PendingIntent resolution) {
        this.code = code;
        this.message = message;
        this.u = resolution;
    }

    @Override
    public String toString() {
        return "Status{statusCode=" + code + ", message=" + message + ", resolution=" + u + "}";
    }
}
