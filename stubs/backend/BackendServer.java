// Stand-in for the app's backend, which can't be had: a small HTTP server in this process (the
// JDK's com.sun.net.httpserver on the loopback interface, an ephemeral port) that keeps its state
// in memory: user profiles, each user's rituals and habits, circles with members and posts,
// comments and likes, backups, uploaded files, the remote config values and the web plans. The app reaches it
// through the backend URL setting (NetworkModule reads it); start() gives the URL to set.
// Requests and answers are JSON; the user is named by the X-User-Id header, or known by the
// signed-in account of the X-Auth-Uid header (the caller's auth): an account's first call links it
// to the user it names, or to a new user.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

public final class BackendServer {
    /** An answer: a status and a JSON body (or raw bytes for uploads). */
    private static final class Reply {
        final int status;
        final byte[] body;
        final String type;

        Reply(int status, JsonElement json) {
            this.status = status;
            this.body = json == null ? new byte[0] : json.toString().getBytes(StandardCharsets.UTF_8);
            this.type = "application/json";
        }

        Reply(byte[] bytes) {
            this.status = 200;
            this.body = bytes;
            this.type = "application/octet-stream";
        }
    }

    private final Gson gson = new Gson();
    private final HttpServer server;
    private final String url;

    // State, all in memory.
    private final Map<String, JsonObject> users = new ConcurrentHashMap<>();
    /** The user id of each signed-in account (auth uid). */
    private final Map<String, String> accounts = new ConcurrentHashMap<>();
    /** Per user, per collection (rituals, habits, ...), the documents by id. */
    private final Map<String, Map<String, Map<String, JsonObject>>> userDocuments = new ConcurrentHashMap<>();
    private final Map<String, JsonObject> circles = new ConcurrentHashMap<>();
    private final Map<String, JsonObject> posts = new ConcurrentHashMap<>();
    private final Map<String, byte[]> uploads = new ConcurrentHashMap<>();
    /** Per user, per device, the backups (newest last). */
    private final Map<String, Map<String, JsonObject>> devices = new ConcurrentHashMap<>();
    private final Map<String, String> remoteConfig = new ConcurrentHashMap<>();
    private final Map<String, Map<String, String>> holdouts = new ConcurrentHashMap<>();
    /** The remote configs onboardings were resolved with (POST /remoteConfig/resolved), by hash. */
    private final Map<String, String> resolvedConfigs = new ConcurrentHashMap<>();
    /** The calls of the backend's functions (POST /functions/{name}): each call's arguments, by name. */
    private final Map<String, List<JsonObject>> functionCalls = new ConcurrentHashMap<>();
    /** The hosted live challenges (liveChallenges/...), by id; a challenge's id names its feed. */
    private final Map<String, JsonObject> liveChallenges = new ConcurrentHashMap<>();
    /** The plans sold on the web (webPlans/...), by code, read-only to the app. */
    private final Map<String, JsonObject> webPlans = new ConcurrentHashMap<>();
    /** The content tree (content/{language}/{major}/{minor}/{kind}/{id}), read-only to the app. */
    private final JsonObject content = new JsonObject();
    /** The paths of the content tree read so far (GET content/...), oldest first. */
    private final List<String> contentRequests = new java.util.concurrent.CopyOnWriteArrayList<>();

    private BackendServer(HttpServer server) {
        this.server = server;
        this.url = "http://localhost:" + server.getAddress().getPort() + "/";
    }

    /** Starts a server on a free port of the loopback interface. */
    public static BackendServer start() throws IOException {
        HttpServer httpServer = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        BackendServer backend = new BackendServer(httpServer);
        httpServer.createContext("/", backend::handle);
        httpServer.setExecutor(Executors.newCachedThreadPool());
        httpServer.start();
        return backend;
    }

    /** The base URL the app's backend setting is to hold, ending with a slash. */
    public String url() {
        return url;
    }

    public void stop() {
        server.stop(0);
    }

    /** Sets a remote config value, as the backend's console does. */
    public void setRemoteConfig(String key, String value) {
        remoteConfig.put(key, value);
    }

    /** Sets a value of a holdout's config. */
    public void setHoldoutConfig(String holdout, String key, String value) {
        holdouts.computeIfAbsent(holdout, h -> new ConcurrentHashMap<>()).put(key, value);
    }

