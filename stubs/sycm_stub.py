#!/usr/bin/env python3
"""Stand-in for the analytics site (生意参谋), the shop search and the listing-time site, for local
runs and tests. It serves on 127.0.0.1 only what SycmDataFetcher, the login dialog and the captcha
dialog call, and computes every answer from the request (a small catalogue of four items, values
hashed from item, day and device).

    python3 stubs/sycm_stub.py 8765 [--captcha]
    java -Dsycm.server=http://127.0.0.1:8765 ...

Paths: /custom/login.htm (GET form, POST user name + password), /portal/home.htm,
/toolbox/predict/itemSearch.json, /search, /shelf/index/get, /img/ID.png,
/items/itemanaly/itemtrend/getTrend.json, /items/itemanaly/itemformto/findItemKeywords.json,
/items/itemanaly/visitorFeature/getFeature.json, and with --captcha /verify/next.json and
/verify/captcha.htm.
"""
import argparse, datetime, hashlib, html, itertools, json, secrets, struct, threading, time, zlib
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, urlsplit

CATALOGUE = {  # id: (root words of the title, price, PNG colour)
    "520000000001": (["春秋", "新款", "女装", "连衣裙"], 159.0, (200, 60, 80)),
    "520000000002": (["纯棉", "男士", "短袖", "T恤"], 49.9, (40, 110, 200)),
    "520000000003": (["家用", "不锈钢", "保温杯"], 39.0, (60, 160, 90)),
    "520000000004": (["运动 & 休闲", "T恤"], 89.0, (230, 150, 30)),
}
COOKIE = "sycm_sid"
SECRET = secrets.token_hex(8)
SESSIONS = {}  # sid -> {"user", "checked"}; "checked" False while the captcha is due
TICKETS = {}   # captcha ticket -> sid
LOCK = threading.Lock()
CAPTCHA = False
PROVINCES = ["广东", "浙江", "江苏", "上海", "北京", "山东", "四川", "湖北"]


def h(*parts):
    return int(hashlib.sha256("|".join(map(str, parts)).encode()).hexdigest()[:8], 16)


def ratio(a, b, digits=4):
    return round(a / b, digits) if b else 0.0


