// Stand-in for Play services' ResolvableApiException under its obfuscated name (o4.h_2): a failed
// call whose Status carries a resolution the user can start.
package o4;

import com.google.android.gms.common.api.Status;

public final class h_2 extends c_2 {
    public h_2(Status status) {
        super(status);
    }
}
