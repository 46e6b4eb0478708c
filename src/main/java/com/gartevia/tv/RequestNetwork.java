package com.gartevia.tv;

import android.app.Activity;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One HTTP request per call, off the UI thread. Any HTTP answer, whatever its status, reaches
 * onResponse with its body and headers; a transport failure reaches onErrorResponse. Both run on
 * the activity's UI thread, and the tag is handed back as given.
 */
public class RequestNetwork {

	public interface RequestListener {
		void onResponse(String tag, String response, HashMap<String, Object> responseHeaders);

		void onErrorResponse(String tag, String message);
	}

	private final Activity activity;

	public RequestNetwork(Activity activity) {
		this.activity = activity;
	}

	public void startRequestNetwork(final String method, final String url, final String tag, final RequestListener listener) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					HttpURLConnection connection = (HttpURLConnection) new URL(quote(url)).openConnection();
					connection.setRequestMethod(method);
					connection.setConnectTimeout(15000);
					connection.setReadTimeout(15000);
					int code = connection.getResponseCode();
					final String body = read(code >= 400 ? connection.getErrorStream() : connection.getInputStream());
					final HashMap<String, Object> headers = new HashMap<>();
					for (Map.Entry<String, List<String>> header : connection.getHeaderFields().entrySet()) {
						if (header.getKey() != null) {
							headers.put(header.getKey(), String.join(", ", header.getValue()));
						}
					}
					connection.disconnect();
					activity.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							listener.onResponse(tag, body, headers);
						}
					});
				} catch (final Exception e) {
					activity.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							listener.onErrorResponse(tag, e.getMessage() == null ? e.toString() : e.getMessage());
						}
					});
				}
			}
		}).start();
	}

	/**
	 * The screens put raw text (Arabic slugs) into their URLs: quote each byte that a URL may not
	 * hold as it is, and keep the escapes that are already there.
	 */
	private static String quote(String url) {
		StringBuilder quoted = new StringBuilder();
		for (byte b : url.getBytes(StandardCharsets.UTF_8)) {
			int c = b & 0xff;
			quoted.append(c <= ' ' || c >= 0x7f || "\"<>\\^`{|}".indexOf(c) >= 0 ? String.format(java.util.Locale.ROOT, "%%%02X", c) : String.valueOf((char) c));
		}
		return quoted.toString();
	}

	private static String read(InputStream in) throws java.io.IOException {
		if (in == null) {
			return "";
		}
		try (InputStream stream = in) {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[8192];
			for (int n; (n = stream.read(buffer)) != -1; ) {
				out.write(buffer, 0, n);
			}
			return out.toString(StandardCharsets.UTF_8.name());
		}
	}
}
