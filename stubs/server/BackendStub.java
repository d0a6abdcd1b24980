/*
 * Stand-in for the app's backend, which can't be had here: a small HTTP server on 127.0.0.1 that the tests
 * and the start command run in-process. Every POST to /api/<path> is printed and kept, and is answered as
 * the backend answers, {"code":0,"msg":"","data":...}, with the data from stubs/server/data/<path>.json
 * (null when there is no such file). order/CheckOrderPayment answers unpaid unless a test's own call set
 * the order paid. Any other POST is a file upload, taken as the cloud storage takes it, answered with its key.
 */
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BackendStub {
    /** The system properties that point the app's web calls and its uploads at a backend. */
    public static final String API_PROPERTY = "parentchart.api";
    public static final String UPLOAD_PROPERTY = "parentchart.upload";

    private static final Pattern UPLOAD_KEY = Pattern.compile("name=\"key\"\r\n(?:[^\r\n]+\r\n)*\r\n([^\r]*)");
    private static final Pattern ORDER_ID = Pattern.compile("\"orderId\"\\s*:\\s*\"?([^\",}]*)");

    private final HttpServer server;
    private final File dataDir;
    private final List<String> requests = Collections.synchronizedList(new ArrayList<String>());
    private final Set<String> paidOrders = Collections.synchronizedSet(new HashSet<String>());
    private final AtomicInteger inFlight = new AtomicInteger();

    private BackendStub(File dataDir) throws IOException {
        this.dataDir = dataDir;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/api/", exchange -> counted(exchange, this::answer));
        server.createContext("/", exchange -> counted(exchange, this::upload));
    }

    /** Starts the stand-in on a free port and points the app at it. */
    public static BackendStub start() throws IOException {
        BackendStub stub = new BackendStub(new File("stubs/server/data"));
        stub.server.start();
        System.setProperty(API_PROPERTY, stub.baseUrl());
        System.setProperty(UPLOAD_PROPERTY, stub.uploadHost());
        return stub;
    }

    public void stop() {
        server.stop(0);
        System.clearProperty(API_PROPERTY);
        System.clearProperty(UPLOAD_PROPERTY);
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/api/";
    }

    /** The upload cloud's host:port. */
    public String uploadHost() {
        return "127.0.0.1:" + server.getAddress().getPort();
    }

    /** Each request received so far, as "path body". */
    public List<String> requests() {
        synchronized (requests) {
            return new ArrayList<>(requests);
        }
    }

    /** The bodies received for one path. */
    public List<String> bodiesOf(String path) {
        List<String> bodies = new ArrayList<>();
        for (String request : requests()) {
            if (request.startsWith(path + " ")) {
                bodies.add(request.substring(path.length() + 1));
            }
        }
        return bodies;
    }

    /** The requests received and not answered yet. */
    public int inFlight() {
        return inFlight.get();
    }

    /** A test's own call: forgets the requests received and the orders set paid. */
    public void reset() {
        requests.clear();
        paidOrders.clear();
    }

    /** A test's own call: the order counts as paid from now on. */
    public void setPaid(String orderId) {
        paidOrders.add(orderId);
    }

    private void counted(HttpExchange exchange, HttpHandler handler) throws IOException {
        inFlight.incrementAndGet();
        try {
            handler.handle(exchange);
        } finally {
            inFlight.decrementAndGet();
        }
    }

    private void answer(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring("/api/".length());
        String body = new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8);
        requests.add(path + " " + body);
        System.out.println("[backend] " + path + " " + body);
        String reply;
        if (path.equalsIgnoreCase("order/CheckOrderPayment") && !paidOrders.contains(orderIdOf(body))) {
            reply = "{\"code\":1,\"msg\":\"订单未支付\",\"data\":null}";
        } else {
            File file = new File(dataDir, path + ".json");
            String data = file.isFile() ? new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8) : "null";
            reply = "{\"code\":0,\"msg\":\"\",\"data\":" + data + "}";
        }
        send(exchange, reply);
    }

    /** A form upload, as the cloud storage takes it: the file's key (the given one, or a new one) and hash. */
    private void upload(HttpExchange exchange) throws IOException {
        byte[] body = readAll(exchange.getRequestBody());
        Matcher given = UPLOAD_KEY.matcher(new String(body, StandardCharsets.ISO_8859_1));
        String key = given.find() ? given.group(1) : UUID.randomUUID().toString();
        requests.add("upload " + key + " " + body.length + " bytes");
        System.out.println("[backend] upload " + key + " " + body.length + " bytes");
        exchange.getResponseHeaders().set("X-Reqid", UUID.randomUUID().toString());
        send(exchange, "{\"hash\":\"" + Integer.toHexString(Arrays.hashCode(body)) + "\",\"key\":\"" + key + "\"}");
    }

    private static String orderIdOf(String body) {
        Matcher matcher = ORDER_ID.matcher(body);
        return matcher.find() ? matcher.group(1) : "";
    }

    private static void send(HttpExchange exchange, String reply) throws IOException {
        byte[] bytes = reply.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
