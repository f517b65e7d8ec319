/*
 * Stand-in for the mall backend ("YTMallApp") that the app's AppClient calls.
 * A small HTTP server on 127.0.0.1 (JDK com.sun.net.httpserver, port chosen at start) that answers the
 * AppClient endpoints the app's jobs call (version check, categories, banner and hot goods, notices,
 * guess-you-like, served cities, user info, recommended members of levels 1-3, cart list, counts and deletion,
 * avatar/shop/picture uploads) from a JSON data file (stubs/mall-data.json): token check, paging,
 * invite levels, counts, cart count updates and deletions and uploaded files are all worked out per request, in memory.
 */
package mallserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

public class MallServer implements HttpHandler {
    private static final String PREFIX = "/YTMallApp/";
    private static final List<String> AUTH = Arrays.asList("user/personInfo", "spreadAwards/memberList",
            "cart/list", "cart/updateGoodsNum", "cart/delete", "user/updateIcon", "aliYunOss/upload", "upload/shop_upload");
    private static final List<String> UPLOADS = Arrays.asList("user/updateIcon", "aliYunOss/upload", "upload/shop_upload");

    private final HttpServer mServer;
    private final Gson mGson = new GsonBuilder().disableHtmlEscaping().create();
    private final Map<String, byte[]> mFiles = new HashMap<String, byte[]>();
    private JsonObject mData;
    private byte[] mPng;
    private int mUploads;

    private MallServer() throws IOException {
        mServer = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
    }

    public static MallServer start(String dataFile) throws IOException {
        MallServer server = new MallServer();
        String text = new String(Files.readAllBytes(Paths.get(dataFile)), StandardCharsets.UTF_8);
        // image and apk paths "files/<name>" in the data point at this server
        server.mData = JsonParser.parseString(text.replace("\"files/", "\"" + server.baseUrl() + "files/")).getAsJsonObject();
        BufferedImage img = new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB);
        for (int i = 0; i < 64; i++) {
            img.setRGB(i % 8, i / 8, 0xDDDDDD);
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(img, "png", png);
        server.mPng = png.toByteArray();
        server.mServer.createContext(PREFIX, server);
        server.mServer.start();
        return server;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + mServer.getAddress().getPort() + PREFIX;
    }

    public static void main(String[] args) throws IOException {
        MallServer server = start(args.length > 0 ? args[0] : "stubs/mall-data.json");
        System.out.println(server.baseUrl());
    }

