package pages;

/**
 * The page SimpleFactory mode 4 (FIRST_FACTORY_INSTANCE) makes, a new one on every call. Nothing in
 * the app asks that instance for a page, so it has no members.
 */
public final class StartPage {
}
