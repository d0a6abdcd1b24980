/*
 * Stand-in for the live rooms' gateway, the WebSocket that live/controller/SocketController keeps open, which
 * can't be had here: a WebSocket server (Java-WebSocket) on 127.0.0.1 beside BackendStub. It relays as the
 * gateway does: each socket that opens is sent {"type":"init","client_id":<new id>}; the backend's calls
 * (BackendStub) join a client to a room and send messages to every socket of a room.
 */
package server;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.Collections;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

class GatewayStub extends WebSocketServer {
    private final Map<String, Set<WebSocket>> rooms = new ConcurrentHashMap<>();
    private final AtomicInteger ids = new AtomicInteger();
    private final CountDownLatch listening = new CountDownLatch(1);

    GatewayStub() {
        super(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0));
    }

    /** Starts the gateway on a free port and waits until it listens. */
    void open() throws IOException {
        start();
        try {
            if (!listening.await(10, TimeUnit.SECONDS)) {
                throw new IOException("the gateway stand-in does not listen");
            }
        } catch (InterruptedException e) {
            throw new IOException(e);
        }
    }

    String url() {
        return "ws://127.0.0.1:" + getPort() + "/GatewayWorker/";
    }

    /** Joins the client to the room and sends the room its member count. */
    void bind(String room, String clientId) {
        for (WebSocket socket : getConnections()) {
            if (clientId.equals(socket.getAttachment())) {
                Set<WebSocket> members = rooms.computeIfAbsent(room, name -> ConcurrentHashMap.newKeySet());
                members.add(socket);
                send(room, "{\"type\":\"memberNum\",\"memberNum\":" + members.size() + "}");
            }
        }
    }

    /** Sends the message to every socket of the room. */
    void send(String room, String message) {
        System.out.println("[gateway] " + room + " " + message);
        broadcast(message, rooms.getOrDefault(room, Collections.<WebSocket>emptySet()));
    }

    /** Forgets the rooms' members. */
    void forget() {
        rooms.clear();
    }

    @Override
    public void onStart() {
        listening.countDown();
    }

    @Override
    public void onOpen(WebSocket socket, ClientHandshake handshake) {
        String clientId = "c" + ids.incrementAndGet();
        socket.setAttachment(clientId);
        socket.send("{\"type\":\"init\",\"client_id\":\"" + clientId + "\"}");
    }

    @Override
    public void onClose(WebSocket socket, int code, String reason, boolean remote) {
        for (Set<WebSocket> members : rooms.values()) {
            members.remove(socket);
        }
    }

    @Override
    public void onMessage(WebSocket socket, String message) {
    }

    @Override
    public void onError(WebSocket socket, Exception e) {
        System.out.println("[gateway] " + e);
    }
}
