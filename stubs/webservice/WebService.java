/*
 * Stand-in for the app's PHP/MySQL web service and the hosts that serve its images and
 * brochures, which can't be had here. JDK only: run it from the project root as
 *   java stubs/webservice/WebService.java PORT STORE_DIR
 * Each *.php endpoint the app calls answers from the tables in data/ (tab-separated, header
 * first) and the request's parameters, query string or form; inserts are kept in memory and
 * appended to STORE_DIR/<table>.tsv. Any other path is served from files/.
 */
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class WebService {
	static final Path HOME = Path.of("stubs", "webservice");

	/** Endpoint: table, then pairs of request parameter and the column it must equal. */
	static final Map<String, String[]> SELECTS = Map.of(
			"selectbanner.php", new String[] {"banner"},
			"selectabout.php", new String[] {"about"},
			"selectcategory.php", new String[] {"category"},
			"selectproduct.php", new String[] {"product", "CatId", "cat_id"},
			"selectdescription.php", new String[] {"product", "CatId", "cat_id", "SubId", "sub_id"},
			"selectgallery.php", new String[] {"gallery"},
			"selectpdf.php", new String[] {"pdf"},
			"selectdistict.php", new String[] {"product"},
			"selectsingledistict.php", new String[] {"product", "proid", "sub_id"},
			"selectlogin.php", new String[] {"customer", "u_contact", "u_contact"});

	/** Endpoint: table whose first column takes the next id. */
	static final Map<String, String> INSERTS = Map.of(
			"insertfeedback.php", "feedback",
			"insertcustomer.php", "customer");

	static final Map<String, List<String>> columns = new HashMap<>();
	static final Map<String, List<Map<String, String>>> tables = new HashMap<>();
	static Path store;

	public static void main(String[] args) throws IOException {
		store = Path.of(args[1]);
		Files.createDirectories(store);
		HttpServer server = HttpServer.create(new InetSocketAddress(Integer.parseInt(args[0])), 0);
		server.createContext("/", WebService::handle);
		server.start();
	}

	static void handle(HttpExchange ex) throws IOException {
		try {
			String path = ex.getRequestURI().getPath();
			String name = path.substring(path.lastIndexOf('/') + 1);
			if (SELECTS.containsKey(name)) {
				reply(ex, 200, "application/json", select(SELECTS.get(name), params(ex)));
			} else if (INSERTS.containsKey(name)) {
				insert(INSERTS.get(name), params(ex));
				reply(ex, 200, "application/json", "{\"sucess\":1}");
			} else {
				Path root = HOME.resolve("files").toAbsolutePath().normalize();
				Path file = root.resolve("." + path).normalize();
				if (file.startsWith(root) && Files.isRegularFile(file)) {
					reply(ex, 200, path.endsWith(".pdf") ? "application/pdf" : "image/png",
							Files.readAllBytes(file));
				} else {
					reply(ex, 404, "text/plain", "Not Found");
				}
			}
		} catch (RuntimeException e) {
			reply(ex, 500, "text/plain", String.valueOf(e));
		}
	}

	static synchronized String select(String[] query, Map<String, String> params) throws IOException {
		StringBuilder json = new StringBuilder();
		int found = 0;
		for (Map<String, String> row : table(query[0])) {
			boolean match = true;
			for (int i = 1; i < query.length; i += 2) {
				match &= row.get(query[i + 1]).equals(params.getOrDefault(query[i], ""));
			}
			if (match) {
				json.append(found++ == 0 ? "" : ",").append('{');
				int c = 0;
				for (Map.Entry<String, String> cell : row.entrySet()) {
					json.append(c++ == 0 ? "" : ",").append(quote(cell.getKey())).append(':')
							.append(quote(cell.getValue()));
				}
				json.append('}');
			}
		}
		return "{\"sucess\":" + (found > 0 ? 1 : 0) + ",\"record\":[" + json + "]}";
	}

	static synchronized void insert(String name, Map<String, String> params) throws IOException {
		List<Map<String, String>> rows = table(name);
		List<String> cols = columns.get(name);
		int id = 0;
		for (Map<String, String> row : rows) {
			id = Math.max(id, Integer.parseInt(row.get(cols.get(0))));
		}
		Map<String, String> row = new LinkedHashMap<>();
		StringBuilder line = new StringBuilder();
		for (String col : cols) {
			String value = row.isEmpty() ? String.valueOf(id + 1) : params.getOrDefault(col, "");
			row.put(col, value);
			line.append(line.length() == 0 ? "" : "\t").append(value.replaceAll("[\t\r\n]", " "));
		}
		rows.add(row);
		Path file = store.resolve(name + ".tsv");
		if (!Files.exists(file)) {
			Files.writeString(file, String.join("\t", cols) + "\n");
		}
		Files.writeString(file, line + "\n", StandardOpenOption.APPEND);
	}

	static List<Map<String, String>> table(String name) throws IOException {
		if (!tables.containsKey(name)) {
			List<String> lines = Files.readAllLines(HOME.resolve("data").resolve(name + ".tsv"));
			List<String> cols = List.of(lines.get(0).split("\t"));
			List<Map<String, String>> rows = new ArrayList<>();
			for (String line : lines.subList(1, lines.size())) {
				String[] cells = line.split("\t", -1);
				Map<String, String> row = new LinkedHashMap<>();
				for (int i = 0; i < cols.size(); i++) {
					row.put(cols.get(i), cells[i]);
				}
				rows.add(row);
			}
			columns.put(name, cols);
			tables.put(name, rows);
		}
		return tables.get(name);
	}

	static Map<String, String> params(HttpExchange ex) throws IOException {
		Map<String, String> params = new HashMap<>();
		String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
		for (String source : new String[] {ex.getRequestURI().getRawQuery(), body}) {
			if (source == null || source.isEmpty()) {
				continue;
			}
			for (String pair : source.split("&")) {
				String[] kv = pair.split("=", 2);
				params.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
						kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
			}
		}
		return params;
	}

	static String quote(String s) {
		StringBuilder out = new StringBuilder("\"");
		for (char ch : s.toCharArray()) {
			if (ch == '"' || ch == '\\') {
				out.append('\\').append(ch);
			} else if (ch < 0x20) {
				out.append(String.format("\\u%04x", (int) ch));
			} else {
				out.append(ch);
			}
		}
		return out.append('"').toString();
	}

	static void reply(HttpExchange ex, int status, String type, String body) throws IOException {
		reply(ex, status, type, body.getBytes(StandardCharsets.UTF_8));
	}

	static void reply(HttpExchange ex, int status, String type, byte[] body) throws IOException {
		ex.getResponseHeaders().set("Content-Type", type);
		ex.sendResponseHeaders(status, body.length);
		try (OutputStream os = ex.getResponseBody()) {
			os.write(body);
		}
	}
}
