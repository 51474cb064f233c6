// Stand-in for the JingLeKang app's backend: shop (goodsface/*), orders (orderIface/*, with a billing
// stand-in for orderIface/pay that never marks an order paid) and addresses (userAddress/*), answering from Store.
package stubserver;

import stubserver.Store.*;
import stubserver.StubServer.Req;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.*;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import static stubserver.StubServer.res;
import static stubserver.UserApi.data;
import static stubserver.UserApi.page;
import static stubserver.UserApi.pages;

class ShopApi {
    static final int ORDER_PAGE = 10;

    static void routes(StubServer srv) {
        Store st = srv.store;
        Map<String, Function<Req, Object>> r = srv.routes;

        // ---- goods and cart ----
        r.put("goodsface/getGoodsList.do", q -> {
            List<Goods> all = st.goods.stream().filter(g -> g.goodstype.equals(q.s("goodstype"))).collect(Collectors.toList());
            int size = q.i("pageSize", UserApi.PAGE);
            Map<String, Object> m = res("200", "查询成功");
            m.put("totalPageNum", pages(all.size(), size));
            m.put("data", page(all, q.i("pageNo", 1), size).stream().map(g -> goods(srv, g, false)).collect(Collectors.toList()));
            return m;
        });
        r.put("goodsface/getGoodsDetail.do", q -> {
            Goods g = st.goods(q.s("goodsId"));
            return g == null ? res("400", "商品不存在") : data("查询成功", goods(srv, g, true));
        });
        r.put("goodsface/getShoppingCartList.do", q -> data("查询成功", st.carts.stream().filter(c -> c.userId.equals(q.s("userid"))).map(c -> {
            Goods g = st.goods(c.goodsId);
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("id", c.id);
            row.put("title", g.title);
            row.put("img", srv.url(g.img));
            row.put("price", g.price);
            row.put("goodsNum", c.goodsNum);
            return row;
        }).collect(Collectors.toList())));
        r.put("goodsface/addShoppingCart.do", q -> {
            if (st.user(q.s("userId")) == null) return res("400", "用户不存在");
            if (st.goods(q.s("goodsId")) == null) return res("400", "商品不存在");
            int n = q.i("goodsNum", 1);
            if (n < 1) return res("400", "数量不能小于1");
            Cart c = st.carts.stream().filter(x -> x.userId.equals(q.s("userId")) && x.goodsId.equals(q.s("goodsId"))).findFirst().orElse(null);
            if (c == null) {
                c = new Cart();
                c.id = st.nextId();
                c.userId = q.s("userId");
                c.goodsId = q.s("goodsId");
                st.carts.add(c);
            }
            c.goodsNum += n;
            return res("200", "加入购物车成功");
        });
        r.put("goodsface/updateShoppingCartNum.do", q -> {
            Cart c = st.cart(q.s("shoppingCartId"));
            if (c == null) return res("400", "购物车商品不存在");
            if (q.i("goodsnum", 0) < 1) return res("400", "数量不能小于1");
            c.goodsNum = q.i("goodsnum", 0);
            return res("200", "修改成功");
        });
        r.put("goodsface/delShoppingCart.do", q -> {
            List<String> ids = ids(q.s("shoppingCartId"));
            if (ids.isEmpty()) return res("400", "请选择要删除的商品");
            st.carts.removeIf(c -> ids.contains(c.id));
            return res("200", "删除成功");
        });

        // ---- orders ----
        r.put("orderIface/produceOrder", q -> {
            User u = st.user(q.s("userId"));
            if (u == null) return res("400", "用户不存在");
            List<Cart> rows = ids(q.s("shoppingcartList")).stream().map(st::cart).filter(c -> c != null && c.userId.equals(u.id)).collect(Collectors.toList());
            if (rows.isEmpty()) return res("400", "请选择商品");
            Order o = newOrder(st, u, q.i("gold", 0), q.s("paytype"));
            if (o == null) return res("400", "金豆不足");
            for (Cart c : rows) o.goods.add(line(st.goods(c.goodsId), c.goodsNum));
            finish(st, u, o, defaultAddress(st, u.id));
            st.carts.removeAll(rows);
            Map<String, Object> m = res("200", "下单成功");
            m.put("orderId", String.valueOf(o.id));
            return m;
        });
        r.put("orderIface/produceOrderAndPay", q -> {
            User u = st.user(q.s("userId"));
            Goods g = st.goods(q.s("goodsId"));
            Address a = st.address(q.s("addressId"));
            String err = u == null ? "用户不存在" : g == null ? "商品不存在" : a == null ? "请填写收货地址" : q.i("goodsNum", 1) < 1 ? "数量不能小于1" : null;
            Order o = err == null ? newOrder(st, u, q.i("gold", 0), q.s("payType")) : null;
            if (err == null && o == null) err = "金豆不足";
            if (err != null) {
                Map<String, Object> m = res("400", err);
                m.put("message2", err);
                return m;
            }
            o.goods.add(line(g, q.i("goodsNum", 1)));
            finish(st, u, o, a);
            Map<String, Object> m = res("200", "下单成功");
            m.put("message2", "下单成功");
            m.put("orderId", String.valueOf(o.id));
            return m;
        });
        r.put("orderIface/pay", q -> {
            Order o = st.order(q.s("orderId"));
            if (o == null) return res("400", "订单不存在");
            if (o.status != 1) return res("400", "订单不是待付款状态");
            if (!q.s("payType").equals("1") && !q.s("payType").equals("2")) return res("400", "支付方式错误");
            Address a = st.address(q.s("addressId"));
            if (a != null) setAddress(o, a);
            o.payType = q.s("payType");
            String nonce = UUID.randomUUID().toString().replace("-", "");
            String ts = String.valueOf(st.now() / 1000);
            String amount = String.format("%.2f", o.amount);
            Map<String, Object> m = res("000", "下单成功，请支付");
            if (o.payType.equals("2")) {
                Map<String, String> p = new LinkedHashMap<>();
                p.put("appid", "wxstub0000000000");
                p.put("partnerid", "1900000109");
                // WeChat Pay issues prepay ids from its unified-order API; here one is made up
                // from the timestamp and order id, and no call to WeChat is made.
                p.put("prepayid", "wx" + ts + o.id);
                p.put("noncestr", nonce);
                p.put("timestamp", ts);
                p.put("sign", sign(p.toString()));
                m.put("param", p);
            } else {
                String biz = "{\"out_trade_no\":\"" + o.orderNo + "\",\"total_amount\":\"" + amount + "\",\"subject\":\"颈乐康商城订单" + o.orderNo + "\",\"product_code\":\"QUICK_MSECURITY_PAY\"}";
                String s = "app_id=2021000000000000&biz_content=" + enc(biz) + "&charset=utf-8&method=alipay.trade.app.pay&sign_type=RSA2&timestamp="
                        + enc(st.fmt("yyyy-MM-dd HH:mm:ss", st.now())) + "&version=1.0";
                m.put("param", s + "&sign=" + enc(sign(s)));
            }
            return m;
        });
        r.put("orderIface/orderList", q -> {
            String status = q.s("status");
            List<Order> all = st.orders.stream().filter(o -> o.userId.equals(q.s("userId")) && o.status != 8
                    && (status.isEmpty() || String.valueOf(o.status).equals(status)))
                    .sorted(Comparator.comparing((Order o) -> o.createTime).thenComparingInt(o -> o.id).reversed()).collect(Collectors.toList());
            Map<String, Object> m = res("200", "查询成功");
            m.put("totalPage", pages(all.size(), ORDER_PAGE));
            m.put("data", page(all, q.i("currentpage", 1), ORDER_PAGE).stream().map(o -> order(srv, o)).collect(Collectors.toList()));
            return m;
        });
        r.put("orderIface/orderDetail", q -> {
            Order o = st.order(q.s("orderId"));
            return o == null ? res("400", "订单不存在") : data("查询成功", order(srv, o));
        });
        r.put("orderIface/userOperationOrder.do", q -> {
            Order o = st.order(q.s("orderId"));
            if (o == null) return res("400", "订单不存在");
            if (q.s("status").equals("8")) {
                // an unpaid order that is cancelled gives its gold back
                if (o.status == 1) st.user(o.userId).gold += o.gold;
                o.status = 8;
                return res("200", "操作成功");
            }
            if (q.s("status").equals("9")) {
                o.reminded = true;
                return res("200", "已提醒");
            }
            return res("400", "操作类型错误");
        });
        r.put("orderIface/userSuccessOrder.do", q -> {
            Order o = st.order(q.s("orderId"));
            if (o == null) return res("400", "订单不存在");
            o.status = 6;
            return res("200", "确认收货成功");
        });

        // ---- addresses ----
        r.put("userAddress/userAddressList.do", q -> data("查询成功", st.addresses.stream().filter(a -> a.userId.equals(q.s("userId"))).collect(Collectors.toList())));
        r.put("userAddress/setingDefault.do", q -> {
            Address a = st.address(q.s("id"));
            if (a == null) return res("400", "地址不存在");
            for (Address x : st.addresses) if (x.userId.equals(a.userId)) x.isDefault = x == a ? 0 : 1;
            return res("200", "设置成功");
        });
        r.put("userAddress/deleteAddress.do", q -> {
            Address a = st.address(q.s("id"));
            if (a == null) return res("400", "地址不存在");
            st.addresses.remove(a);
            if (a.isDefault == 0) st.addresses.stream().filter(x -> x.userId.equals(a.userId)).findFirst().ifPresent(x -> x.isDefault = 0);
            return res("200", "删除成功");
        });
        r.put("userAddress/addAddress.do", q -> {
            if (st.user(q.s("userId")) == null) return res("400", "用户不存在");
            Address a = new Address();
            a.id = st.nextId();
            a.userId = q.s("userId");
            String err = fill(a, q);
            if (err != null) return res("400", err);
            a.isDefault = defaultAddress(st, a.userId) == null ? 0 : 1;
            st.addresses.add(a);
            return data("添加成功", Map.of("id", a.id));
        });
        r.put("userAddress/updateAddress.do", q -> {
            Address a = st.address(q.s("id"));
            if (a == null) return res("400", "地址不存在");
            String err = fill(a, q);
            return err != null ? res("400", err) : res("200", "修改成功");
        });
    }

