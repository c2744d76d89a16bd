// Stand-in for lifecycle's ViewModelProvider in its decompiled call form get(class, key).
package app.provider;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

public final class ModelProvider extends ViewModelProvider {
    public ModelProvider(ViewModelStoreOwner owner, ViewModelProvider.Factory factory) {
        super(owner, factory);
    }

    public <T extends ViewModel> T get(Class<T> modelClass, String key) {
        return get(key, modelClass);
    }
}
