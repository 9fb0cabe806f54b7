/*
 * Stand-in for the game's host, game.example, which can't be had here: a small HTTPS server of
 * static files on 127.0.0.1:443. A GET answers the file at the request's path under the folder
 * given as the first argument, and 404 where there is none or the path leads out of the folder.
 * It serves with the self-signed certificate for game.example in stubs/game.example.p12, which the
 * app's JVM trusts, while stubs/hosts points game.example at this machine. MainActivity's update
 * check fetches its manifest from it. Run from the project's root: java stubs/GameHost.java FOLDER
 */
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class GameHost {
    public static void main(String[] args) throws Exception {
        final Path root = Paths.get(args[0]).toAbsolutePath().normalize();
        char[] password = "stand-in".toCharArray();
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream input = new FileInputStream("stubs/game.example.p12")) {
            keys.load(input, password);
        }
        KeyManagerFactory factory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        factory.init(keys, password);
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(factory.getKeyManagers(), null, null);

        HttpsServer server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(tls));
        server.createContext("/", exchange -> {
            Path file = root.resolve(exchange.getRequestURI().getPath().substring(1)).normalize();
            if (file.startsWith(root) && Files.isRegularFile(file)) {
                byte[] body = Files.readAllBytes(file);
                exchange.sendResponseHeaders(200, body.length);
                exchange.getResponseBody().write(body);
            } else {
                exchange.sendResponseHeaders(404, -1);
            }
            exchange.close();
        });
        server.start();
        System.out.println("game.example stand-in serving " + root + " on 127.0.0.1:443");
    }
}
