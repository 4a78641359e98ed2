package stub;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import static java.nio.charset.StandardCharsets.UTF_8;

/**
 * Stand-in for the app's backend server, which does not exist here. It listens on a free
 * loopback port and serves the /api endpoints the app calls (FlexibleHttpApi and the dispatch
 * path of HttpApi) for real, in memory: users, activation codes, tokens, contacts, tasks, and the
 * uploaded files in a temp folder. What the real server would send by SMS is printed to stdout as
 * "SMS to PHONE: TEXT". Every answer is {"error":"false"|"true","message":...,"data":...}.
 */
public final class BackendServer {

    /** A signed-up user; username is the phone number. */
    public static final class User {
        public String id;
        public String username;
        public String password;
        public String realname;
        public String cypher = "";
        public String can_query = "no";
        public String gesture_password;
        public Map<String, String> location;
        public final List<String> alerts = new ArrayList<>();
        public final List<Contact> contacts = new ArrayList<>();
        public final List<Task> tasks = new ArrayList<>();
    }

    /** A contact of a user, in the shape the app reads as AllData and Contact. */
    public static final class Contact {
        public String id;
        public String uuid;
        public String user_id;
        public String realname;
        public String mobile;
        public String phone;
        public String description;
        public String created_at;
        public String is_default;
        public String email;
        public String updated_at;
    }

    /** A task, read from the app's AddTask JSON, with the files uploaded for it. */
    public static final class Task {
        public String id;
        public String uuid;
        public String user_id;
        public String content;
        public String start_at;
        public String end_at;
        public String status;
        public String contact_id;
        public String track_location;
        public String play_sound;
        public List<String> images;
        public List<String> voices;
        public transient List<File> imageFiles = new ArrayList<>();
        public transient List<File> voiceFiles = new ArrayList<>();
    }

    /** A refused call: answered as error "true" with this message. */
    private static final class Refusal extends RuntimeException {
        Refusal(String message) {
            super(message);
        }
    }

    private final Gson mGson = new Gson();
    private final Random mRandom = new SecureRandom();
    private final HttpServer mServer;
    private final File mFolder;
    private final Map<String, User> mUsers = new LinkedHashMap<>();
    private final Map<String, String> mCodes = new HashMap<>();
    private final Map<String, User> mTokens = new HashMap<>();
    private int mLastId;
    private String mLastSms;

    private BackendServer() throws IOException {
        mFolder = Files.createTempDirectory("ysxy-backend").toFile();
        mServer = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        mServer.createContext("/", this::handle);
        mServer.start();
    }

    public static BackendServer start() throws IOException {
        return new BackendServer();
    }

    public String url() {
        return "http://127.0.0.1:" + mServer.getAddress().getPort();
    }

    public void stop() {
        mServer.stop(0);
        for (File file : mFolder.listFiles()) {
            file.delete();
        }
        mFolder.delete();
    }

    /** The last SMS line printed, or null. */
    public synchronized String lastSms() {
        return mLastSms;
    }

