// Stand-in for FirebaseApp.initializeApp(context) (Firebase core, not served here): the first
// call keeps the application context as the default app; later calls return the same one.
package factories;

import android.content.Context;

public final class AppInitializer {
    private static Context app;

    private AppInitializer() {
    }

    public static synchronized Context initialize(Context context) {
        if (app == null) {
            Context applicationContext = context.getApplicationContext();
            app = applicationContext != null ? applicationContext : context;
        }
        return app;
    }
}
