// Stand-in for MoEngage core's kinds of user attribute.
package attributes;

public enum AttributeType {
    GENERAL, TIMESTAMP, LOCATION
}