    @Override
    public void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().substring(PREFIX.length());
        if (path.startsWith("files/")) {
            byte[] bytes = mFiles.get(path.substring(6));
            String type = URLConnection.guessContentTypeFromName(path);
            send(ex, bytes != null && type != null ? type : "image/png", bytes != null ? bytes : mPng);
            return;
        }
        byte[] body = readAll(ex.getRequestBody());
        JsonObject reply;
        try {
            Map<String, String> params = new HashMap<String, String>();
            Map<String, byte[]> fileParts = new HashMap<String, byte[]>();
            parseForm(ex.getRequestURI().getRawQuery(), params);
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("multipart/form-data")) {
                String boundary = type.substring(type.indexOf("boundary=") + 9).replace("\"", "");
                parseMultipart(body, boundary, params, fileParts);
            } else {
                parseForm(new String(body, StandardCharsets.UTF_8), params);
            }
            reply = answer(path, params, fileParts);
        } catch (RuntimeException e) {
            reply = result("003", "请求错误");
        }
        if (reply == null) {
            ex.sendResponseHeaders(404, -1);
            ex.close();
            return;
        }
        send(ex, "application/json; charset=utf-8", mGson.toJson(reply).getBytes(StandardCharsets.UTF_8));
    }

    private JsonObject answer(String path, Map<String, String> p, Map<String, byte[]> fileParts) {
        JsonObject user = null;
        if (AUTH.contains(path)) {
            user = user(p.get("lt-id"), p.get("lt-token"));
            if (user == null) {
                return result("002", "登录失效");
            }
        }
        JsonObject data = new JsonObject();
        if (path.equals("category/list")) {
            JsonArray list = mData.getAsJsonArray("categories");
            if ("2".equals(p.get("level"))) {
                JsonArray children = new JsonArray();
                for (JsonElement e : list) {
                    if (e.getAsJsonObject().get("id").getAsString().equals(p.get("super_id"))) {
                        children = e.getAsJsonObject().getAsJsonArray("children");
                    }
                }
                list = children;
            }
            JsonArray out = new JsonArray();
            for (JsonElement e : list) {
                out.add(pick(e.getAsJsonObject(), "id", "name"));
            }
            return ok(out);
        } else if (path.equals("shop/homeShow")) {
            data.add("homeImg_top", mData.get("banners"));
            data.add("guessYouLike", mData.get("goods"));
            data.add("activity", mData.get("activities"));
            return ok(data);
        } else if (path.equals("notice/list")) {
            data.add("datas", page(mData.getAsJsonArray("notices"), p.get("pageNo"), p.get("pageSize")));
            return ok(data);
        } else if (path.equals("goods/list")) {
            data.addProperty("totalRecord", mData.getAsJsonArray("goods").size());
            data.add("datas", page(mData.getAsJsonArray("goods"), p.get("pageNo"), p.get("pageSize")));
            return ok(data);
        } else if (path.equals("common/citys")) {
            return ok(mData.get("cities"));
        } else if (path.equals("system/upgrade")) {
            JsonObject version = mData.getAsJsonObject("version");
            if (version.get("android_version").getAsInt() > Integer.parseInt(p.get("version_code"))) {
                return ok(version);
            }
            return result("001", "已是最新版本");
        } else if (path.equals("user/personInfo")) {
            return ok(pick(user, "invite_code", "nickname", "avatar", "level_awards_money"));
        } else if (path.equals("spreadAwards/memberList")) {
            Set<String> above = new HashSet<String>();
            above.add(user.get("id").getAsString());
            JsonArray members = new JsonArray();
            for (int level = Integer.parseInt(p.get("level")); level > 0; level--) {
                Set<String> next = new HashSet<String>();
                members = new JsonArray();
                for (JsonElement e : mData.getAsJsonArray("users")) {
                    JsonObject u = e.getAsJsonObject();
                    if (above.contains(u.get("inviter").getAsString())) {
                        next.add(u.get("id").getAsString());
                        JsonObject member = pick(u, "id", "nickname", "create_time");
                        String mobile = u.get("mobile").getAsString();
                        member.addProperty("mobile", mobile.substring(0, 3) + "****" + mobile.substring(7));
                        members.add(member);
                    }
                }
                above = next;
            }
            data.addProperty("count", members.size());
            data.add("body", page(members, p.get("no"), p.get("size")));
            return ok(data);
        } else if (path.equals("cart/list")) {
            data.add("datas", page(cart(user), p.get("pageNo"), p.get("pageSize")));
            return ok(data);
        } else if (path.equals("cart/updateGoodsNum")) {
            for (JsonElement shop : cart(user)) {
                for (JsonElement goods : shop.getAsJsonObject().getAsJsonArray("goods")) {
                    if (goods.getAsJsonObject().get("id").getAsString().equals(p.get("cart_id"))) {
                        goods.getAsJsonObject().addProperty("count", Integer.parseInt(p.get("count")));
                        return result("000", "修改成功");
                    }
                }
            }
            return result("003", "购物车商品不存在");
        } else if (path.equals("cart/delete")) {
            // ids: cart ids, comma-separated; a shop left with no goods is dropped
            Set<String> ids = new HashSet<String>(Arrays.asList(p.get("ids").split(",")));
            JsonArray shops = new JsonArray();
            for (JsonElement shop : cart(user)) {
                JsonArray goods = new JsonArray();
                for (JsonElement g : shop.getAsJsonObject().getAsJsonArray("goods")) {
                    if (!ids.remove(g.getAsJsonObject().get("id").getAsString())) {
                        goods.add(g);
                    }
                }
                if (goods.size() > 0) {
                    JsonObject kept = shop.getAsJsonObject().deepCopy();
                    kept.add("goods", goods);
                    shops.add(kept);
                }
            }
            if (!ids.isEmpty()) {
                return result("003", "购物车商品不存在");
            }
            mData.getAsJsonObject("carts").add(user.get("id").getAsString(), shops);
            return result("000", "删除成功");
        } else if (UPLOADS.contains(path)) {
            byte[] bytes = fileParts.get("img");
            if (bytes == null) {
                return result("003", "缺少图片");
            }
            String fileName = p.get("img");
            String name = "upload" + (++mUploads) + (fileName.contains(".") ? fileName.substring(fileName.lastIndexOf('.')) : "");
            mFiles.put(name, bytes);
            String url = baseUrl() + "files/" + name;
            if (path.equals("user/updateIcon")) {
                user.addProperty("avatar", url);
            }
            JsonObject reply = result("000", "上传成功");
            reply.addProperty("url", url);
            return reply;
        }
        return null;
    }

    private JsonObject user(String id, String token) {
        for (JsonElement e : mData.getAsJsonArray("users")) {
            JsonObject u = e.getAsJsonObject();
            if (u.get("id").getAsString().equals(id) && u.get("token").getAsString().equals(token)) {
                return u;
            }
        }
        return null;
    }

    private JsonArray cart(JsonObject user) {
        JsonArray shops = mData.getAsJsonObject("carts").getAsJsonArray(user.get("id").getAsString());
        return shops != null ? shops : new JsonArray();
    }

    private static JsonArray page(JsonArray all, String no, String size) {
        int pageNo = Integer.parseInt(no);
        int pageSize = Integer.parseInt(size);
        JsonArray out = new JsonArray();
        for (int i = (pageNo - 1) * pageSize; i < Math.min(all.size(), pageNo * pageSize); i++) {
            out.add(all.get(i));
        }
        return out;
    }

    private static JsonObject pick(JsonObject from, String... keys) {
        JsonObject out = new JsonObject();
        for (String key : keys) {
            out.add(key, from.get(key));
        }
        return out;
    }

    private static JsonObject ok(JsonElement data) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", "000");
        reply.add("data", data);
        return reply;
    }

    private static JsonObject result(String code, String msg) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", code);
        reply.addProperty("msg", msg);
        return reply;
    }

    private static void parseForm(String text, Map<String, String> params) {
        if (text == null) {
            return;
        }
        try {
            for (String pair : text.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    params.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                }
            }
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    // multipart/form-data: text parts go to params; a file part's bytes go to fileParts and its file name to params
    private static void parseMultipart(byte[] body, String boundary, Map<String, String> params, Map<String, byte[]> fileParts) {
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.UTF_8);
        byte[] headEnd = "\r\n\r\n".getBytes(StandardCharsets.UTF_8);
        int pos = indexOf(body, delimiter, 0);
        while (pos >= 0 && pos + delimiter.length + 1 < body.length && body[pos + delimiter.length] != '-') {
            int start = pos + delimiter.length + 2;
            int headerEnd = indexOf(body, headEnd, start);
            int next = indexOf(body, delimiter, headerEnd);
            if (headerEnd < 0 || next < 0) {
                return;
            }
            String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(body, headerEnd + 4, next - 2);
            String name = attribute(headers, "name");
            String fileName = attribute(headers, "filename");
            if (fileName == null) {
                params.put(name, new String(content, StandardCharsets.UTF_8));
            } else {
                params.put(name, fileName);
                fileParts.put(name, content);
            }
            pos = next;
        }
    }

    private static String attribute(String headers, String key) {
        Matcher m = Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(headers);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] data, byte[] part, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - part.length; i++) {
            for (int j = 0; j < part.length; j++) {
                if (data[i + j] != part[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n = in.read(buffer); n > 0; n = in.read(buffer)) {
            out.write(buffer, 0, n);
        }
        in.close();
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, bytes.length);
        OutputStream out = ex.getResponseBody();
        out.write(bytes);
        out.close();
    }
}
