package drawables;

/** Same as drawables.DrawableLoader. */
public class ContextDrawables extends DrawableLoader {
}
