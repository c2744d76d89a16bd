package contracts;

/** Same as contracts.ActivityContract. */
public class StartForResultContract extends ActivityContract {
}
