// Stand-in for Picasso's Dispatcher, whose network receiver is AppBroadcastReceiver's last kind
// (airplane mode as message 10, connectivity as message 9): only the member that receiver uses.
package app.network;

import android.os.Handler;

public interface NetworkDispatcher {
    Handler getHandler();
}
