package app.di;

import app.generated.GeneratedComponent;
import app.lifecycle.ViewModelFactories;

/**
 * Marks ViewModelComponent as the entry point used by the view-model factories.
 */
abstract public class ViewModelComponentBase implements ViewModelFactories.ViewModelComponentEntryPoint, GeneratedComponent {}
