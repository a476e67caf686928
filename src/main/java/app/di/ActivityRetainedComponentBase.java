package app.di;

import app.components.ActivityRetainedComponentApi;
import app.generated.GeneratedComponent;

/**
 * One type joining the retained-scope interfaces that ActivityRetainedComponent implements.
 */
abstract public class ActivityRetainedComponentBase
    implements ActivityRetainedComponentApi, dagger.hilt.android.internal.managers.a_2.a_3,
    dagger.hilt.android.internal.managers.c_2.c_3, GeneratedComponent {}
