/*
 * Stand-in for the cards server (ImagesAppApiClient's API_URL, https://cards.example), which can't
 * be had here. A small HTTPS server on localhost, JDK only, that answers the app's five calls and
 * serves the images they point at from the files in stubs/data.
 *
 * Start alone: java stubs/host/com/cyletec/host/CardsServer.java (port from -Dcards.port, 8443 by
 * default). Tests start it in-process with CardsServer.start().
 */
package com.cyletec.host;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicReference;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class CardsServer {

    public static final String URL_PROPERTY = "cards.api.url";
    private static final String RUNNING_PROPERTY = "cards.server.url";
    private static final String PASSWORD = "changeit";
    private static final String DEFAULT_LANG = "en";
    private static final String BASE_TOKEN = "{{base}}";
    private static final String PREFIX = "/apps/birthday/";

    /**
     * Starts the server once per JVM, points the app at it (cards.api.url) and returns its base
     * URL. When the cards.server.url property is already set, a server is running (perhaps loaded
     * by another class loader) and its URL is returned as it is. Port from cards.port, 0 (any free
     * port) by default.
     */
    public static synchronized String start() {
        String url = System.getProperty(RUNNING_PROPERTY);
        if (url == null) {
            url = start(Integer.getInteger("cards.port", 0));
            System.setProperty(RUNNING_PROPERTY, url);
            System.setProperty(URL_PROPERTY, url);
        }
        return url;
    }

    public static void main(String[] args) throws InterruptedException {
        System.out.println("Cards server at " + start(Integer.getInteger("cards.port", 8443)));
        Thread.currentThread().join();
    }

    private static String start(int port) {
        try {
            // The keystore comes first: the app's JVM trusts this same file as its trust store.
            KeyStore keyStore = keyStore(new File(System.getProperty("cards.keystore",
                    "target/cards-localhost.p12")));
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(keyStore, PASSWORD.toCharArray());
            SSLContext ssl = SSLContext.getInstance("TLS");
            ssl.init(kmf.getKeyManagers(), null, null);

            HttpsServer server = HttpsServer.create(
                    new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            server.setHttpsConfigurator(new HttpsConfigurator(ssl));
            String base = "https://localhost:" + server.getAddress().getPort();
            Path data = Paths.get(System.getProperty("cards.data", "stubs/data"));
            server.createContext("/", exchange -> handle(exchange, data, base));
            server.setExecutor(Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "cards-server");
                t.setDaemon(true);
                return t;
            }));
            // Started from a daemon thread, so the server's dispatcher thread is a daemon too.
            AtomicReference<RuntimeException> failure = new AtomicReference<>();
            Thread starter = new Thread(() -> {
                try {
                    server.start();
                } catch (RuntimeException e) {
                    failure.set(e);
                }
            });
            starter.setDaemon(true);
            starter.start();
            starter.join();
            if (failure.get() != null) {
                throw failure.get();
            }
            return base;
        } catch (Exception e) {
            throw new IllegalStateException("Cards server did not start", e);
        }
    }

    private static KeyStore keyStore(File file) throws Exception {
        if (!file.exists()) {
            file.getAbsoluteFile().getParentFile().mkdirs();
            Process keytool = new ProcessBuilder(
                    System.getProperty("java.home") + "/bin/keytool", "-genkeypair",
                    "-alias", "localhost", "-keyalg", "RSA", "-keysize", "2048", "-validity", "3650",
                    "-dname", "CN=localhost", "-ext", "SAN=dns:localhost,ip:127.0.0.1",
                    "-storetype", "PKCS12", "-keystore", file.getAbsolutePath(),
                    "-storepass", PASSWORD, "-keypass", PASSWORD)
                    .redirectErrorStream(true)
                    .start();
            // Read, not inherited: a forked test JVM's stdout is the test runner's channel.
            String output = new String(keytool.getInputStream().readAllBytes());
            if (keytool.waitFor() != 0) {
                throw new IOException("keytool failed to make " + file + ": " + output);
            }
        }
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(file)) {
            keyStore.load(in, PASSWORD.toCharArray());
        }
        return keyStore;
    }

    private static void handle(HttpExchange exchange, Path data, String base) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            String lang = lang(exchange.getRequestURI().getRawQuery());
            Path file = null;
            String type = "application/json; charset=utf-8";
            if (!"GET".equals(exchange.getRequestMethod())) {
                path = "";
            }
            if (path.equals(PREFIX + "gallery/categories/birthday.php")) {
                file = byLang(data, "categories", lang);
            } else if (path.equals(PREFIX + "create/birthday.php")) {
                file = byLang(data, "backgrounds", lang);
            } else if (path.equals(PREFIX + "emojis/emojis.json")) {
                file = data.resolve("emojis.json");
            } else if (path.equals(PREFIX + "android_ads_v2.json")) {
                file = data.resolve("android_ads_v2.json");
            } else if (path.matches(PREFIX + "images/[\\w-]+\\.png")) {
                file = data.resolve("images").resolve(path.substring(path.lastIndexOf('/') + 1));
                type = "image/png";
            }
            if (file == null || !Files.isRegularFile(file)) {
                send(exchange, 404, "text/plain; charset=utf-8",
                        "Not found".getBytes(StandardCharsets.UTF_8));
                return;
            }
            byte[] body = Files.readAllBytes(file);
            if (type.startsWith("application/json")) {
                body = new String(body, StandardCharsets.UTF_8).replace(BASE_TOKEN, base)
                        .getBytes(StandardCharsets.UTF_8);
            }
            send(exchange, 200, type, body);
        } finally {
            exchange.close();
        }
    }

    /**
     * The file for the asked language, or the default language's when there is none.
     */
    private static Path byLang(Path data, String name, String lang) {
        Path file = data.resolve(name + "_" + lang + ".json");
        return Files.isRegularFile(file) ? file : data.resolve(name + "_" + DEFAULT_LANG + ".json");
    }

    private static String lang(String rawQuery) {
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                if (pair.startsWith("lang=")) {
                    String lang = URLDecoder.decode(pair.substring(5), StandardCharsets.UTF_8);
                    if (lang.matches("[A-Za-z]{2,3}")) {
                        return lang.toLowerCase();
                    }
                }
            }
        }
        return DEFAULT_LANG;
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body)
            throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
