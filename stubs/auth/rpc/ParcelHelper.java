// Stand-in for Play services' parcel helper: reads a parcelable written after a presence flag (0 for null), and makes the request types' creators.
package auth.rpc;

import android.os.Parcel;
import android.os.Parcelable;
import java.lang.reflect.Array;

public final class ParcelHelper {

    private ParcelHelper() {
    }

    public interface Reader<T> {
        T read(Parcel in);
    }

    public static <T> T readParcelable(Parcel in, Parcelable.Creator<T> creator) {
        return in.readInt() == 0 ? null : creator.createFromParcel(in);
    }

    public static <T> Parcelable.Creator<T> creator(Class<T> type, Reader<T> reader) {
        return new Parcelable.Creator<T>() {
            @Override
            public T createFromParcel(Parcel in) {
                return reader.read(in);
            }

            @Override
            @SuppressWarnings("unchecked")
            public T[] newArray(int size) {
                return (T[]) Array.newInstance(type, size);
            }
        };
    }
}
