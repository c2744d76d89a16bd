// Stand-in for lifecycle's InitializerViewModelFactory: creates a view model with the initializer
// registered for its class.
package app.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public final class InitializerFactory implements ViewModelProvider.Factory {
    private final ModelInitializer[] initializers;

    public InitializerFactory(ModelInitializer... initializers) {
        this.initializers = initializers;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(Class<T> modelClass) {
        for (ModelInitializer initializer : initializers) {
            if (initializer.clazz == modelClass) {
                // Runs the initializer without CreationExtras; lifecycle's factory implements only
                // the extras overload of create.
                return (T) initializer.create();
            }
        }
        throw new IllegalArgumentException("No initializer set for given class " + modelClass.getName());
    }
}
