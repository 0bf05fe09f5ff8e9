// Stand-in for the weather and feedback API (JDK only): java stubs/ApiServer.java PORT
// /weather echoes its query as JSON; /feedback keeps and numbers each feedback, or gives 400 when it is empty.

import com.sun.net.httpserver.*;

import java.io.IOException;
import java.net.*;
import java.util.*;
import java.util.regex.*;

import static java.nio.charset.StandardCharsets.UTF_8;

public class ApiServer {
	public static void main(String[] args) throws IOException {
		List<String> feedback = new ArrayList<>();
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.parseInt(args[0])), 0);
		server.createContext("/weather", exchange -> {
			StringJoiner json = new StringJoiner(",", "{", "}").setEmptyValue("");
			String query = Objects.toString(exchange.getRequestURI().getRawQuery(), "");
			Matcher pair = Pattern.compile("([^&=]+)=?([^&]*)").matcher(query);
			while (pair.find()) json.add(quote(pair.group(1)) + ":" + quote(pair.group(2)));
			reply(exchange, 200, json.toString());
		});
		server.createContext("/feedback", exchange -> {
			String body = new String(exchange.getRequestBody().readAllBytes(), UTF_8);
			boolean empty = !body.matches("(?s).*\"content\"\\s*:\\s*\"[^\"].*");
			if (!empty) feedback.add(body);
			reply(exchange, empty ? 400 : 200, empty ? "{}" : "{\"id\":" + feedback.size() + ",\"feedback\":" + body + "}");
		});
		server.start();
		System.out.println("listening on " + args[0]);
	}

	private static String quote(String raw) {
		return "\"" + URLDecoder.decode(raw, UTF_8).replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
	}

	private static void reply(HttpExchange exchange, int status, String body) throws IOException {
		byte[] bytes = body.getBytes(UTF_8);
		exchange.sendResponseHeaders(status, bytes.length > 0 ? bytes.length : -1);
		exchange.getResponseBody().write(bytes);
		exchange.close();
	}
}
