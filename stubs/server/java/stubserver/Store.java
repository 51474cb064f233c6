// Stand-in for the JingLeKang app's backend: the in-memory state of the stand-in server, seeded from
// seed.json (class path resource stubserver/seed.json). Tests may read and change these lists directly,
// holding synchronized (store) while the server may be answering.
package stubserver;

import com.google.gson.Gson;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.util.*;

public class Store {
    public static final long DAY = 24L * 3600 * 1000, WEEK = 7 * DAY;

    public static class User { public String id, phone, pass, nick, headPortrait, viplevel, code, rongToken, alertOnOff = "0", lastSignDay; public int gold; }
    public static class Goods { public String id, title, detail, goodstype, img; public double price; public List<String> imgs = new ArrayList<>(); }
    public static class Healthy { public String id, title, detail, time, imgeurl; }
    public static class Slide { public String img; public int fitnessheadlineId; }
    public static class Answer { public String id, title, detail; }
    public static class Develop { public String healthyType, healthyDetail; public List<String> imgesArrys = new ArrayList<>(); }
    public static class Testing { public int type; public String statusType, detail; }
    public static class Diary { public int id, looknum; public String userId, logType, weekid, logdetail, time; public List<String> imgs = new ArrayList<>(); public Set<String> likers = new LinkedHashSet<>(); }
    public static class Comment { public int id, diaryId; public String userId, detail, time; }
    public static class Address { public String id, userId, name, phone, area, detailaddress; public int isDefault = 1; }
    public static class Cart { public String id, userId, goodsId; public int goodsNum; }
    public static class OrderGoods { public String goodsId, title, img; public double price; public int goodsNum; }
    /** status: 1 to pay, 2 to ship, 3 to receive, 6 done, 8 cancelled/deleted. */
    public static class Order { public int id, status, gold; public String orderNo, userId, addressId, name, phone, address, payType, createTime; public double price, amount; public boolean reminded; public List<OrderGoods> goods = new ArrayList<>(); }
    /** A device upload: type "1" (MyService total d1) or "" (device tab, 7 averages in d). */
    public static class Upload { public String userId, type; public long time; public List<Integer> d = new ArrayList<>(); }

    public List<User> users = new ArrayList<>();
    public List<Goods> goods = new ArrayList<>();
    public List<Healthy> healthy = new ArrayList<>();
    public List<Slide> slides = new ArrayList<>();
    public List<Answer> answers = new ArrayList<>();
    public List<Develop> develops = new ArrayList<>();
    public List<Testing> testings = new ArrayList<>();
    public List<Diary> diaries = new ArrayList<>();
    public List<Comment> comments = new ArrayList<>();
    public List<Address> addresses = new ArrayList<>();
    public List<Cart> carts = new ArrayList<>();
    public List<Order> orders = new ArrayList<>();
    public List<Upload> uploads = new ArrayList<>();

    /** Added to the real clock by now(); tests move time with it. */
    public transient volatile long clockOffsetMillis;
    /** phone → last SMS code issued by sendCode.do. */
    public transient Map<String, String> codes = new HashMap<>();
    public transient Set<String> tokens = new HashSet<>();
    public transient Path uploadDir;
    private transient int seq = 1000;

    public static Store load() throws Exception {
        InputStream in = Store.class.getResourceAsStream("seed.json");
        try (Reader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            Store s = new Gson().fromJson(r, Store.class);
            s.uploadDir = Files.createTempDirectory("stubserver-upload");
            return s;
        }
    }

    public long now() { return System.currentTimeMillis() + clockOffsetMillis; }
    public synchronized String nextId() { return String.valueOf(++seq); }
    public String fmt(String pattern, long t) { return new SimpleDateFormat(pattern).format(new Date(t)); }

    public User user(String id) { return users.stream().filter(u -> u.id.equals(id)).findFirst().orElse(null); }
    public User userByPhone(String p) { return users.stream().filter(u -> u.phone.equals(p)).findFirst().orElse(null); }
    public Goods goods(String id) { return goods.stream().filter(g -> g.id.equals(id)).findFirst().orElse(null); }
    public Diary diary(String id) { return diaries.stream().filter(d -> String.valueOf(d.id).equals(id)).findFirst().orElse(null); }
    public Address address(String id) { return addresses.stream().filter(a -> a.id.equals(id)).findFirst().orElse(null); }
    public Cart cart(String id) { return carts.stream().filter(c -> c.id.equals(id)).findFirst().orElse(null); }
    public Order order(String id) { return orders.stream().filter(o -> String.valueOf(o.id).equals(id)).findFirst().orElse(null); }
}
