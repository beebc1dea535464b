/*
 * Tests DateTypeAdapter.FACTORY registered with Gson. Dates are written as en-US medium date-time
 * text, and that text reads back to the same Date. ISO 8601 text is also accepted, JSON null maps
 * both ways, and unparseable text raises JsonSyntaxException.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;

import java.io.IOException;
import java.text.DateFormat;
import java.util.Date;
import java.util.Locale;

import org.junit.Test;

public class DateTypeAdapterTest {
    private final Gson gson = new GsonBuilder().registerTypeAdapterFactory(DateTypeAdapter.FACTORY).create();

    @Test
    public void writesEnUsTextAndReadsItBack() {
        // A whole-second instant, because the medium format has no milliseconds and finer values
        // would not round-trip.
        Date date = new Date(1_700_000_000_000L);
        String json = gson.toJson(date);

        assertEquals('"' + DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.MEDIUM, Locale.US).format(date) + '"', json);
        assertEquals(date, gson.fromJson(json, Date.class));
    }

    @Test
    public void readsIso8601NullAndRejectsBadText() throws IOException {
        TypeAdapter<Date> adapter = gson.getAdapter(Date.class);

        // The Z suffix means UTC, so the expected Date is fixed whatever the machine's time zone.
        assertEquals(new Date(1_577_934_245_000L), adapter.fromJson("\"2020-01-02T03:04:05Z\""));
        assertNull(adapter.fromJson("null"));
        assertEquals("null", adapter.toJson(null));
        assertThrows(JsonSyntaxException.class, () -> adapter.fromJson("\"not a date\""));
    }
}