    /** The remote config an onboarding was resolved with, by its hash, or null. */
    public String resolvedConfig(String hash) {
        return resolvedConfigs.get(hash);
    }

    /** The stored profile of a user, or null. */
    public JsonObject user(String userId) {
        return users.get(userId);
    }

    /** The stored documents of one of a user's collections. */
    public List<JsonObject> documents(String userId, String collection) {
        return new ArrayList<>(collection(userId, collection).values());
    }

    /** The arguments of each call of a backend function so far, oldest first. */
    public List<JsonObject> functionCalls(String function) {
        return new ArrayList<>(functionCalls.getOrDefault(function, new ArrayList<>()));
    }

    /** The paths of the content tree read so far, e.g. "content/en/20/3/tip", oldest first. */
    public List<String> contentRequests() {
        return new ArrayList<>(contentRequests);
    }

    /**
     * Puts a node of the content tree the content backend serves as the Realtime Database's REST
     * interface does (GET {path}.json), e.g. "content/en/20/3/tip" with the tips by id.
     */
    public void setContent(String path, JsonElement value) {
        synchronized (content) {
            JsonObject node = content;
            String[] names = path.split("/");
            for (int i = 0; i < names.length - 1; i++) {
                if (!node.has(names[i]) || !node.get(names[i]).isJsonObject()) {
                    node.add(names[i], new JsonObject());
                }
                node = node.getAsJsonObject(names[i]);
            }
            node.add(names[names.length - 1], value);
        }
    }

    /** Puts a web plan (its "code", "pricing", "trialUnit", "trialLength"), as the web shop's console does. */
    public void setWebPlan(JsonObject plan) {
        webPlans.put(plan.get("code").getAsString(), plan);
    }

    /** The ids of the uploads received so far. */
    public java.util.Set<String> uploadIds() {
        return uploads.keySet();
    }

    /** The bytes uploaded under an upload id, or null. */
    public byte[] upload(String id) {
        return uploads.get(id);
    }

