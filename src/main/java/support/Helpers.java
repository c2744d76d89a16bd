package support;

import android.view.View;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

/** internal.BindingUtils under the names the application and activities use. */
public class Helpers extends internal.BindingUtils {

    public static <T extends View> T findChildView(View root, int id) {
        return findChildViewById(root, id);
    }

    /** Starts the task in the background on the given context. */
    public static Object startTask(CoroutineContext context, Function2 task) {
        return launch(scopeOf(context), null, task, 3);
    }
}
