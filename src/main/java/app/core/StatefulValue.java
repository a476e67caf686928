/*
 * Holds a value with a fallback. The constructor loads a stored state through readState, and
 * setState records a new state and announces it through onStateChanged. Whenever the pending state
 * is null, getState returns initialState instead.
 */
package app.core;

public abstract class StatefulValue<StateType> implements StateHolder {
    public StateType currentState;
    public final StateType initialState;
    public final String key;
    public StateType pendingState;

    public StatefulValue(StateType initialState, String str) {
        this.initialState = initialState;
        this.currentState = initialState;
        this.key = str;
        // readState is called from this constructor, before any subclass field initialisers have
        // run, so an override must not depend on its own subclass fields.
        StateType stateTypeReadState = readState();
        this.pendingState = stateTypeReadState;
        StateType stateType = this.pendingState;
        if (stateType == null) {
            stateType = this.initialState;
        }
        this.currentState = stateType;
    }

    @Override
    public Object getState() {
        return this.currentState;
    }

    public void setState(StateType stateType) {
        this.pendingState = stateType;
        onStateChanged(stateType);
        // pendingState is read again after the callback, so onStateChanged may replace it.
        // Example: setState(null) with initialState 5 leaves currentState at 5.
        StateType stateType2 = this.pendingState;
        if (stateType2 == null) {
            stateType2 = this.initialState;
        }
        this.currentState = stateType2;
    }

    public abstract StateType readState();

    public abstract void onStateChanged(StateType stateType);
}