def split(total, seed, n):
    """Splits total into n hashed parts that add up to total."""
    w = [1 + h(seed, i) % 9 for i in range(n)]
    parts = [total * x // sum(w) for x in w]
    parts[0] += total - sum(parts)
    return parts


def token_of(sid):
    return hashlib.sha256((SECRET + sid).encode()).hexdigest()[:16]


def counts(item, day, dev):
    """Raw daily counts of one item on one device (1 PC, 2 wireless; 0 is their sum)."""
    if dev not in (1, 2):
        c1, c2 = counts(item, day, 1), counts(item, day, 2)
        return {k: round(c1[k] + c2[k], 2) for k in c1}
    r = lambda key, lo, hi: lo + h(item, day, dev, key) % (hi - lo + 1)
    price = CATALOGUE.get(item, (None, 20.0 + h(item) % 200))[1]
    uv = r("uv", 40, 400) * dev
    order = r("order", 0, uv // 10)
    pay = order - r("unpaid", 0, order // 3)
    qty = pay + r("qty", 0, pay // 2)
    expose = r("expose", uv * 8, uv * 20)
    uv_se = r("uvSe", uv // 4, uv // 2)
    return dict(itemUv=uv, itemPv=uv + r("pv", uv // 5, uv * 2), stay=uv * r("stay", 20, 120),
                bounceUv=r("bounce", uv // 3, uv * 3 // 4), orderBuyerCnt=order,
                orderItemQty=qty + r("oqty", 0, 3), orderAmt=round((qty + 3) * price, 2),
                payBuyerCnt=pay, payItemQty=qty, payAmt=round(qty * price, 2),
                favBuyerCnt=r("fav", 0, uv // 8), addCartItemCnt=r("cart", 0, uv // 5),
                expose=expose, clickCnt=r("click", uv, uv * 2), uvSe=uv_se,
                payBuyerCntSe=min(pay, r("paySe", 0, uv_se // 10)))


def trend_values(c):
    """All trend indices of one day, rates following from the counts."""
    uv = c["itemUv"]
    return dict(c, avgStayTime=ratio(c["stay"], uv, 2), avgBounceUvRate=ratio(c["bounceUv"], uv),
             orderRate=ratio(c["orderBuyerCnt"], uv), payRate=ratio(c["payBuyerCnt"], uv),
             payPct=ratio(c["payAmt"], c["payBuyerCnt"], 2), uvAvgPayAmt=ratio(c["payAmt"], uv, 2),
             orderToPayRate=ratio(c["payBuyerCnt"], c["orderBuyerCnt"]),
             clickRate=ratio(c["clickCnt"], c["expose"]), sePayRate=ratio(c["payBuyerCntSe"], c["uvSe"]))


def days(date_range):
    a, b = (datetime.date.fromisoformat(x) for x in date_range.split("|"))
    return [str(a + datetime.timedelta(n)) for n in range(min((b - a).days + 1, 400))]


def get_trend(q):
    dev, item = int(q["device"]), q["itemId"]
    per_day = [trend_values(counts(item, d, dev)) for d in days(q["dateRange"])]
    data = {name: [v.get(name, 0) for v in per_day] for name in q["index"].split(",")}
    return {"content": {"code": 0, "data": {"list": [{str(dev): data}]}}}


def find_keywords(q):
    item, dev, day = q["itemId"], int(q["device"]), days(q["dateRange"])[0]
    words, price = CATALOGUE.get(item, ([], 0))[:2]
    rows = []
    for n in range(1, len(words) + 1):
        for combo in itertools.combinations(words, n):
            kw = "".join(combo)
            r = lambda key, lo, hi: lo + h(item, day, dev, kw, key) % (hi - lo + 1)
            uv = r("uv", 1, 120) * max(dev, 1) // n + 1
            pv, buyers = uv + r("pv", 0, uv), r("buy", 0, uv // 8)
            qty = buyers + r("qty", 0, buyers)
            click, expose = uv + r("click", 0, uv // 2), uv * r("expose", 5, 30)
            rows.append(dict(keyword=kw, pv=pv, uv=uv, avgPv=ratio(pv, uv, 2),
                             bounceRate=ratio(r("bounce", 0, uv), uv), payBuyerCnt=buyers,
                             payItemQty=qty, payAmt=round(qty * price, 2), payRate=ratio(buyers, uv),
                             clickCnt=click, clickRate=ratio(click, expose),
                             avgSeRank=float(r("rank", 1, 100)), expose=expose))
    rows.sort(key=lambda x: (-x["uv"], x["keyword"]))
    page = int(q.get("currentPage", 1))
    return {"content": {"code": 0, "data": {"list": rows[(page - 1) * 10:page * 10],
                                              "totalPage": (len(rows) + 9) // 10}}}


def parts_of(total, seed, labels, key="type", rate=True):
    """Rows of labelled uv shares with hashed order rates and, when asked, the share of uv."""
    rows = []
    for label, uv in zip(labels, split(total, seed, len(labels))):
        row = {key: label, "uv": uv, "orderRate": ratio(h(seed, label) % (uv // 10 + 1), uv)}
        if rate:
            row["rate"] = ratio(uv, total)
        rows.append(row)
    return rows


def get_feature(q):
    item, dev, ds = q["itemId"], int(q["device"]), days(q["dateRange"])
    c = [counts(item, d, dev) for d in ds]
    uv, seed = c[0]["itemUv"], (item, ds[0], dev)
    net = parts_of(uv, seed + ("net",), ["WIFI", "4G", "3G", "其他"])
    for row in net:
        del row["orderRate"]
    return {"content": {"code": 0, "data": {
        "trend": {"uv": [x["itemUv"] for x in c], "payBuyerCnt": [x["payBuyerCnt"] for x in c]},
        "area": parts_of(uv, seed + ("area",), PROVINCES, "province", False),
        "visitorType": parts_of(uv, seed + ("new",), ["新访客", "老访客"], rate=False),
        "sex": parts_of(uv, seed + ("sex",), ["男", "女"]),
        "member": parts_of(uv, seed + ("member",), ["V1", "V2", "V3", "V4", "V5"], "level"),
        "net": net}}}


def png(rgb, size=60):
    row = b"\0" + bytes(rgb) * size
    chunk = lambda kind, data: (struct.pack(">I", len(data)) + kind + data
                                + struct.pack(">I", zlib.crc32(kind + data)))
    return (b"\x89PNG\r\n\x1a\n" + chunk(b"IHDR", struct.pack(">IIBBBBB", size, size, 8, 2, 0, 0, 0))
            + chunk(b"IDAT", zlib.compress(row * size)) + chunk(b"IEND", b""))


LOGIN_FORM = """<!DOCTYPE html><html><head><meta charset="utf-8"><title>登录生意参谋</title></head>
<body><h3>生意参谋登录</h3><p style="color:red">{error}</p>
<form method="post" action="/custom/login.htm">
<p>用户名 <input name="username"></p><p>密码 <input name="password" type="password"></p>
<p><input type="submit" value="登录"></p></form></body></html>"""

HOME = """<!DOCTYPE html><html><head><meta charset="utf-8"><title>生意参谋首页</title>
<meta name="microdata" content="spm-id=a21ag;token={token};user={user};"></head>
<body><p>欢迎，{user}</p></body></html>"""

CAPTCHA_FORM = """<!DOCTYPE html><html><head><meta charset="utf-8"><title>验证</title></head>
<body><form method="post" action="/verify/captcha.htm"><input type="hidden" name="ticket" value="{ticket}">
<p>请完成验证后继续查询</p><p><input type="submit" value="验证"></p></form></body></html>"""


class Handler(BaseHTTPRequestHandler):
    def send(self, body, ctype="application/json; charset=utf-8", status=200, headers=()):
        if not isinstance(body, bytes):
            body = (json.dumps(body, ensure_ascii=False) if ctype.startswith("application/json")
                    else body).encode("utf-8")
        self.send_response(status)
        self.send_header("Content-Type", ctype)
        self.send_header("Content-Length", str(len(body)))
        for k, v in headers:
            self.send_header(k, v)
        self.end_headers()
        self.wfile.write(body)

    def base(self):
        return "http://" + self.headers.get("Host", "127.0.0.1:%d" % self.server.server_port)

    def session(self):
        for part in self.headers.get("Cookie", "").split(";"):
            name, _, value = part.strip().partition("=")
            if name == COOKIE and value in SESSIONS:
                return value
        return None

    def do_GET(self, form=None):
        url = urlsplit(self.path)
        q = {k: v[0] for k, v in parse_qs(url.query).items()}
        q.update(form or {})
        path, sid = url.path, self.session()
        if path == "/custom/login.htm":
            return self.login(q, form is not None)
        if path == "/portal/home.htm":
            if not sid:
                return self.send(b"", "text/html", 302, [("Location", self.base() + "/custom/login.htm")])
            return self.send(HOME.format(token=token_of(sid), user=html.escape(SESSIONS[sid]["user"])),
                             "text/html; charset=utf-8")
        if path == "/search":
            return self.send(self.search(q.get("q", "")))
        if path == "/shelf/index/get":
            cycle = 7 * 86400
            anchor = h(q.get("goodid", "")) % cycle
            return self.send({"data": [{"end": anchor + ((int(time.time()) - anchor) // cycle + 1) * cycle}]})
        if path.startswith("/img/") and path[5:-4] in CATALOGUE:
            return self.send(png(CATALOGUE[path[5:-4]][2]), "image/png")
        if path == "/verify/captcha.htm":
            return self.captcha(q, form is not None)
        if path == "/verify/next.json":
            with LOCK:
                ticket = secrets.token_hex(8)
                TICKETS[ticket] = sid
            return self.send({"url": self.base() + "/verify/captcha.htm?ticket=" + ticket} if sid else {})
        handlers = {"/toolbox/predict/itemSearch.json": self.item_search,
                    "/items/itemanaly/itemtrend/getTrend.json": get_trend,
                    "/items/itemanaly/itemformto/findItemKeywords.json": find_keywords,
                    "/items/itemanaly/visitorFeature/getFeature.json": get_feature}
        if path not in handlers:
            return self.send({"code": 404, "message": "not found"}, status=404)
        if not sid or q.get("sycmToken") != token_of(sid):
            return self.send({"code": 5810, "message": "登录已失效，请重新登录"})
        if CAPTCHA and "/itemanaly/" in path and not SESSIONS[sid]["checked"]:
            return self.send({"url": self.base() + "/verify/next.json"})
        try:
            return self.send(handlers[path](q))
        except (KeyError, ValueError) as e:
            return self.send({"code": 400, "message": "参数错误：%s" % e})

    def do_POST(self):
        length = int(self.headers.get("Content-Length") or 0)
        body = self.rfile.read(length).decode("utf-8", "replace")
        self.do_GET({k: v[0] for k, v in parse_qs(body, keep_blank_values=True).items()})

    def login(self, q, posted):
        user = q.get("username", "").strip()
        if not posted or not user:
            error = "请输入用户名" if posted else ""
            return self.send(LOGIN_FORM.format(error=error), "text/html; charset=utf-8")
        sid = secrets.token_hex(12)
        with LOCK:
            SESSIONS[sid] = {"user": user, "checked": not CAPTCHA}
        self.send(b"", "text/html", 302, [("Set-Cookie", "%s=%s; Path=/" % (COOKIE, sid)),
                                          ("Location", self.base() + "/portal/home.htm")])

    def captcha(self, q, posted):
        sid = TICKETS.get(q.get("ticket", ""))
        if sid is None:
            return self.send("<html><body><p>验证已失效</p></body></html>", "text/html; charset=utf-8")
        if not posted:
            return self.send(CAPTCHA_FORM.format(ticket=html.escape(q["ticket"])), "text/html; charset=utf-8")
        with LOCK:
            SESSIONS[sid]["checked"] = True
            TICKETS.pop(q["ticket"], None)
        self.send("<html><body><p>验证通过，请点击上方按钮返回</p></body></html>", "text/html; charset=utf-8")

    def item_search(self, q):
        item = q.get("itemId", "")
        found = [] if item not in CATALOGUE else [{
            "id": item, "title": "".join(CATALOGUE[item][0]),
            "url": "https://item.taobao.com/item.htm?id=" + item,
            "picUrl": self.base() + "/img/%s.png" % item}]
        return {"content": {"code": 0, "data": {"list": found}}}

    def search(self, text):
        auctions = []
        for item, (words, _, _) in CATALOGUE.items():
            if any(w in text for w in words):
                title = "".join("<span class=H>%s</span>" % w if w in text else w for w in words)
                auctions.append({"nid": item, "title": title})
        return {"mods": {"itemlist": {"data": {"auctions": auctions}}}}


def main():
    global CAPTCHA
    parser = argparse.ArgumentParser(description=__doc__.splitlines()[0])
    parser.add_argument("port", type=int)
    parser.add_argument("--captcha", action="store_true", help="ask for a captcha once per session")
    args = parser.parse_args()
    CAPTCHA = args.captcha
    server = ThreadingHTTPServer(("127.0.0.1", args.port), Handler)
    server.daemon_threads = True
    print("sycm stand-in on http://127.0.0.1:%d%s" % (args.port, " (captcha)" if CAPTCHA else ""), flush=True)
    try:
        server.serve_forever()
    except KeyboardInterrupt:
        pass


if __name__ == "__main__":
    main()
