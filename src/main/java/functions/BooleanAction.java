package functions;

import kotlin.jvm.functions.Function1;

/** A callback with one argument, e.g. a granted/denied Boolean (a Kotlin (Any?) -> Any?). */
public interface BooleanAction extends Function1<Object, Object> {
    @Override
    Object invoke(Object value);
}
