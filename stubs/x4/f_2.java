// Stand-in for an obfuscated Play services internal (x4.f_2, DynamiteModule): module versions.
// The local version is read from the module's bundled descriptor class; Google Play services is
// not installed here, so there is never a remote module (version 0).
package x4;

import android.content.Context;

import java.lang.reflect.Field;

public final class f_2 {
    private f_2() {
    }

    /** Version of the module bundled with the app, 0 when it has none. */
    public static int a(Context context, String name) {
        try {
            Class<?> descriptor = context.getApplicationContext().getClassLoader()
                    .loadClass("com.google.android.gms.dynamite.descriptors." + name + ".ModuleDescriptor");
            Field id = descriptor.getDeclaredField("MODULE_ID");
            Field version = descriptor.getDeclaredField("MODULE_VERSION");
            if (!name.equals(id.get(null))) {
                return 0;
            }
            return version.getInt(null);
        } catch (ClassNotFoundException e) {
            return 0;
        } catch (ReflectiveOperationException e) {
            return 0;
        }
    }

    /** Version of the module Google Play services offers: none here. */
    public static int d(Context context, String name, boolean forceStaging) {
        return 0;
    }
}
