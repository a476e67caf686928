/*
 * Holds a named long counter that can travel between Android components in a Parcel: writeToParcel
 * writes the name and then the count, and the Parcel constructor, reached through CREATOR, reads
 * them back.
 */
package app.metrics;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.concurrent.atomic.AtomicLong;

public class NamedCounter implements Parcelable
{
    public static final Creator<NamedCounter> CREATOR;
    public AtomicLong count;
    public final String name;

    static {
        CREATOR = (Creator)new Creator<NamedCounter>() {
            public NamedCounter createFromParcel(final Parcel parcel) {
                return new NamedCounter(parcel);
            }

            public NamedCounter[] newArray(final int n) {
                return new NamedCounter[n];
            }
        };
    }

    public NamedCounter(final String name) {
        this.name = name;
        this.count = new AtomicLong(0L);
    }

    /**
     * Reads must keep the write order of writeToParcel, name first and then the count; changing
     * either side alone would misread the data.
     */
    private NamedCounter(final Parcel parcel) {
        this.name = parcel.readString();
        this.count = new AtomicLong(parcel.readLong());
    }

    public int describeContents() {
        return 0;
    }

    public long getCount() {
        return this.count.get();
    }

    public void writeToParcel(final Parcel parcel, final int n) {
        parcel.writeString(this.name);
        parcel.writeLong(this.count.get());
    }
}
