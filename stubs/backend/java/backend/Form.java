// Stand-in for the app's backend (the real one can't be had): the request fields of one call.
package backend;

import java.io.ByteArrayOutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The fields of one request: the query string, then a url-encoded or multipart/form-data body
 * (UTF-8). Uploaded files are kept by field name.
 */
public class Form {

	/** One uploaded file of a multipart body. */
	public static class Upload {
		public String fileName;
		public String contentType;
		public byte[] bytes;
	}

	private final Map<String, String> fields = new LinkedHashMap<String, String>();
	final List<Upload> files = new ArrayList<Upload>();

	public Form() {
	}

	/** A form of the given name/value pairs, e.g. ("action", "sellorinfo", "userId", "1001"). */
	public static Form of(String... keyValues) {
		Form f = new Form();
		for (int i = 0; i + 1 < keyValues.length; i += 2) {
			f.fields.put(keyValues[i], keyValues[i + 1]);
		}
		return f;
	}

	static Form parse(String query, String contentType, byte[] body) {
		Form f = new Form();
		f.addUrlEncoded(query);
		String type = contentType == null ? "" : contentType.toLowerCase();
		if (type.startsWith("multipart/form-data")) {
			f.addMultipart(contentType, body);
		} else if (body.length > 0) {
			f.addUrlEncoded(new String(body, StandardCharsets.UTF_8));
		}
		return f;
	}

	/** The field's text; "" when absent. */
	public String get(String name) {
		String v = fields.get(name);
		return v == null ? "" : v;
	}

	/** The field as an int; def when absent or not a number (the app sends unset ints as "0" or "null"). */
	public int num(String name, int def) {
		try {
			return Integer.parseInt(get(name).trim());
		} catch (NumberFormatException e) {
			return def;
		}
	}

	/** The field's text, with the "null" that the app sends for a null value read as "". */
	public String text(String name) {
		String v = get(name);
		return "null".equals(v) ? "" : v.trim();
	}

	private void addUrlEncoded(String s) {
		if (s == null || s.isEmpty()) {
			return;
		}
		for (String pair : s.split("&")) {
			if (pair.isEmpty()) {
				continue;
			}
			int eq = pair.indexOf('=');
			String k = eq < 0 ? pair : pair.substring(0, eq);
			String v = eq < 0 ? "" : pair.substring(eq + 1);
			fields.put(decode(k), decode(v));
		}
	}

	private static String decode(String s) {
		try {
			return URLDecoder.decode(s, "UTF-8");
		} catch (Exception e) {
			return s;
		}
	}

	private void addMultipart(String contentType, byte[] body) {
		int b = contentType.indexOf("boundary=");
		if (b < 0) {
			return;
		}
		String boundary = contentType.substring(b + 9).split(";")[0].trim().replace("\"", "");
		byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
		int pos = indexOf(body, delim, 0);
		while (pos >= 0) {
			int start = pos + delim.length;
			if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
				break;
			}
			start += 2; // CRLF after the boundary
			int next = indexOf(body, delim, start);
			if (next < 0) {
				break;
			}
			int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
			if (headEnd > 0 && headEnd < next) {
				String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
				int dataEnd = next - 2; // CRLF before the next boundary
				ByteArrayOutputStream data = new ByteArrayOutputStream();
				data.write(body, headEnd + 4, Math.max(0, dataEnd - headEnd - 4));
				addPart(head, data.toByteArray());
			}
			pos = next;
		}
	}

	private void addPart(String head, byte[] data) {
		String name = headerParam(head, "name");
		String fileName = headerParam(head, "filename");
		if (fileName == null) {
			fields.put(name, new String(data, StandardCharsets.UTF_8));
			return;
		}
		Upload u = new Upload();
		u.fileName = fileName;
		u.contentType = "application/octet-stream";
		for (String line : head.split("\r\n")) {
			if (line.toLowerCase().startsWith("content-type:")) {
				u.contentType = line.substring(13).trim();
			}
		}
		u.bytes = data;
		files.add(u);
	}

	private static String headerParam(String head, String key) {
		int i = head.indexOf(" " + key + "=\"");
		if (i < 0) {
			i = head.indexOf(";" + key + "=\"");
		}
		if (i < 0) {
			return null;
		}
		int s = i + key.length() + 3;
		int e = head.indexOf('"', s);
		return e < 0 ? null : head.substring(s, e);
	}

	private static int indexOf(byte[] hay, byte[] needle, int from) {
		outer:
		for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
			for (int j = 0; j < needle.length; j++) {
				if (hay[i + j] != needle[j]) {
					continue outer;
				}
			}
			return i;
		}
		return -1;
	}
}
