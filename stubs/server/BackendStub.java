/*
 * Stand-in for the app's backend, which can't be had here: a small HTTP server on 127.0.0.1 that the tests
 * and the start command run in-process. Every POST to /api/<path> is printed and kept, and is answered as
 * the backend answers, {"code":0,"msg":"","data":...}, with the data from stubs/server/data/<path>.json
 * (null when there is no such file). order/CheckOrderPayment answers unpaid unless a test's own call set
 * the order paid. Any other POST is a file upload, taken as the cloud storage takes it, answered with its key.
 * The live calls do the gateway's part on its stand-in (GatewayStub): live-socket-bind joins the client to the
 * room, live-send-message sends the room the page, live-start and live-end send the class's room its start and end.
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
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BackendStub {
    /** The system properties that point the app's web calls and its uploads at a backend. */
    public static final String API_PROPERTY = "parentchart.api";
    public static final String UPLOAD_PROPERTY = "parentchart.upload";
    /** The system property that points the live rooms' socket at a gateway. */
    public static final String SOCKET_PROPERTY = "parentchart.socket";

    private static final Pattern UPLOAD_KEY = Pattern.compile("name=\"key\"\r\n(?:[^\r\n]+\r\n)*\r\n([^\r]*)");

    private final HttpServer server;
    private final GatewayStub gateway = new GatewayStub();
    private final File dataDir;
    private final List<String> requests = Collections.synchronizedList(new ArrayList<String>());
    private final Set<String> paidOrders = Collections.synchronizedSet(new HashSet<String>());
    private final Map<String, String> answers = new ConcurrentHashMap<>();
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
        stub.gateway.open();
        stub.pointTheAppHere();
        return stub;
    }

    /** Points the app's web calls, uploads and live socket at this stand-in. */
    public void pointTheAppHere() {
        System.setProperty(API_PROPERTY, baseUrl());
        System.setProperty(UPLOAD_PROPERTY, uploadHost());
        System.setProperty(SOCKET_PROPERTY, gateway.url());
    }

    public void stop() {
        server.stop(0);
        try {
            gateway.stop();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        System.clearProperty(API_PROPERTY);
        System.clearProperty(UPLOAD_PROPERTY);
        System.clearProperty(SOCKET_PROPERTY);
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

    /** A test's own call: forgets the requests received, the orders set paid, the answers given and the rooms' members. */
    public void reset() {
        requests.clear();
        paidOrders.clear();
        answers.clear();
        gateway.forget();
    }

    /** A test's own call: the order counts as paid from now on. */
    public void setPaid(String orderId) {
        paidOrders.add(orderId);
    }

    /** A test's own call: the path is answered with this data instead of its data file. */
    public void answer(String path, String data) {
        answers.put(path, data);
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
        relay(path, body);
        String reply;
        if (path.equalsIgnoreCase("order/CheckOrderPayment") && !paidOrders.contains(field(body, "orderId"))) {
            reply = "{\"code\":1,\"msg\":\"订单未支付\",\"data\":null}";
        } else {
            File file = new File(dataDir, path + ".json");
            String data = answers.containsKey(path) ? answers.get(path)
                    : file.isFile() ? new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8) : "null";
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

    /** The gateway's part of the live calls. liveStatus 1 is what the rooms take as the live started or ended. */
    private void relay(String path, String body) throws IOException {
        switch (path) {
            case "Community/live-socket-bind":
                gateway.bind(field(body, "groupId"), field(body, "client_id"));
                break;
            case "Community/live-send-message":
                gateway.send(field(body, "groupId"), "{\"type\":\"talk\",\"message\":" + field(body, "message") + "}");
                break;
            case "Community/live-start":
                gateway.send(roomOf(field(body, "classId")), "{\"type\":\"startlive\",\"liveStatus\":1}");
                break;
            case "Community/live-end":
                gateway.send(roomOf(field(body, "classId")), "{\"type\":\"endlive\",\"liveStatus\":1}");
                break;
        }
    }

    /** The room (sockGroupId) of a class, as the room data served pairs them. */
    private String roomOf(String classId) throws IOException {
        for (String room : new String[]{"Community/live-push-room.json", "Community/live-pull-room.json"}) {
            String data = new String(Files.readAllBytes(new File(dataDir, room).toPath()), StandardCharsets.UTF_8);
            if (classId.equals(field(data, "classId"))) {
                return field(data, "sockGroupId");
            }
        }
        return "";
    }

    /** A field's value in a JSON text, without its quotes. */
    private static String field(String json, String name) {
        Matcher matcher = Pattern.compile("\"" + name + "\"\\s*:\\s*\"?([^\",}\\s]*)").matcher(json);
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
