// Stand-in for Play services' ApiException under its obfuscated name (o4.c_2): a failed call,
// with its Status.
package o4;

import com.google.android.gms.common.api.Status;

public class c_2 extends Exception {
    public final Status status;

    public c_2(Status status) {
        super(status.code + ": " + (status.message != null ? status.message : ""));
        this.status = status;
    }
}
