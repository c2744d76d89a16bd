// Stand-in for a library callback that takes broadcasts through AppBroadcastReceiver kind 5:
// only the member that receiver calls.
package app.handlers;

import android.content.Context;
import android.content.Intent;

public interface BroadcastHandler {
    void handle(Context context, Intent intent);
}
