/*
 * A stand-in for the Weldevik app's backend (the REST API behind https://api.shop.example/api/),
 * used by the tests and by the start command. It is a JDK HttpServer on 127.0.0.1 that keeps its
 * state in memory, seeded from seed.json (stubs/backend/seed.json, read from the classpath).
 */
package com.weldevik.backend;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.zip.GZIPOutputStream;

public class BackendStandIn {

    private StandInState state;
    private Router router;
    private HttpServer server;

    /** A stand-in seeded from the seed.json resource on the classpath. */
    public BackendStandIn() {
        this(readSeedResource());
    }

    private BackendStandIn(StandInState state) {
        this.state = state;
        this.router = routes(state);
    }

    private static Router routes(StandInState state) {
        Router router = new Router(state);
        new CustomerEndpoints(state).addTo(router);
        new AppResourceEndpoints(state).addTo(router);
        new PreferenceEndpoints(state).addTo(router);
        FlyerRecipeEndpoints flyersAndRecipes = new FlyerRecipeEndpoints(state);
        new ProductEndpoints(state, flyersAndRecipes).addTo(router);
        CouponEndpoints coupons = new CouponEndpoints(state);
        coupons.addTo(router);
        flyersAndRecipes.addTo(router);
        new LoyaltyEndpoints(state).addTo(router);
        new MessageEndpoints(state).addTo(router);
        new StoreEndpoints(state).addTo(router);
        new DashboardEndpoints(state, coupons).addTo(router);
        new ShoppingListEndpoints(state).addTo(router);
        new BeaconEndpoints(state).addTo(router);
        return router;
    }

    /** Back to the seed: a fresh in-memory state, as each test starts from. */
    public void reset() {
        state = readSeedResource();
        router = routes(state);
    }

    /** Starts on any free port and returns the base URL, e.g. http://127.0.0.1:40123/api/ */
    public String start() {
        return start(0);
    }

    /** Starts on the given port (0 = any free port) and returns the base URL. */
    public String start(int port) {
        if (server != null) {
            throw new IllegalStateException("already started");
        }
        try {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        } catch (IOException e) {
            throw new IllegalStateException("cannot listen on port " + port, e);
        }
        server.createContext("/api/", this::handle);
        server.start();
        return baseUrl();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/api/";
    }

    public void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    /** The in-memory data, for tests that check what a request left behind. */
    public StandInState state() {
        return state;
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        BackendStandIn backend = new BackendStandIn();
        String url = backend.start(port);
        Runtime.getRuntime().addShutdownHook(new Thread(backend::stop));
        System.out.println("Backend stand-in running at " + url);
    }

    private void handle(HttpExchange exchange) throws IOException {
        int httpStatus = 200;
        JsonObject answer;
        try {
            ApiRequest request = new ApiRequest(exchange);
            synchronized (state) {
                state.requested(request.method() + " " + request.path());
                answer = router.answer(request);
            }
        } catch (ApiRequest.BadRequest e) {
            httpStatus = e.httpStatus;
            answer = Envelope.failed(e.httpStatus, e.getMessage());
        } catch (RuntimeException e) {
            e.printStackTrace();
            httpStatus = 500;
            answer = Envelope.failed(500, "Stand-in error: " + e);
        }
        byte[] body = state.gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
        String acceptEncoding = exchange.getRequestHeaders().getFirst("Accept-Encoding");
        if (acceptEncoding != null && acceptEncoding.contains("gzip")) {
            body = gzip(body);
            exchange.getResponseHeaders().set("Content-Encoding", "gzip");
        }
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(httpStatus, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static byte[] gzip(byte[] bytes) throws IOException {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        try (GZIPOutputStream out = new GZIPOutputStream(buffer)) {
            out.write(bytes);
        }
        return buffer.toByteArray();
    }

    private static StandInState readSeedResource() {
        InputStream in = BackendStandIn.class.getResourceAsStream("/seed.json");
        if (in == null) {
            throw new IllegalStateException("seed.json is not on the classpath (it lives in stubs/backend/)");
        }
        try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return StandInState.fromSeed(reader);
        } catch (IOException e) {
            throw new IllegalStateException("cannot read seed.json", e);
        }
    }
}
