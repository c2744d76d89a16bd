/*
 * Adds nothing to PermissionContract; kind is passed straight through.
 */
package contracts;

/** Same as contracts.PermissionContract. */
public class IndexedContract extends PermissionContract {
    public IndexedContract(int kind) {
        super(kind);
    }
}
