/*
 * A stand-in for the maker's ad server (www.ads-host.example), which is not rebuilt here: a small HTTP
 * server (JDK com.sun.net.httpserver) that serves the files of a folder (the ads list and the ad images)
 * whatever host the request names. The app reaches it through the JVM's http.proxyHost/http.proxyPort.
 *
 * Run: java stubs/ads-host/AdsHost.java PORT FOLDER
 */
package adshost;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;

public class AdsHost {

	public static void main(String[] args) throws IOException {
		HttpServer server = start(Integer.parseInt(args[0]), new File(args[1]));
		System.out.println("ads host serving " + args[1] + " on port " + server.getAddress().getPort());
	}

	/** serves folder/path for a request of http://any-host/path; port 0 takes a free one */
	public static HttpServer start(int port, final File folder) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/", new HttpHandler() {
			public void handle(HttpExchange exchange) throws IOException {
				File file = new File(folder, exchange.getRequestURI().getPath());
				if (!file.isFile()) {
					exchange.sendResponseHeaders(404, -1);
				} else {
					byte[] body = Files.readAllBytes(file.toPath());
					exchange.sendResponseHeaders(200, body.length);
					exchange.getResponseBody().write(body);
				}
				exchange.close();
			}
		});
		server.start();
		return server;
	}
}
