package base;

/**
 * Marker interface taken on by app.color.ColorSpaceBase; it declares no members.
 */
public interface Contract {
}
