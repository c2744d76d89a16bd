package lambdas;

/**
 * A Kotlin lambda object of a merged lambda class: kind tells which of the merged bodies it is,
 * arity how many arguments it takes.
 */
public final class IndexedLambda extends kotlin.jvm.internal.Lambda<Object> {
    public final int kind;

    public IndexedLambda(int kind, int arity) {
        super(arity);
        this.kind = kind;
    }
}