    /** The numbers in "[[5],[9]]" or "5,9". */
    static List<String> ids(String s) {
        List<String> l = new ArrayList<>();
        Matcher m = Pattern.compile("\\d+").matcher(s);
        while (m.find()) l.add(m.group());
        return l;
    }

    static String fill(Address a, Req q) {
        if (q.s("name").isEmpty() || q.s("phone").isEmpty() || q.s("area").isEmpty() || q.s("detailaddress").isEmpty()) return "请填写完整的地址信息";
        a.name = q.s("name");
        a.phone = q.s("phone");
        a.area = q.s("area");
        a.detailaddress = q.s("detailaddress");
        return null;
    }

    static Address defaultAddress(Store st, String userId) {
        return st.addresses.stream().filter(a -> a.userId.equals(userId) && a.isDefault == 0).findFirst().orElse(null);
    }

    /** A new order with status 1 (to pay), or null when the user has less gold than asked. */
    static Order newOrder(Store st, User u, int gold, String payType) {
        if (gold < 0 || gold > u.gold) return null;
        Order o = new Order();
        o.id = Integer.parseInt(st.nextId());
        o.userId = u.id;
        o.status = 1;
        o.gold = gold;
        o.payType = payType;
        o.createTime = st.fmt("yyyy-MM-dd HH:mm:ss", st.now());
        o.orderNo = "JLK" + st.fmt("yyyyMMddHHmmss", st.now()) + o.id;
        return o;
    }

