/*
 * Converts java.util.Date to and from JSON strings for Gson. FACTORY gives a new adapter only for
 * the exact raw type Date. Reading accepts a JSON null or a string and tries three formats in
 * turn: the device-locale medium format, then the US-English one, then ISO 8601. A non-null Date
 * is always written in the US-English format. Both formatters belong to one adapter instance and
 * are only used under its lock.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.internal.bind.util.ISO8601Utils;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.ParsePosition;
import java.util.Date;
import java.util.Locale;

public final class DateTypeAdapter extends TypeAdapter<Date> {
    public static final TypeAdapterFactory FACTORY = new TypeAdapterFactory() {
        @Override
        public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> typeToken) {
            // This is an exact raw-type match, so a subclass such as java.sql.Timestamp is not
            // matched. Returning null tells Gson to look at other factories.
            return typeToken.getRawType() == Date.class ? (TypeAdapter<T>) new DateTypeAdapter() : null;
        }
    };
    /**
     * DateFormat is not thread-safe, which is why parsing and writing are synchronized.
     */
    private final DateFormat enUsFormat = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.MEDIUM, Locale.US);
    /**
     * The default locale is captured when the adapter is built, so this instance does not pick up
     * a later change of device locale.
     */
    private final DateFormat localFormat = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.MEDIUM);

    @Override
    public Date read(JsonReader in) throws IOException {
        return readDate(in);
    }

    @Override
    public void write(JsonWriter out, Date value) throws IOException {
        writeDate(out, value);
    }

    /**
     * A JSON null token is consumed and returned as null. Any other token goes through nextString,
     * which also accepts numbers but throws IllegalStateException for objects, arrays or booleans.
     */
    public Date readDate(JsonReader in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }
        return parseDate(in.nextString());
    }

    /**
     * The order matters. On a device whose locale is not US English, a value written by writeDate
     * fails the first try and is then read by the US-English format.
     */
    private synchronized Date parseDate(String s) {
        try {
            return this.localFormat.parse(s);
        } catch (ParseException e) {
            try {
                return this.enUsFormat.parse(s);
            } catch (ParseException e2) {
                try {
                    // Parsing starts at position 0 of the input string.
                    return ISO8601Utils.parse(s, new ParsePosition(0));
                } catch (ParseException e3) {
                    // The message is the raw input and the cause is the ISO 8601 error. The errors
                    // from the two DateFormat attempts are dropped.
                    throw new JsonSyntaxException(s, e3);
                }
            }
        }
    }

    /**
     * This uses the same lock as parseDate because enUsFormat is shared by both.
     */
    public synchronized void writeDate(JsonWriter out, Date value) throws IOException {
        if (value == null) {
            out.nullValue();
        } else {
            // The pattern is fixed to US English whatever the device locale, but the time zone is
            // still the default one.
            out.value(this.enUsFormat.format(value));
        }
    }
}
