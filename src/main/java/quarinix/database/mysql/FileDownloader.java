package quarinix.database.mysql;

import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Blocking download of a remote file into local storage; run it off the main thread.
 */
public class FileDownloader {
	/**
	 * Chunks of 8 KiB; any positive size works, since each read writes only the len bytes it
	 * filled.
	 */
	private static final int BUFFER_SIZE = 8192;

	/**
	 * Writes the body of an HTTP GET of url into file. A failed request is logged and leaves no
	 * partial file behind.
	 */
	public void downloadFilePDF(String url, File file) {
		try {
			HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
			conn.connect();
			InputStream is = conn.getInputStream();
			OutputStream os = new FileOutputStream(file);
			byte[] buffer = new byte[BUFFER_SIZE];
			int len;
			// read returns -1 at end of stream and never 0 for a non-empty buffer, so only the end
			// stops the loop.
			while ((len = is.read(buffer)) > 0) {
				os.write(buffer, 0, len);
			}
			os.close();
			is.close();
			conn.disconnect();
		} catch (IOException e) {
			Log.e("Download", e.toString());
			// Removes a partly written file, and does nothing if the failure came before the file
			// was opened.
			file.delete();
		}
	}
}
