// Stand-in for the value holder one of PelroTroImageHelper's constructors takes; no member is called.
package holder;

public final class ValueHolder {
}