    private void handle(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            String path = exchange.getRequestURI().getPath();
            String[] parts = path.replaceAll("^/+|/+$", "").split("/");
            byte[] body = readAll(exchange.getRequestBody());
            Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
            String userId = exchange.getRequestHeaders().getFirst("X-User-Id");
            String account = exchange.getRequestHeaders().getFirst("X-Auth-Uid");
            if (account != null && !account.isEmpty()) {
                String named = userId;
                userId = accounts.computeIfAbsent(account, a -> requireUser(named) ? named : UUID.randomUUID().toString());
            }
            reply = route(exchange.getRequestMethod(), parts, body, query, userId);
        } catch (RuntimeException e) {
            JsonObject error = new JsonObject();
            error.addProperty("error", String.valueOf(e.getMessage()));
            reply = new Reply(400, error);
        }
        exchange.getResponseHeaders().set("Content-Type", reply.type);
        if (reply.body.length == 0) {
            exchange.sendResponseHeaders(reply.status, -1);
        } else {
            exchange.sendResponseHeaders(reply.status, reply.body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply.body);
            }
        }
        exchange.close();
    }

    private Reply route(String method, String[] p, byte[] body, Map<String, String> query, String userId) {
        String first = p.length > 0 ? p[0] : "";
        switch (first) {
            case "users":
                return users(method, p, body, query, userId);
            case "session":
                return requireUser(userId) ? new Reply(204, null) : unauthorized();
            case "backups":
                return backups(method, p, body, userId);
            case "devices":
                if (p.length == 2 && method.equals("DELETE")) {
                    Map<String, JsonObject> own = devices.get(userId);
                    return own != null && own.remove(p[1]) != null ? new Reply(204, null) : notFound();
                }
                break;
            case "uploads":
                return uploads(method, p, body, query);
            case "remoteConfig":
                return remoteConfig(p, body);
            case "circles":
                // Circles and posts answer one request at a time: a record is not written while another answer reads it.
                synchronized (posts) {
                    return circles(method, p, body, userId);
                }
            case "posts":
                synchronized (posts) {
                    return posts(method, p, body, userId);
                }
            case "functions":
                // The functions the app calls (BackendFunctionsApiImpl) are recorded and answer empty.
                if (p.length == 2 && method.equals("POST")) {
                    functionCalls.computeIfAbsent(p[1], f -> new java.util.concurrent.CopyOnWriteArrayList<>()).add(object(body));
                    return new Reply(204, null);
                }
                break;
            case "liveChallenges":
                return liveChallenges(method, p, body);
            case "webPlans":
                // All web plans, or one by its code.
                if (p.length == 1 && method.equals("GET")) {
                    JsonArray all = new JsonArray();
                    webPlans.values().forEach(all::add);
                    return new Reply(200, all);
                }
                if (p.length == 2 && method.equals("GET") && webPlans.containsKey(p[1])) {
                    return new Reply(200, webPlans.get(p[1]));
                }
                break;
            case "content":
                return method.equals("GET") ? content(p, query) : notFound();
            case "events":
                // The user's pending events: the stand-in keeps none.
                if (p.length == 1 && method.equals("GET")) {
                    JsonObject events = new JsonObject();
                    events.add("events", new JsonArray());
                    return new Reply(200, events);
                }
                if (p.length == 2 && method.equals("DELETE")) {
                    return new Reply(204, null);
                }
                break;
            case "feedback":
                if (p.length == 2 && p[1].equals("uploadUrls") && method.equals("POST")) {
                    return feedbackUploadUrls(body);
                }
                break;
            default:
                break;
        }
        return notFound();
    }

    // Live challenges: a host's new challenge (POST, answered with its id and dates), one
    // by id, and the list of all ({"manualLiveChallenges": [...]}).

    private Reply liveChallenges(String method, String[] p, byte[] body) {
        if (p.length == 1 && method.equals("POST")) {
            JsonObject challenge = object(body);
            String id = UUID.randomUUID().toString();
            long now = System.currentTimeMillis();
            challenge.addProperty("objectId", id);
            challenge.addProperty("createdAt", now);
            challenge.addProperty("updatedAt", now);
            liveChallenges.put(id, challenge);
            return new Reply(200, challenge);
        }
        if (p.length == 1 && method.equals("GET")) {
            JsonArray all = new JsonArray();
            liveChallenges.values().forEach(all::add);
            JsonObject list = new JsonObject();
            list.add("manualLiveChallenges", all);
            return new Reply(200, list);
        }
        if (p.length == 2 && method.equals("GET")) {
            JsonObject challenge = liveChallenges.get(p[1]);
            return challenge == null ? notFound() : new Reply(200, challenge);
        }
        return notFound();
    }

    /** The hosted live challenges created so far. */
    public List<JsonObject> liveChallenges() {
        return new ArrayList<>(liveChallenges.values());
    }

    // Users

    private Reply users(String method, String[] p, byte[] body, Map<String, String> query, String userId) {
        if (p.length == 1) {
            if (method.equals("POST")) {
                String id = userId != null ? userId : UUID.randomUUID().toString();
                JsonObject profile = object(body);
                JsonObject stored = users.computeIfAbsent(id, k -> new JsonObject());
                merge(stored, profile);
                stored.addProperty("id", id);
                if (!stored.has("createdAt")) {
                    stored.addProperty("createdAt", System.currentTimeMillis());
                }
                return new Reply(200, stored);
            }
            if (method.equals("GET") && query.containsKey("username")) {
                for (JsonObject user : users.values()) {
                    if (query.get("username").equals(string(user, "username"))) {
                        return new Reply(200, user);
                    }
                }
                return notFound();
            }
            return notFound();
        }
        if (p[1].equals("activity")) {
            return activity(method, p, body, userId);
        }
        boolean me = p[1].equals("me");
        if (me && !requireUser(userId)) {
            return unauthorized();
        }
        String id = me ? userId : p[1];
        if (p.length == 2) {
            switch (method) {
                case "GET": {
                    // The caller's own missing profile answers 401, as the app reads it (a signed-in
                    // user whose backend profile is missing).
                    JsonObject user = users.get(id);
                    return user == null ? (me ? unauthorized() : notFound()) : new Reply(200, user);
                }
                case "PUT": {
                    if (!me) {
                        return unauthorized();
                    }
                    JsonObject request = object(body);
                    JsonObject profile = request.has("profile") ? request.getAsJsonObject("profile") : request;
                    profile.addProperty("id", id);
                    if (request.has("username")) {
                        String username = uniqueUsername(request.get("username").getAsString(), id);
                        profile.addProperty("username", username);
                    }
                    users.put(id, profile);
                    return new Reply(200, profile);
                }
                case "PATCH":
                case "POST": {
                    if (!me) {
                        return unauthorized();
                    }
                    // The user's first write creates the profile (a signed-in account's new user).
                    JsonObject stored = users.computeIfAbsent(id, k -> new JsonObject());
                    merge(stored, object(body));
                    stored.addProperty("id", id);
                    if (!stored.has("createdAt")) {
                        stored.addProperty("createdAt", System.currentTimeMillis());
                    }
                    return new Reply(200, stored);
                }
                default:
                    return notFound();
            }
        }
        if (!me) {
            return notFound();
        }
        if (p.length == 3 && p[2].equals("webAccountUrl")) {
            JsonObject json = new JsonObject();
            json.addProperty("url", url + "account/" + id);
            return new Reply(200, json);
        }
        // /users/me/{collection}[/{docId}]: the user's rituals, habits and other documents.
        Map<String, JsonObject> docs = collection(id, p[2]);
        if (p.length == 3) {
            if (method.equals("GET")) {
                JsonArray array = new JsonArray();
                docs.values().forEach(array::add);
                return new Reply(200, array);
            }
            if (method.equals("POST")) {
                JsonObject doc = object(body);
                String docId = doc.has("id") ? doc.get("id").getAsString() : UUID.randomUUID().toString();
                doc.addProperty("id", docId);
                docs.put(docId, doc);
                return new Reply(200, doc);
            }
            return notFound();
        }
        String docId = p[3];
        switch (method) {
            case "GET": {
                JsonObject doc = docs.get(docId);
                return doc == null ? notFound() : new Reply(200, doc);
            }
            case "PUT": {
                JsonObject doc = object(body);
                doc.addProperty("id", docId);
                docs.put(docId, doc);
                return new Reply(200, doc);
            }
            case "DELETE":
                return docs.remove(docId) != null ? new Reply(204, null) : notFound();
            default:
                return notFound();
        }
    }

    // The notification feed: GET /users/activity answers the user's "activity" documents (kept as
    // /users/me/activity keeps them) with the counts of unseen and unread ones; POST
    // /users/activity/{markAllAsSeen,markAllAsRead,markAsRead} ({"ids": [...]}) sets their flags.

    private Reply activity(String method, String[] p, byte[] body, String userId) {
        if (!requireUser(userId)) {
            return unauthorized();
        }
        Map<String, JsonObject> docs = collection(userId, "activity");
        if (p.length == 2 && method.equals("GET")) {
            JsonArray activities = new JsonArray();
            int unseen = 0;
            int unread = 0;
            for (JsonObject doc : docs.values()) {
                activities.add(doc);
                unseen += doc.has("isSeen") && doc.get("isSeen").getAsBoolean() ? 0 : 1;
                unread += doc.has("isRead") && doc.get("isRead").getAsBoolean() ? 0 : 1;
            }
            JsonObject feed = new JsonObject();
            feed.add("activities", activities);
            feed.addProperty("unseen", unseen);
            feed.addProperty("unread", unread);
            return new Reply(200, feed);
        }
        if (p.length == 3 && method.equals("POST")) {
            JsonArray ids = p[2].equals("markAsRead") ? object(body).getAsJsonArray("ids") : null;
            for (JsonObject doc : docs.values()) {
                if (p[2].equals("markAllAsSeen")) {
                    doc.addProperty("isSeen", true);
                } else if (p[2].equals("markAllAsRead") || ids != null && ids.contains(doc.get("id"))) {
                    doc.addProperty("isRead", true);
                }
            }
            return new Reply(204, null);
        }
        return notFound();
    }

    private String uniqueUsername(String base, String ownerId) {
        String candidate = base;
        int n = 1;
        while (true) {
            boolean taken = false;
            for (JsonObject user : users.values()) {
                if (candidate.equals(string(user, "username")) && !ownerId.equals(string(user, "id"))) {
                    taken = true;
                    break;
                }
            }
            if (!taken) {
                return candidate;
            }
            candidate = base + (n++);
        }
    }

    private Map<String, JsonObject> collection(String userId, String name) {
        return userDocuments.computeIfAbsent(userId, k -> new ConcurrentHashMap<>())
                .computeIfAbsent(name, k -> new LinkedHashMap<>());
    }

    // Backups: GET /backups, GET /backups/{type}/uploadUrl, POST /backups/{type},
    // GET /backups/{type}/{deviceId}

    private Reply backups(String method, String[] p, byte[] body, String userId) {
        if (!requireUser(userId)) {
            return unauthorized();
        }
        Map<String, JsonObject> own = devices.computeIfAbsent(userId, k -> new ConcurrentHashMap<>());
        if (p.length == 1 && method.equals("GET")) {
            JsonObject all = new JsonObject();
            own.forEach(all::add);
            return new Reply(200, all);
        }
        if (p.length == 3 && p[2].equals("uploadUrl") && method.equals("GET")) {
            // A backup is the app's database file, kept under its own name as a file store keeps it.
            String uploadId = UUID.randomUUID() + "/sylavik.db";
            JsonObject info = new JsonObject();
            info.addProperty("url", url + "uploads/" + uploadId);
            info.addProperty("fileName", uploadId);
            info.addProperty("backupDate", System.currentTimeMillis());
            return new Reply(200, info);
        }
        if (p.length == 2 && method.equals("POST")) {
            JsonObject request = object(body);
            String deviceId = string(request, "deviceName");
            if (deviceId == null) {
                return new Reply(400, null);
            }
            JsonObject device = own.computeIfAbsent(deviceId, k -> {
                JsonObject d = new JsonObject();
                d.addProperty("id", deviceId);
                d.addProperty("deviceName", deviceId);
                d.add("backups", new JsonArray());
                return d;
            });
            long now = System.currentTimeMillis();
            device.addProperty("platform", string(request, "platform"));
            device.addProperty("lastBackupDate", now);
            JsonObject backup = new JsonObject();
            backup.addProperty("id", UUID.randomUUID().toString());
            backup.addProperty("type", p[1]);
            backup.addProperty("backupFileName", string(request, "backupFileName"));
            backup.addProperty("backupDate", now);
            backup.add("appVersion", request.get("appVersion"));
            backup.addProperty("compatible", true);
            device.getAsJsonArray("backups").add(backup);
            return new Reply(200, new JsonObject());
        }
        if (p.length == 3 && method.equals("GET")) {
            JsonObject device = own.get(p[2]);
            if (device == null) {
                return notFound();
            }
            JsonArray list = device.getAsJsonArray("backups");
            for (int i = list.size() - 1; i >= 0; i--) {
                JsonObject backup = list.get(i).getAsJsonObject();
                if (p[1].equals(string(backup, "type"))) {
                    JsonObject json = new JsonObject();
                    json.addProperty("url", url + "uploads/" + string(backup, "backupFileName"));
                    return new Reply(200, json);
                }
            }
            return notFound();
        }
        return notFound();
    }

    // Uploads: POST /uploads/urls?kind=... gives an upload URL; PUT /uploads/{id} stores the
    // bytes, GET /uploads/{id} gives them back (an id may have several path segments).

    private Reply uploads(String method, String[] p, byte[] body, Map<String, String> query) {
        if (p.length == 2 && p[1].equals("urls") && method.equals("POST")) {
            String kind = query.getOrDefault("kind", "file");
            JsonObject json = new JsonObject();
            json.addProperty("url", url + "uploads/" + kind + "-" + UUID.randomUUID());
            return new Reply(200, json);
        }
        if (p.length >= 2) {
            String id = String.join("/", java.util.Arrays.asList(p).subList(1, p.length));
            if (method.equals("PUT") || method.equals("POST")) {
                uploads.put(id, body);
                return new Reply(200, new JsonObject());
            }
            if (method.equals("GET")) {
                byte[] bytes = uploads.get(id);
                return bytes == null ? notFound() : new Reply(bytes);
            }
        }
        return notFound();
    }

    // Content: a node's JSON; shallow=true gives its keys; orderBy with startAt (numbers at least)
    // or equalTo keeps the children whose ordered field matches.

    private Reply content(String[] p, Map<String, String> query) {
        contentRequests.add(String.join("/", p).replaceAll("\\.json$", ""));
        JsonElement node;
        synchronized (content) {
            node = content;
            for (int i = 0; i < p.length && node != null; i++) {
                String name = i == p.length - 1 ? p[i].replaceAll("\\.json$", "") : p[i];
                if (!name.isEmpty()) {
                    node = node.isJsonObject() ? node.getAsJsonObject().get(name) : null;
                }
            }
            node = node == null ? JsonNull.INSTANCE : node.deepCopy();
        }
        if (node.isJsonObject() && query.containsKey("orderBy")) {
            String field = query.get("orderBy").replace("\"", "");
            JsonObject kept = new JsonObject();
            for (Map.Entry<String, JsonElement> child : node.getAsJsonObject().entrySet()) {
                JsonElement value = child.getValue().isJsonObject() ? child.getValue().getAsJsonObject().get(field) : null;
                boolean keep = value != null && value.isJsonPrimitive();
                if (keep && query.containsKey("startAt")) {
                    keep = value.getAsDouble() >= Double.parseDouble(query.get("startAt"));
                }
                if (keep && query.containsKey("equalTo")) {
                    keep = value.getAsString().equals(query.get("equalTo").replace("\"", ""));
                }
                if (keep) {
                    kept.add(child.getKey(), child.getValue());
                }
            }
            node = kept;
        }
        if (node.isJsonObject() && "true".equals(query.get("shallow"))) {
            JsonObject keys = new JsonObject();
            for (String key : node.getAsJsonObject().keySet()) {
                keys.addProperty(key, true);
            }
            node = keys;
        }
        return new Reply(200, node);
    }

    private Reply feedbackUploadUrls(byte[] body) {
        JsonObject request = object(body);
        JsonArray destinations = new JsonArray();
        JsonElement names = request.get("fileNames");
        if (names != null && names.isJsonArray()) {
            for (JsonElement name : names.getAsJsonArray()) {
                JsonObject destination = new JsonObject();
                destination.add("fileName", name);
                destination.addProperty("url", url + "uploads/feedback-" + UUID.randomUUID());
                destinations.add(destination);
            }
        }
        JsonObject json = new JsonObject();
        json.add("destinations", destinations);
        return new Reply(200, json);
    }

    // Remote config: POST /remoteConfig gives every value; POST /remoteConfig/holdout gives the
    // user's holdout assignment; POST /remoteConfig/holdout/{name} that holdout's values; POST
    // /remoteConfig/resolved keeps the config an onboarding was resolved with, by its hash.

    private Reply remoteConfig(String[] p, byte[] body) {
        if (p.length == 1) {
            return new Reply(200, gson.toJsonTree(new LinkedHashMap<>(remoteConfig)));
        }
        if (p.length == 2 && p[1].equals("holdout")) {
            JsonObject properties = object(body);
            JsonObject assignment = new JsonObject();
            String chosen = null;
            for (String name : holdouts.keySet()) {
                if (chosen == null || name.compareTo(chosen) < 0) {
                    chosen = name;
                }
            }
            assignment.addProperty("holdoutName", chosen);
            assignment.addProperty("userId", string(properties, "userId"));
            return new Reply(200, assignment);
        }
        if (p.length == 2 && p[1].equals("resolved")) {
            JsonObject upload = object(body);
            resolvedConfigs.put(string(upload, "hash"), string(upload, "payload"));
            return new Reply(204, null);
        }
        if (p.length == 3 && p[1].equals("holdout")) {
            Map<String, String> values = holdouts.get(p[2]);
            return values == null ? notFound() : new Reply(200, gson.toJsonTree(new LinkedHashMap<>(values)));
        }
        return notFound();
    }

    // Circles: POST/GET /circles, GET/PUT/DELETE /circles/{id}, POST/DELETE /circles/{id}/members,
    // POST /circles/{id}/removedMembers and /blockedMembers, GET/POST /circles/{id}/posts.

    private Reply circles(String method, String[] p, byte[] body, String userId) {
        if (p.length == 1) {
            if (method.equals("POST")) {
                if (!requireUser(userId)) {
                    return unauthorized();
                }
                JsonObject circle = object(body);
                String id = UUID.randomUUID().toString();
                circle.addProperty("id", id);
                circle.addProperty("ownerId", userId);
                JsonArray members = new JsonArray();
                members.add(userId);
                circle.add("members", members);
                // A new circle's maker is its admin; it has no blocked users or representatives yet.
                JsonArray admins = new JsonArray();
                admins.add(userId);
                circle.add("adminUsers", admins);
                circle.add("blockedUsers", new JsonArray());
                circle.add("representatives", new JsonArray());
                circles.put(id, circle);
                return new Reply(200, circle);
            }
            JsonArray array = new JsonArray();
            circles.values().forEach(array::add);
            return new Reply(200, array);
        }
        JsonObject circle = circles.get(p[1]);
        if (circle == null) {
            return notFound();
        }
        if (p.length == 2) {
            switch (method) {
                case "GET":
                    return new Reply(200, circle);
                case "PUT":
                    if (!userIdEquals(circle, "ownerId", userId)) {
                        return unauthorized();
                    }
                    merge(circle, object(body));
                    circle.addProperty("id", p[1]);
                    return new Reply(200, circle);
                case "DELETE":
                    if (!userIdEquals(circle, "ownerId", userId)) {
                        return unauthorized();
                    }
                    circles.remove(p[1]);
                    posts.values().removeIf(post -> p[1].equals(string(post, "feedId")));
                    return new Reply(204, null);
                default:
                    return notFound();
            }
        }
        if (p[2].equals("members")) {
            if (!requireUser(userId)) {
                return unauthorized();
            }
            JsonArray members = circle.getAsJsonArray("members");
            JsonArray updated = new JsonArray();
            for (JsonElement member : members) {
                if (!member.getAsString().equals(userId)) {
                    updated.add(member);
                }
            }
            if (method.equals("POST")) {
                updated.add(userId);
            }
            circle.add("members", updated);
            return new Reply(200, circle);
        }
        if ((p[2].equals("removedMembers") || p[2].equals("blockedMembers")) && method.equals("POST")) {
            // The circle's owner takes the listed users out of its members (and blocks them).
            if (!userIdEquals(circle, "ownerId", userId)) {
                return unauthorized();
            }
            JsonArray users = object(body).getAsJsonArray("users");
            JsonArray updated = new JsonArray();
            for (JsonElement member : circle.getAsJsonArray("members")) {
                if (!users.contains(member)) {
                    updated.add(member);
                }
            }
            circle.add("members", updated);
            if (p[2].equals("blockedMembers")) {
                circle.getAsJsonArray("blockedUsers").addAll(users);
            }
            return new Reply(200, circle);
        }
        if (p[2].equals("posts")) {
            if (method.equals("POST")) {
                if (!requireUser(userId)) {
                    return unauthorized();
                }
                JsonObject post = object(body);
                String id = UUID.randomUUID().toString();
                post.addProperty("id", id);
                post.addProperty("feedId", p[1]);
                post.addProperty("authorId", userId);
                post.addProperty("createdAt", System.currentTimeMillis());
                post.add("comments", new JsonArray());
                post.add("likes", new JsonArray());
                posts.put(id, post);
                return new Reply(200, post);
            }
            List<JsonObject> feed = new ArrayList<>();
            for (JsonObject post : posts.values()) {
                if (p[1].equals(string(post, "feedId"))) {
                    feed.add(post);
                }
            }
            feed.sort((a, b) -> Long.compare(b.get("createdAt").getAsLong(), a.get("createdAt").getAsLong()));
            JsonArray array = new JsonArray();
            feed.forEach(array::add);
            return new Reply(200, array);
        }
        return notFound();
    }

    // Posts: POST /posts, GET/DELETE /posts/{id}, GET/POST /posts/{id}/comments, POST /posts/{id}/comments/{commentId}/reports,
    // POST/DELETE /posts/{id}/likes, POST /posts/{id}/pledges, POST /posts/{id}/reports.

    private Reply posts(String method, String[] p, byte[] body, String userId) {
        if (p.length == 1 && method.equals("POST")) {
            // The composer's post (FeedBackendServiceImpl.createPost): its feed is the circle the
            // body's userId names (PostUploader fills it with the feed id); the answer is its id.
            if (!requireUser(userId)) {
                return unauthorized();
            }
            JsonObject post = object(body);
            String feedId = string(post, "userId");
            if (feedId == null || !circles.containsKey(feedId)) {
                return notFound();
            }
            post.remove("userId");
            String id = UUID.randomUUID().toString();
            post.addProperty("id", id);
            post.addProperty("feedId", feedId);
            post.addProperty("authorId", userId);
            post.addProperty("createdAt", System.currentTimeMillis());
            post.add("comments", new JsonArray());
            post.add("likes", new JsonArray());
            posts.put(id, post);
            JsonObject created = new JsonObject();
            created.addProperty("id", id);
            created.addProperty("added", true);
            return new Reply(200, created);
        }
        if (p.length < 2) {
            return notFound();
        }
        JsonObject post = posts.get(p[1]);
        if (post == null) {
            return notFound();
        }
        if (p.length == 2) {
            if (method.equals("GET")) {
                return new Reply(200, post);
            }
            if (method.equals("DELETE")) {
                if (!userIdEquals(post, "authorId", userId)) {
                    return unauthorized();
                }
                posts.remove(p[1]);
                return new Reply(204, null);
            }
            return notFound();
        }
        if (!requireUser(userId) && !method.equals("GET")) {
            return unauthorized();
        }
        if (p[2].equals("comments")) {
            JsonArray comments = post.getAsJsonArray("comments");
            if (p.length == 5 && p[4].equals("reports") && method.equals("POST")) {
                // A report of one of the post's comments: its reporter is kept among that comment's reports.
                for (JsonElement kept : comments) {
                    JsonObject comment = kept.getAsJsonObject();
                    if (p[3].equals(string(comment, "id"))) {
                        JsonArray reports = comment.has("reports") ? comment.getAsJsonArray("reports") : new JsonArray();
                        reports.add(userId);
                        comment.add("reports", reports);
                        return new Reply(200, new JsonObject());
                    }
                }
                return notFound();
            }
            if (method.equals("POST")) {
                JsonObject comment = object(body);
                comment.addProperty("id", UUID.randomUUID().toString());
                comment.addProperty("authorId", userId);
                comment.addProperty("createdAt", System.currentTimeMillis());
                comments.add(comment);
                return new Reply(200, comment);
            }
            return new Reply(200, comments);
        }
        if (p[2].equals("pledges") && method.equals("POST")) {
            // A daily pledge's confirmation: the user is among the post's pledges.
            JsonArray pledges = post.has("pledges") ? post.getAsJsonArray("pledges") : new JsonArray();
            if (!pledges.contains(new com.google.gson.JsonPrimitive(userId))) {
                pledges.add(userId);
            }
            post.add("pledges", pledges);
            return new Reply(200, post);
        }
        if (p[2].equals("reports") && method.equals("POST")) {
            // A report of the post: its reason is kept among the post's reports.
            JsonArray reports = post.has("reports") ? post.getAsJsonArray("reports") : new JsonArray();
            reports.add(string(object(body), "reason"));
            post.add("reports", reports);
            return new Reply(200, new JsonObject());
        }
        if (p[2].equals("likes")) {
            JsonArray likes = post.getAsJsonArray("likes");
            JsonArray updated = new JsonArray();
            for (JsonElement like : likes) {
                if (!like.getAsString().equals(userId)) {
                    updated.add(like);
                }
            }
            if (method.equals("POST")) {
                updated.add(userId);
            }
            post.add("likes", updated);
            return new Reply(200, post);
        }
        return notFound();
    }

    // Helpers

    private boolean requireUser(String userId) {
        return userId != null && !userId.isEmpty();
    }

    private static boolean userIdEquals(JsonObject object, String field, String userId) {
        return userId != null && userId.equals(string(object, field));
    }

    private static Reply notFound() {
        return new Reply(404, null);
    }

    private static Reply unauthorized() {
        return new Reply(401, null);
    }

    private static String string(JsonObject object, String field) {
        JsonElement value = object.get(field);
        return value == null || value instanceof JsonNull ? null : value.getAsString();
    }

    private static JsonObject object(byte[] body) {
        if (body.length == 0) {
            return new JsonObject();
        }
        JsonElement element = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
        if (!element.isJsonObject()) {
            throw new IllegalArgumentException("A JSON object is expected");
        }
        return element.getAsJsonObject();
    }

    private static void merge(JsonObject target, JsonObject changes) {
        for (Map.Entry<String, JsonElement> e : changes.entrySet()) {
            if (!(e.getValue() instanceof JsonNull)) {
                target.add(e.getKey(), e.getValue());
            }
        }
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> out = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) {
            return out;
        }
        for (String pair : raw.split("&")) {
            int at = pair.indexOf('=');
            String key = at < 0 ? pair : pair.substring(0, at);
            String value = at < 0 ? "" : pair.substring(at + 1);
            out.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return out;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
