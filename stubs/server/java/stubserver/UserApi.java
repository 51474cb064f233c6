// Stand-in for the JingLeKang app's backend: account (userInfo/*), device data, health content
// (healthyIface/*, slideshow) and diary (userDiary/*) endpoints, answering from Store.
package stubserver;

import stubserver.Store.*;
import stubserver.StubServer.Req;

import java.util.*;
import java.util.stream.Collectors;

import static stubserver.StubServer.res;

/**
 * Answers the app's requests from in-memory Store data rather than from a real backend. routes
 * registers one lambda per request path in the server's route map. Each lambda reads request
 * fields, then queries or changes Store's lists and maps. It replies with a map from res or data,
 * carrying "200" on success and "400" otherwise. Shared helpers shape the replies: page and pages
 * slice lists, uploads and newest sort them, and healthy and diary build rows with image paths
 * passed through srv.url.
 */
class UserApi {
    static final int PAGE = 20;

    static <T> List<T> page(List<T> all, int pageNo, int size) {
        int from = Math.max(0, (pageNo - 1) * size);
        return from >= all.size() ? new ArrayList<>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    static int pages(int n, int size) { return (n + size - 1) / size; }

    static Map<String, Object> data(String msg, Object data) {
        Map<String, Object> m = res("200", msg);
        m.put("data", data);
        return m;
    }

    static void routes(StubServer srv) {
        Store st = srv.store;
        Map<String, java.util.function.Function<Req, Object>> r = srv.routes;

        // ---- account ----
        r.put("userInfo/login.do", q -> {
            User u = st.userByPhone(q.s("phone"));
            if (u == null) return res("400", "用户不存在");
            if (!u.pass.equals(q.s("pass"))) return res("400", "密码错误");
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("id", u.id);
            d.put("rongToken", u.rongToken);
            d.put("code", u.code);
            d.put("phone", u.phone);
            d.put("pass", u.pass);
            d.put("alertOnOff", u.alertOnOff);
            return data("登录成功", d);
        });
        r.put("userInfo/setingAlertOnOff", q -> {
            User u = st.user(q.s("id"));
            if (u == null) return res("400", "用户不存在");
            u.alertOnOff = q.s("alertOnOff").equals("1") ? "1" : "0";
            return res("200", "设置成功");
        });
        r.put("userInfo/getUserDetail.do", q -> {
            User u = st.user(q.s("userId"));
            if (u == null) return res("400", "用户不存在");
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("id", u.id);
            d.put("nick", u.nick);
            d.put("headPortrait", srv.url(u.headPortrait));
            d.put("gold", String.valueOf(u.gold));
            d.put("viplevel", u.viplevel);
            d.put("phone", u.phone);
            d.put("code", u.code);
            return data("查询成功", d);
        });
        r.put("userInfo/uploadUserHeadPortrait.do", q -> {
            User u = st.user(q.s("userId"));
            if (u == null) return res("400", "用户不存在");
            StubServer.Part f = q.files.stream().filter(p -> p.name.equals("headPortraitImageFile")).findFirst().orElse(null);
            if (f == null) return res("400", "请选择图片");
            try { u.headPortrait = srv.save(f); } catch (Exception e) { return res("400", "上传失败"); }
            return data("上传成功", srv.url(u.headPortrait));
        });
        r.put("userInfo/updateUserNike.do", q -> {
            User u = st.user(q.s("userid"));
            if (u == null) return res("400", "用户不存在");
            if (q.s("nikeName").isEmpty()) return res("400", "昵称不能为空");
            u.nick = q.s("nikeName");
            return res("200", "修改成功");
        });
        r.put("userInfo/userSignIn.do", q -> {
            User u = st.user(q.s("userId"));
            if (u == null) return res("400", "用户不存在");
            String today = st.fmt("yyyy-MM-dd", st.now());
            if (today.equals(u.lastSignDay)) return res("400", "今天已经签到过了");
            u.lastSignDay = today;
            u.gold += 1;
            Map<String, Object> m = data("签到成功", Map.of("gold", String.valueOf(u.gold)));
            return m;
        });
        r.put("userInfo/sendCode.do", q -> {
            String phone = q.s("phone");
            if (phone.length() != 11) return res("400", "手机号格式不正确");
            String code = String.format("%06d", new Random().nextInt(1000000));
            st.codes.put(phone, code);
            // The generated code goes only to standard output, and no message is sent to the
            // phone, so register.do and updatePass.do can only be exercised by reading it from the
            // console.
            System.out.println("[stubserver] SMS code for " + phone + ": " + code);
            return res("200", "验证码已发送");
        });
        r.put("userInfo/register.do", q -> {
            String phone = q.s("phone");
            if (!q.s("code").equals(st.codes.get(phone))) return res("400", "验证码错误");
            if (st.userByPhone(phone) != null) return res("400", "该手机号已注册");
            if (q.s("pass").isEmpty()) return res("400", "密码不能为空");
            User u = new User();
            u.id = st.nextId();
            u.phone = phone;
            u.pass = q.s("pass");
            u.nick = "用户" + phone.substring(7);
            u.headPortrait = "img/head" + u.id + ".png";
            u.viplevel = "普通会员";
            u.code = "JLK" + u.id;
            u.rongToken = "rong-" + u.id;
            st.users.add(u);
            st.codes.remove(phone);
            return res("200", "注册成功");
        });
        r.put("userInfo/updatePass.do", q -> {
            User u = st.userByPhone(q.s("phone"));
            if (u == null) return res("400", "用户不存在");
            if (!q.s("code").equals(st.codes.get(u.phone))) return res("400", "验证码错误");
            if (q.s("pass").isEmpty()) return res("400", "密码不能为空");
            u.pass = q.s("pass");
            st.codes.remove(u.phone);
            return res("200", "密码修改成功");
        });
        r.put("userInfo/updatePhone.do", q -> {
            User u = st.user(q.s("userId"));
            if (u == null) return res("400", "用户不存在");
            User other = st.userByPhone(q.s("phone"));
            if (q.s("phone").length() != 11) return res("400", "手机号格式不正确");
            if (other != null && other != u) return res("400", "该手机号已被使用");
            u.phone = q.s("phone");
            return res("200", "修改成功");
        });

        // ---- device data ----
        r.put("userInfo/subDataEquipment", q -> {
            if (st.user(q.s("userId")) == null) return res("400", "用户不存在");
            Upload up = new Upload();
            up.userId = q.s("userId");
            up.type = q.s("type").equals("1") ? "1" : "";
            up.time = st.now();
            for (int i = 1; i <= (up.type.equals("1") ? 1 : 7); i++) up.d.add(q.i("d" + i, 0));
            st.uploads.add(up);
            return res("200", "上传成功");
        });
        r.put("userInfo/userEquipmentData", q -> {
            String uid = q.s("userId");
            if (q.s("type").equals("1")) {
                List<Upload> ups = uploads(st, uid, "1");
                List<Integer> sums = new ArrayList<>();
                for (Upload u : ups) {
                    int period = (int) ((u.time - ups.get(0).time) / Store.WEEK);
                    if (period >= 4) break;
                    while (sums.size() <= period) sums.add(0);
                    sums.set(period, sums.get(period) + u.d.get(0));
                }
                Map<String, Object> m = res("200", "查询成功");
                m.put("dataSumCount", sums);
                return m;
            }
            List<Upload> ups = uploads(st, uid, "");
            if (ups.isEmpty() || st.now() - ups.get(0).time < Store.WEEK) return res("400", "您还没使用本产品超过一周");
            return data("查询成功", ups.get(ups.size() - 1).d);
        });
        r.put("userInfo/collectionRecords", q -> {
            List<Upload> ups = uploads(st, q.s("userId"), "1");
            List<Map<String, Object>> rows = new ArrayList<>();
            int lastPeriod = -1, index = 0;
            for (Upload u : ups) {
                int period = (int) ((u.time - ups.get(0).time) / Store.WEEK);
                index = period == lastPeriod ? index + 1 : 1;
                lastPeriod = period;
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("subdate", st.fmt("yyyy-MM-dd HH:mm", u.time));
                row.put("phasenum", period + 1);
                row.put("subdayindex", index);
                rows.add(row);
            }
            return data("查询成功", rows);
        });

        // ---- health content ----
        r.put("healthyIface/healthyList.do", q -> {
            String kw = q.s("keyword");
            List<Healthy> all = st.healthy.stream().filter(h -> h.title.contains(kw)).collect(Collectors.toList());
            int size = q.i("pageSize", PAGE);
            Map<String, Object> m = res("200", "查询成功");
            m.put("totalPageNum", pages(all.size(), size));
            m.put("data", page(all, q.i("pageNo", 1), size).stream().map(h -> healthy(srv, h)).collect(Collectors.toList()));
            return m;
        });
        r.put("healthyIface/getHealthyDetail.do", q -> {
            Healthy h = st.healthy.stream().filter(x -> x.id.equals(q.s("id"))).findFirst().orElse(null);
            return h == null ? res("400", "文章不存在") : data("查询成功", healthy(srv, h));
        });
        r.put("healthyIface/everybodyanswersList.do", q -> data("查询成功", st.answers));
        r.put("slideshowconfigIface/getSlideshowconfig.do", q -> data("查询成功", st.slides.stream().map(s -> {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("img", srv.url(s.img));
            row.put("fitnessheadlineId", s.fitnessheadlineId);
            return row;
        }).collect(Collectors.toList())));
        r.put("healthyIface/getHealthTesting.do", q -> {
            Testing t = st.testings.stream().filter(x -> String.valueOf(x.type).equals(q.s("type")) && x.statusType.equals(q.s("statusType"))).findFirst().orElse(null);
            if (t == null) return res("400", "没有找到测试结果");
            return data("查询成功", Map.of("statusType", t.statusType, "detail", t.detail));
        });
        r.put("userDiary/selectHealthyListInfo.do", q -> data("查询成功", st.develops.stream().filter(d -> d.healthyType.equals(q.s("healthyType"))).map(d -> {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("healthyType", d.healthyType);
            row.put("healthyDetail", d.healthyDetail);
            row.put("imgesArrys", d.imgesArrys.stream().map(srv::url).collect(Collectors.toList()));
            return row;
        }).collect(Collectors.toList())));

        // ---- diaries ----
        r.put("userDiary/selectUserAllDiaryInfo.do", q -> {
            List<Diary> all = newest(st).stream().filter(d -> d.logType.equals(q.s("logType"))).collect(Collectors.toList());
            int size = q.i("pageSize", PAGE);
            Map<String, Object> m = res("200", "查询成功");
            m.put("totalPageNum", pages(all.size(), size));
            m.put("data", page(all, q.i("pageNo", 1), size).stream().map(d -> diary(srv, d, q.s("userId"), true)).collect(Collectors.toList()));
            return m;
        });
        r.put("userDiary/userDiaryInfo.do", q -> data("查询成功", newest(st).stream()
                .filter(d -> d.userId.equals(q.s("userId")) && (q.s("logType").isEmpty() || d.logType.equals(q.s("logType"))))
                .map(d -> diary(srv, d, q.s("userIdNow").isEmpty() ? q.s("userId") : q.s("userIdNow"), false)).collect(Collectors.toList())));
        r.put("userDiary/userFabulous.do", q -> {
            Diary d = st.diary(q.s("id"));
            if (d == null) return res("400", "日记不存在");
            if (!d.likers.add(q.s("userId"))) return res("400", "已经点过赞了");
            return res("200", "点赞成功");
        });
        r.put("userDiary/deleteUserDiary.do", q -> {
            Diary d = st.diary(q.s("id"));
            if (d == null) return res("400", "日记不存在");
            st.diaries.remove(d);
            st.comments.removeIf(c -> c.diaryId == d.id);
            return res("200", "删除成功");
        });
        r.put("userDiary/addUserrecoverylog.do", q -> {
            if (st.user(q.s("userId")) == null) return res("400", "用户不存在");
            if (q.s("logDetail").isEmpty()) return res("400", "内容不能为空");
            Diary d = new Diary();
            d.id = Integer.parseInt(st.nextId());
            d.userId = q.s("userId");
            d.logType = q.s("logType");
            d.weekid = q.s("weekId");
            d.logdetail = q.s("logDetail");
            d.time = st.fmt("yyyy-MM-dd HH:mm", st.now());
            try {
                for (StubServer.Part f : q.files) if (f.name.equals("file")) d.imgs.add(srv.save(f));
            } catch (Exception e) { return res("400", "上传失败"); }
            st.diaries.add(d);
            return res("200", "发布成功");
        });
        r.put("userDiary/getUserDiaryById.do", q -> {
            Diary d = st.diary(q.s("id"));
            if (d == null) return res("400", "日记不存在");
            d.looknum++;
            List<Map<String, Object>> cs = new ArrayList<>();
            for (Comment c : st.comments) {
                if (c.diaryId != d.id) continue;
                User u = st.user(c.userId);
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("id", c.id);
                row.put("userId", c.userId);
                row.put("nick", u == null ? "" : u.nick);
                row.put("headPortrait", u == null ? "" : srv.url(u.headPortrait));
                row.put("detail", c.detail);
                row.put("time", c.time);
                cs.add(row);
            }
            Map<String, Object> m = data("查询成功", diary(srv, d, q.s("userId"), false));
            m.put("commentArray", cs);
            m.put("commentCount", cs.size());
            return m;
        });
        r.put("userDiary/savaUsercComment.do", q -> {
            Diary d = st.diary(q.s("id"));
            if (d == null) return res("400", "日记不存在");
            if (st.user(q.s("userId")) == null) return res("400", "用户不存在");
            if (q.s("detail").isEmpty()) return res("400", "评论不能为空");
            Comment c = new Comment();
            c.id = Integer.parseInt(st.nextId());
            c.diaryId = d.id;
            c.userId = q.s("userId");
            c.detail = q.s("detail");
            c.time = st.fmt("yyyy-MM-dd HH:mm", st.now());
            st.comments.add(c);
            return res("200", "评论成功");
        });
    }

    static List<Upload> uploads(Store st, String userId, String type) {
        return st.uploads.stream().filter(u -> u.userId.equals(userId) && u.type.equals(type))
                .sorted(Comparator.comparingLong(u -> u.time)).collect(Collectors.toList());
    }

    static List<Diary> newest(Store st) {
        List<Diary> l = new ArrayList<>(st.diaries);
        l.sort(Comparator.comparing((Diary d) -> d.time).thenComparingInt(d -> d.id).reversed());
        return l;
    }

    static Map<String, Object> healthy(StubServer srv, Healthy h) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("id", h.id);
        row.put("title", h.title);
        row.put("time", h.time);
        row.put("imgeurl", srv.url(h.imgeurl));
        row.put("detail", h.detail);
        return row;
    }

    /** A diary row: id is a string for selectUserAllDiaryInfo (UserAllDiaryBean), a number elsewhere. */
    static Map<String, Object> diary(StubServer srv, Diary d, String viewer, boolean idAsString) {
        User u = srv.store.user(d.userId);
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("id", idAsString ? (Object) String.valueOf(d.id) : d.id);
        row.put("userId", d.userId);
        row.put("nick", u == null ? "" : u.nick);
        row.put("headPortrait", u == null ? "" : srv.url(u.headPortrait));
        row.put("logType", d.logType);
        row.put("weekid", d.weekid);
        row.put("logdetail", d.logdetail);
        row.put("time", d.time);
        row.put("looknum", d.looknum);
        row.put("praisenum", d.likers.size());
        row.put("commentCount", (int) srv.store.comments.stream().filter(c -> c.diaryId == d.id).count());
        row.put("userfabulous", d.likers.contains(viewer) ? "1" : "0");
        row.put("imgesArrys", d.imgs.stream().map(srv::url).collect(Collectors.toList()));
        return row;
    }
}
