/* Stand-in for Mojang's profile lookup and ip-api's geo lookup, on loopback. */
package stubs;

import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.Comparator;
import java.util.Properties;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

public class WebApi {

	public static HttpServer start(int port) throws IOException {
		Properties names = load("names.properties");
		Properties places = load("places.properties");
		HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/users/profiles/minecraft/", exchange -> {
			JsonObject profile = new JsonObject();
			// Ids come from names.properties, matched without case, not from Mojang's accounts.
			names.stringPropertyNames().stream().filter(last(exchange)::equalsIgnoreCase).forEach(name -> {
				profile.addProperty("id", names.getProperty(name));
				profile.addProperty("name", name);
			});
			send(exchange, profile);
		});
		server.createContext("/json/", exchange -> {
			String ip = last(exchange);
			JsonObject answer = new JsonObject();
			// The place comes from the longest key of places.properties that starts the address,
			// not from ip-api's data; any other address fails.
			places.stringPropertyNames().stream().filter(ip::startsWith).max(Comparator.comparing(String::length)).ifPresentOrElse(prefix -> {
				String[] place = places.getProperty(prefix).split(";");
				answer.addProperty("status", "success");
				answer.addProperty("country", place[0]);
				answer.addProperty("city", place[1]);
				answer.addProperty("isp", place[2]);
				answer.addProperty("timezone", place[3]);
			}, () -> {
				answer.addProperty("status", "fail");
				answer.addProperty("message", "reserved range");
			});
			send(exchange, answer);
		});
		server.start();
		return server;
	}

	private static Properties load(String name) throws IOException {
		Properties properties = new Properties();
		properties.load(new InputStreamReader(WebApi.class.getResourceAsStream("/" + name)));
		return properties;
	}

	private static String last(HttpExchange exchange) {
		String path = exchange.getRequestURI().getPath();
		return path.substring(path.lastIndexOf('/') + 1);
	}

	/** An empty answer is sent as 204 with no body. */
	private static void send(HttpExchange exchange, JsonObject answer) throws IOException {
		byte[] body = answer.toString().getBytes();
		boolean empty = answer.size() == 0;
		exchange.sendResponseHeaders(empty ? HttpURLConnection.HTTP_NO_CONTENT : HttpURLConnection.HTTP_OK, empty ? -1 : body.length);
		if (!empty) {
			exchange.getResponseBody().write(body);
		}
		exchange.close();
	}

	public static void main(String[] args) throws IOException {
		System.out.println("Web stand-in on http://localhost:" + start(Integer.parseInt(args[0])).getAddress().getPort());
	}
}