    /** The user signed up with this phone number, or null. */
    public synchronized User user(String username) {
        return mUsers.get(username);
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        JsonObject answer;
        int status = 200;
        try {
            answer = route(new Request(exchange));
            if (answer == null) {
                status = 404;
                answer = answer("true", "接口不存在", null);
            }
        } catch (Refusal refusal) {
            answer = answer("true", refusal.getMessage(), null);
        }
        byte[] bytes = mGson.toJson(answer).getBytes(UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private JsonObject route(Request r) throws IOException {
        switch (r.method + " " + r.path) {
            case "GET /api/register":
                return sendCode(r);
            case "POST /api/register":
                return r.get("activation_code") == null ? sendCode(r) : register(r);
            case "POST /api/auth":
                return auth(r);
            case "GET /api/password":
                return resetPassword(r);
            case "POST /api/set-password":
                return setPassword(r);
            case "GET /api/profile":
                return ok("获取成功", profile(user(r)));
            case "POST /api/cypher":
                return cypher(r);
            case "POST /api/can-query":
                user(r).can_query = r.get("can_query");
                return ok("设置成功", null);
            case "POST /api/gesture":
                return gesture(r);
            case "POST /api/contact":
                return addContact(r);
            case "POST /api/set-default-contact":
                return setDefaultContact(r);
            case "POST /api/task":
            case "POST /api/task2":
                return addTask(r);
            case "POST /api/image":
                return upload(r, true);
            case "POST /api/voice":
                return upload(r, false);
            case "POST /api/location":
                return location(r);
            case "POST /api/send-to-contact":
                return sendToContact(r);
            case "POST /api/call-the-police":
                return callThePolice(r);
            case "GET /api/logout":
                user(r);
                mTokens.remove(r.get("token"));
                return ok("已退出登录", null);
            default:
                break;
        }
        if (r.method.equals("PUT") && r.path.startsWith("/api/contact/")) {
            return updateContact(r, r.path.substring("/api/contact/".length()));
        }
        if (r.method.equals("DELETE") && r.path.startsWith("/api/task/")) {
            return cancelTask(r, r.path.substring("/api/task/".length()));
        }
        return null;
    }

    private JsonObject sendCode(Request r) {
        String username = r.get("username");
        if (mUsers.containsKey(username)) {
            throw new Refusal("该手机号已注册");
        }
        String code = digits();
        mCodes.put(username, code);
        sms(username, "您的注册验证码是 " + code);
        Map<String, String> data = new LinkedHashMap<>();
        data.put("username", username);
        data.put("activation_code", code);
        return ok("验证码已发送", data);
    }

    private JsonObject register(Request r) {
        String username = r.get("username");
        String code = r.get("activation_code");
        if (!code.equals(mCodes.get(username))) {
            throw new Refusal("验证码错误");
        }
        if (mUsers.containsKey(username)) {
            throw new Refusal("该手机号已注册");
        }
        mCodes.remove(username);
        User user = new User();
        user.id = nextId();
        user.username = username;
        user.realname = username;
        user.password = code;
        mUsers.put(username, user);
        sms(username, "注册成功，您的登录密码是 " + code);
        return ok("注册成功", signIn(user));
    }

    private JsonObject auth(Request r) {
        User user = mUsers.get(r.get("username"));
        if (user == null || !user.password.equals(r.get("password"))) {
            throw new Refusal("手机号或密码错误");
        }
        return ok("登录成功", signIn(user));
    }

    private JsonObject resetPassword(Request r) {
        User user = mUsers.get(r.get("username"));
        if (user == null) {
            throw new Refusal("该手机号未注册");
        }
        user.password = digits();
        sms(user.username, "您的新密码是 " + user.password);
        return ok("新密码已通过短信发送到您的手机", null);
    }

    private JsonObject setPassword(Request r) {
        User user = user(r);
        if (!user.password.equals(r.get("old_password"))) {
            throw new Refusal("原密码错误");
        }
        user.password = r.get("password");
        return ok("密码修改成功", null);
    }

    private JsonObject cypher(Request r) {
        User user = user(r);
        user.cypher = r.get("cypher");
        user.can_query = r.get("can_query");
        return ok("查询密码设置成功", null);
    }

    private JsonObject gesture(Request r) {
        User user = user(r);
        user.gesture_password = r.get("gesture_password");
        return ok("手势密码设置成功", profile(user));
    }

    private JsonObject addContact(Request r) {
        User user = user(r);
        Contact contact = new Contact();
        contact.id = nextId();
        contact.uuid = UUID.randomUUID().toString();
        contact.user_id = user.id;
        contact.is_default = "no";
        contact.created_at = now();
        user.contacts.add(contact);
        fill(user, contact, r);
        return ok("联系人添加成功", contact);
    }

    private JsonObject updateContact(Request r, String id) {
        User user = user(r);
        for (Contact contact : user.contacts) {
            if (contact.id.equals(id)) {
                fill(user, contact, r);
                return ok("联系人修改成功", contact);
            }
        }
        throw new Refusal("联系人不存在");
    }

    /** Takes the contact fields sent; a "yes" default makes it the user's only default. */
    private void fill(User user, Contact contact, Request r) {
        Map<String, String> p = r.params;
        contact.realname = p.getOrDefault("realname", contact.realname);
        contact.mobile = p.getOrDefault("mobile", contact.mobile);
        contact.phone = p.getOrDefault("phone", contact.phone);
        contact.email = p.getOrDefault("email", contact.email);
        contact.description = p.getOrDefault("description", contact.description);
        if ("yes".equals(p.get("is_default"))) {
            makeDefault(user, contact);
        } else if (p.containsKey("is_default")) {
            contact.is_default = p.get("is_default");
        }
        contact.updated_at = now();
    }

    private JsonObject setDefaultContact(Request r) {
        User user = user(r);
        for (Contact contact : user.contacts) {
            if (contact.uuid.equals(r.get("uuid"))) {
                makeDefault(user, contact);
                contact.updated_at = now();
                return ok("已设为默认联系人", contact);
            }
        }
        throw new Refusal("联系人不存在");
    }

    private void makeDefault(User user, Contact chosen) {
        for (Contact contact : user.contacts) {
            contact.is_default = contact == chosen ? "yes" : "no";
        }
    }

    private JsonObject addTask(Request r) {
        User user = user(r);
        Task task = mGson.fromJson(r.json, Task.class);
        task.id = nextId();
        task.user_id = user.id;
        user.tasks.add(task);
        Map<String, String> data = new LinkedHashMap<>();
        data.put("id", task.id);
        data.put("uuid", task.uuid);
        return ok("任务提交成功", data);
    }

    private JsonObject cancelTask(Request r, String uuid) {
        Task task = task(user(r), uuid);
        task.status = "cancelled";
        return ok("任务已取消", null);
    }

    /** Keeps the "file" part in the temp folder, with the task "task_id" names (id or uuid). */
    private JsonObject upload(Request r, boolean image) throws IOException {
        Task task = task(user(r), r.get("task_id"));
        Request.Upload upload = r.files.get("file");
        File file = new File(mFolder, nextId() + "-" + upload.filename);
        Files.write(file.toPath(), upload.bytes);
        (image ? task.imageFiles : task.voiceFiles).add(file);
        return ok(image ? "图片上传成功" : "录音上传成功", null);
    }

    private Task task(User user, String id) {
        for (Task task : user.tasks) {
            if (task.id.equals(id) || task.uuid != null && task.uuid.equals(id)) {
                return task;
            }
        }
        throw new Refusal("任务不存在");
    }

    private JsonObject location(Request r) {
        User user = user(r);
        user.location = new HashMap<>(r.params);
        user.location.remove("token");
        return ok("位置已更新", null);
    }

    private JsonObject sendToContact(Request r) {
        User user = user(r);
        for (Contact contact : user.contacts) {
            if ("yes".equals(contact.is_default)) {
                String number = contact.mobile != null ? contact.mobile : contact.phone;
                sms(number, user.realname + " 向您求助，当前位置：" + r.get("location"));
                return ok("已将您的位置发送给默认联系人", null);
            }
        }
        throw new Refusal("您还没有设置默认联系人");
    }

    private JsonObject callThePolice(Request r) {
        User user = user(r);
        user.alerts.add(r.get("location"));
        System.out.println("ALERT to 110: " + user.username + " 报警，当前位置：" + r.get("location"));
        return ok("已报警，请保持电话畅通", null);
    }

    /** The user of the request's token. */
    private User user(Request r) {
        User user = mTokens.get(r.get("token"));
        if (user == null) {
            throw new Refusal("登录已失效，请重新登录");
        }
        return user;
    }

    private Map<String, String> signIn(User user) {
        String token = UUID.randomUUID().toString();
        mTokens.put(token, user);
        Map<String, String> data = new LinkedHashMap<>();
        data.put("id", user.id);
        data.put("uuid", token);
        return data;
    }

    private Map<String, String> profile(User user) {
        Map<String, String> data = new LinkedHashMap<>();
        data.put("realname", user.realname);
        data.put("cypher", user.cypher);
        data.put("can_query", user.can_query);
        data.put("is_vip", "no");
        data.put("total_task", String.valueOf(user.tasks.size()));
        data.put("total_money", "0");
        data.put("total_point", "0");
        return data;
    }

    private void sms(String phone, String text) {
        mLastSms = "SMS to " + phone + ": " + text;
        System.out.println(mLastSms);
    }

    private String digits() {
        return String.format("%06d", mRandom.nextInt(1000000));
    }

    private String nextId() {
        return String.valueOf(++mLastId);
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private JsonObject ok(String message, Object data) {
        return answer("false", message, data);
    }

    private JsonObject answer(String error, String message, Object data) {
        JsonObject answer = new JsonObject();
        answer.addProperty("error", error);
        answer.addProperty("message", message);
        if (data != null) {
            answer.add("data", mGson.toJsonTree(data));
        }
        return answer;
    }
}
