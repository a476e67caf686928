// Stand-in for Firebase components' set of provided values: the values once they are read, or the providers waiting until then.
package components;

import inject.ValueHolder;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class ResultSink {

    public Set<Object> values;

    public final List<ValueHolder> pending = new ArrayList<>();
}
