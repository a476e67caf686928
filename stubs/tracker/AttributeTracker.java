// Stand-in for MoEngage core's user-attribute tracker: keeps each attribute it is given; sends nothing.
package tracker;

import android.content.Context;
import attributes.DeviceAttribute;
import java.util.ArrayList;
import java.util.List;

public final class AttributeTracker {

    public final Context context;
    public final List<DeviceAttribute> tracked = new ArrayList<>();

    public AttributeTracker(Context context) {
        this.context = context;
    }

    public synchronized void trackAttribute(DeviceAttribute attribute) {
        tracked.add(attribute);
    }
}
