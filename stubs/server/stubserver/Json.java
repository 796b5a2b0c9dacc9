package stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the stand-in server (see StandInServer): a small JSON reader and writer, since the JDK
 * has none. Objects are LinkedHashMaps, arrays ArrayLists, numbers Long or Double.
 */
final class Json {
	private final String s;
	private int i;

	private Json(String s) {
		this.s = s;
	}

	static Object parse(String text) {
		Json p = new Json(text);
		Object v = p.value();
		p.ws();
		if (p.i != p.s.length()) {
			throw new IllegalArgumentException("trailing text at " + p.i);
		}
		return v;
	}

	/** Parses text, or returns null when it is not JSON. */
	static Object tryParse(String text) {
		try {
			return text == null ? null : parse(text);
		} catch (RuntimeException e) {
			return null;
		}
	}

	private void ws() {
		while (i < s.length() && Character.isWhitespace(s.charAt(i))) {
			i++;
		}
	}

	private boolean next(char c) {
		ws();
		if (i < s.length() && s.charAt(i) == c) {
			i++;
			return true;
		}
		return false;
	}

	private Object value() {
		ws();
		if (next('{')) {
			Map<String, Object> m = new LinkedHashMap<String, Object>();
			while (!next('}')) {
				next(',');
				ws();
				String k = string();
				if (!next(':')) {
					throw new IllegalArgumentException("expected : at " + i);
				}
				m.put(k, value());
			}
			return m;
		}
		if (next('[')) {
			List<Object> l = new ArrayList<Object>();
			while (!next(']')) {
				next(',');
				l.add(value());
			}
			return l;
		}
		if (s.charAt(i) == '"') {
			return string();
		}
		for (String w : new String[] { "true", "false", "null" }) {
			if (s.startsWith(w, i)) {
				i += w.length();
				return w.equals("null") ? null : Boolean.valueOf(w);
			}
		}
		int start = i;
		while (i < s.length() && "+-0123456789.eE".indexOf(s.charAt(i)) >= 0) {
			i++;
		}
		String n = s.substring(start, i);
		if (n.isEmpty()) {
			throw new IllegalArgumentException("bad value at " + start);
		}
		return n.matches("-?\\d+") ? (Object) Long.valueOf(n) : Double.valueOf(n);
	}

	private String string() {
		if (s.charAt(i++) != '"') {
			throw new IllegalArgumentException("expected string at " + (i - 1));
		}
		StringBuilder b = new StringBuilder();
		for (char c; (c = s.charAt(i++)) != '"';) {
			if (c != '\\') {
				b.append(c);
			} else {
				char e = s.charAt(i++);
				int at = "nrtbf".indexOf(e);
				if (e == 'u') {
					b.append((char) Integer.parseInt(s.substring(i, i + 4), 16));
					i += 4;
				} else {
					b.append(at >= 0 ? "\n\r\t\b\f".charAt(at) : e);
				}
			}
		}
		return b.toString();
	}

	@SuppressWarnings("unchecked")
	static String write(Object v) {
		if (v == null || v instanceof Number || v instanceof Boolean) {
			return String.valueOf(v);
		}
		StringBuilder b = new StringBuilder();
		if (v instanceof Map) {
			for (Map.Entry<String, Object> e : ((Map<String, Object>) v).entrySet()) {
				b.append(b.length() == 0 ? "{" : ",").append(write(e.getKey())).append(':').append(write(e.getValue()));
			}
			return b.length() == 0 ? "{}" : b.append('}').toString();
		}
		if (v instanceof List) {
			for (Object o : (List<Object>) v) {
				b.append(b.length() == 0 ? "[" : ",").append(write(o));
			}
			return b.length() == 0 ? "[]" : b.append(']').toString();
		}
		b.append('"');
		for (char c : v.toString().toCharArray()) {
			int at = "\"\\\n\r\t".indexOf(c);
			if (at >= 0) {
				b.append('\\').append("\"\\nrt".charAt(at));
			} else if (c < 0x20) {
				b.append(String.format("\\u%04x", (int) c));
			} else {
				b.append(c);
			}
		}
		return b.append('"').toString();
	}

	/** Builds an object from key, value pairs. */
	static Map<String, Object> obj(Object... kv) {
		Map<String, Object> m = new LinkedHashMap<String, Object>();
		for (int k = 0; k + 1 < kv.length; k += 2) {
			m.put((String) kv[k], kv[k + 1]);
		}
		return m;
	}
}
