package app.core;

/**
 * Callback that receives a single long time value.
 */
public interface TimeListener {

    void onTime(long time);
}
