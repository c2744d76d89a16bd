// Stand-in for lifecycle's ViewModelInitializer (its members are internal to that library): the
// view-model class it creates, through that class's no-argument constructor.
package app.viewmodel;

import androidx.lifecycle.ViewModel;

public final class ModelInitializer {
    public final Class<? extends ViewModel> clazz;

    public ModelInitializer(Class<? extends ViewModel> clazz) {
        this.clazz = clazz;
    }

    public ViewModel create() {
        try {
            return clazz.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Cannot create an instance of " + clazz, e);
        }
    }
}