    static void finish(Store st, User u, Order o, Address a) {
        o.price = round(o.goods.stream().mapToDouble(g -> g.price * g.goodsNum).sum());
        o.amount = round(Math.max(0, o.price - o.gold));
        if (a != null) setAddress(o, a);
        u.gold -= o.gold;
        st.orders.add(o);
    }

    static void setAddress(Order o, Address a) {
        o.addressId = a.id;
        o.name = a.name;
        o.phone = a.phone;
        o.address = a.area + a.detailaddress;
    }

    static OrderGoods line(Goods g, int n) {
        OrderGoods l = new OrderGoods();
        l.goodsId = g.id;
        l.title = g.title;
        l.img = g.img;
        l.price = g.price;
        l.goodsNum = n;
        return l;
    }

    static Map<String, Object> goods(StubServer srv, Goods g, boolean detail) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("id", g.id);
        row.put("title", g.title);
        row.put("img", srv.url(g.img));
        row.put("price", g.price);
        row.put("detail", g.detail);
        if (detail) row.put("imgs", g.imgs.stream().map(srv::url).collect(Collectors.toList()));
        return row;
    }

    static Map<String, Object> order(StubServer srv, Order o) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("id", o.id);
        row.put("orderNo", o.orderNo);
        row.put("status", o.status);
        row.put("price", o.price);
        row.put("amount", o.amount);
        row.put("name", o.name);
        row.put("phone", o.phone);
        row.put("address", o.address);
        row.put("goods", o.goods.stream().map(g -> {
            Map<String, Object> l = new LinkedHashMap<>();
            l.put("title", g.title);
            l.put("img", srv.url(g.img));
            l.put("price", g.price);
            l.put("goodsNum", g.goodsNum);
            return l;
        }).collect(Collectors.toList()));
        return row;
    }

    static double round(double d) { return Math.round(d * 100) / 100.0; }

    static String enc(String s) { return URLEncoder.encode(s, StandardCharsets.UTF_8); }

    /** Not a real signature: a hex digest standing in for the merchant's signature. */
    static String sign(String s) {
        try {
            byte[] d = java.security.MessageDigest.getInstance("SHA-256").digest(s.getBytes(StandardCharsets.UTF_8));
            StringBuilder b = new StringBuilder();
            for (byte x : d) b.append(String.format("%02X", x));
            return b.toString();
        } catch (Exception e) { throw new RuntimeException(e); }
    }
}
