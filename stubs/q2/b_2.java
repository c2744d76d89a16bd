// Stand-in for an obfuscated WorkManager internal (q2.b_2): the callback of the work-constraints
// tracker, told which work specs have all their constraints met or not met.
package q2;

import java.util.List;

public interface b_2 {
    /** All constraints of these work specs are met. */
    void a(List workSpecs);

    /** These work specs have a constraint that is not met. */
    void d(List workSpecs);
}
