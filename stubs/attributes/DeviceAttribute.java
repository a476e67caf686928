// Stand-in for MoEngage core's user attribute: name, value and kind.
package attributes;

public final class DeviceAttribute {

    public final String name;
    public final Object value;
    public final AttributeType type;

    public DeviceAttribute(String name, Object value, AttributeType type) {
        this.name = name;
        this.value = value;
        this.type = type;
    }
}
