/*
 * Sends a JSON string as a gzip-compressed HTTP POST body to one URL and returns the HTTP status
 * code. postJson opens a new connection on each call and writes the UTF-8 bytes through a gzip
 * stream. It then closes that stream to finish the body before reading the status. Its finally
 * block closes the streams and the response stream and disconnects, whether or not the call
 * succeeds.
 */
package unnamed;

import java.io.DataOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.Charset;
import java.util.zip.GZIPOutputStream;

class GzipJsonPoster {
    /**
     * Set by the constructor. Each postJson call opens a new connection to this URL.
     */
    URL url;

    public GzipJsonPoster(URL url) {
        this.url = url;
    }

    /**
     * An error status such as 500 is returned rather than thrown. An I/O failure propagates as
     * IOException after cleanup, and then no code is returned.
     */
    public int postJson(String json) throws IOException {
        DataOutputStream os = null;
        HttpURLConnection connection = null;
        GZIPOutputStream gstream = null;
        int serverResponseCode;
        boolean success = false;
        try {
            connection = (HttpURLConnection) url.openConnection();

            connection.setRequestMethod("POST");
            connection.setRequestProperty("Content-Encoding", "gzip");
            connection.setRequestProperty("Content-Type", "application/json");
            connection.setDoOutput(true);

            // The gzip layer wraps the connection's request stream, and the DataOutputStream wraps
            // the gzip layer. Closing os therefore finishes the compressor, writes the gzip
            // trailer and closes the request stream.
            gstream = new GZIPOutputStream(connection.getOutputStream());
            os = new DataOutputStream(gstream);

            byte[] data = json.getBytes(Charset.forName("UTF-8"));
            os.write(data);

            // This close must come before getResponseCode, because until the gzip trailer is
            // written the server holds an incomplete body.
            os.close();
            success = true;

            serverResponseCode = connection.getResponseCode();

        } finally {

            // After a successful close, os is not closed a second time. It is only closed here
            // when the write path failed.
            if (os != null && !success) {
                os.close();
            }

            if (gstream != null) {
                gstream.close();
            }

            if (connection != null) {
                // An error status has no input stream, and its exception would hide the status.
                try {
                    if (connection.getInputStream() != null) {
                        connection.getInputStream().close();
                    }
                } catch (IOException e) {
                    // The status code, or the exception already thrown, is what the caller gets.
                }

                // Releases this connection; the next call opens a new one.
                connection.disconnect();
            }
        }

        return serverResponseCode;
    }
}
