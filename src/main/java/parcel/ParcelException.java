package parcel;

import android.os.Parcel;

/**
 * An unchecked exception whose message carries the {@link Parcel}'s position and size.
 */
public final class ParcelException extends RuntimeException
{
    public ParcelException(String s, Parcel parcel)
    {
        // The extra 41 covers the 19 fixed characters plus up to 11 digits for each int. A null
        // message is written as "null".
        super(new StringBuilder(String.valueOf(s).length() + 41).append(s).append(" Parcel: pos=").append(parcel.dataPosition())
                .append(" size=").append(parcel.dataSize()).toString());
    }
}
