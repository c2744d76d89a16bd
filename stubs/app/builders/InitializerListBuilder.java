// Stand-in for lifecycle's InitializerViewModelFactoryBuilder, whose initializer list is internal
// to that library: the list of view-model initializers being collected.
package app.builders;

import java.util.ArrayList;
import java.util.List;

public final class InitializerListBuilder {
    public final List<Object> initializers;

    public InitializerListBuilder(int capacity) {
        this.initializers = new ArrayList<>(capacity);
    }
}
