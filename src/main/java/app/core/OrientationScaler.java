/*
 * Scales tap coordinates from the recorded screen size to the window size, with separate factors
 * for each orientation. ScaleFactors fills two slots per axis once, from the session's sizes and
 * its first orientation event. applyScale finds the orientation in force just before a tap and
 * passes that slot's factors to the tap. It also gives the session's elapsed time to any event
 * that is a TimeListener.
 */
package app.core;

import java.util.List;
import java.util.ListIterator;
import java.util.NoSuchElementException;

public final class OrientationScaler {

    public static final class ScaleFactors {

        /**
         * Both arrays have two slots, selected by Orientation.index. The second slot swaps the x
         * and y factors of the first.
         */
        public final double[] xScales;

        public final double[] yScales;

        public ScaleFactors(Session session) {
            Orientation orientation = Orientation.PORTRAIT;
            Orientation orientation2 = Orientation.LANDSCAPE;
            // first throws if the session has no orientation events.
            ScreenOrientation sessionOrientation = kotlin.collections.CollectionsKt.first(session.orientationEvents).orientation;
            Orientation currentOrientation = sessionOrientation == ScreenOrientation.PORTRAIT ? orientation : orientation2;
            int i = session.screenWidth;
            int i2 = session.screenHeight;
            int i3 = session.windowWidth;
            int i4 = session.windowHeight;
            this.xScales = new double[2];
            this.yScales = new double[2];
            // Portrait start with a screen taller than wide: window width over screen width,
            // window height over screen height. For example, screen 1080x1920 and window 540x960
            // give 0.5 on both axes.
            if (currentOrientation == orientation && i < i2) {
                double[] dArr = this.xScales;
                dArr[0] = (double) i3 / i;
                double[] dArr2 = this.yScales;
                dArr2[0] = (double) i4 / i2;
                dArr[1] = dArr2[0];
                dArr2[1] = dArr[0];
                return;
            }
            // Landscape start crosses the axes: window height over screen width, window width over
            // screen height. For example, screen 1920x1080 with window width 540 and height 960
            // gives 0.5 and 0.5.
            if (currentOrientation == orientation2) {
                double[] dArr3 = this.xScales;
                dArr3[0] = (double) i4 / i;
                double[] dArr4 = this.yScales;
                dArr4[0] = (double) i3 / i2;
                dArr3[1] = dArr4[0];
                dArr4[1] = dArr3[0];
                return;
            }
            // The remaining case, portrait with width not below height, uses the landscape
            // formulas. A zero screen dimension gives Infinity or NaN here instead of throwing,
            // because the division is done in double.
            double[] dArr5 = this.xScales;
            dArr5[0] = (double) i4 / i;
            double[] dArr6 = this.yScales;
            dArr6[0] = (double) i3 / i2;
            dArr5[1] = dArr6[0];
            dArr6[1] = dArr5[0];
        }
    }

    public final <T> void applyScale(Session session, ScaleFactors scales, T event) {
        OrientationEvent candidate;
        if (event instanceof Tap) {
            Tap tap = (Tap) event;
            long timestamp = tap.getTimestamp();
            List<OrientationEvent> events = session.orientationEvents;
            // latest orientation change before the tap
            ListIterator<OrientationEvent> listIterator = events.listIterator(events.size());
            while (true) {
                if (listIterator.hasPrevious()) {
                    candidate = listIterator.previous();
                    // Only strictly earlier events match, so an event with the same timestamp as
                    // the tap is skipped.
                    if (candidate.time < timestamp) {
                        break;
                    }
                } else {
                    candidate = null;
                    break;
                }
            }
            OrientationEvent orientationEvent = candidate;
            if (orientationEvent == null) {
                // Thrown when no orientation event comes before the tap, for example a tap at or
                // before the first event's time.
                throw new NoSuchElementException("List contains no element matching the predicate.");
            }
            ScreenOrientation screenOrientation = orientationEvent.orientation;
            Orientation currentOrientation = screenOrientation == ScreenOrientation.PORTRAIT ? Orientation.PORTRAIT : Orientation.LANDSCAPE;
            // The slot for the orientation in force at the tap picks the x and y factors together.
            tap.onMove(scales.xScales[currentOrientation.index], scales.yScales[currentOrientation.index]);
        }
        // Not an else-if, so an event that is both a Tap and a TimeListener gets both calls; any
        // other event is left untouched.
        if (event instanceof TimeListener) {
            TimeListener timeListener = (TimeListener) event;
            timeListener.onTime(session.elapsedTime);
        }
    }
}
