/*
 * Fetches one item's data from a web analytics service and turns the JSON replies into beans for
 * the collection panel. A single lazily created instance holds one HttpUnit session, so cookies
 * from earlier requests carry over to later ones. fetchToken must succeed first, because it sets
 * the token that each analytics query URL appends. The query methods build a URL, send it, pass
 * the reply through handleVerification (which may show a dialog and block until the user passes
 * verification), then parse it. On failure they return null and store a message that
 * getErrorMessage returns.
 */
package com.login.global;

import com.bygf.swing.dialog.DialogUtils;
import com.zalvemex.bean.AreaBean;
import com.zalvemex.bean.FangKeFenXiBean;
import com.zalvemex.bean.GuanJianCiXiaoGuoBean;
import com.zalvemex.bean.ItemBaseInfoBean;
import com.zalvemex.bean.MemberBean;
import com.zalvemex.bean.NetBean;
import com.zalvemex.bean.QuShiFenXiBean;
import com.zalvemex.bean.SexBean;
import com.zalvemex.bean.VisitorTypeBean;
import com.zaldenix.frame.ItemCollectPanel;
import com.toolbox.common.Utils;
import com.meterware.httpunit.HttpUnitOptions;
import com.meterware.httpunit.PostMethodWebRequest;
import com.meterware.httpunit.WebConversation;
import com.meterware.httpunit.WebRequest;
import com.meterware.httpunit.WebResponse;

import java.awt.Image;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.ImageIcon;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * 用于采集生意参谋上数据的方法
 *
 */
public class SycmDataFetcher {
    /**
     * Panel whose waitForCaptcha call blocks handleVerification until the user has passed
     * verification; fixed by the first getInstance call.
     */
    private ItemCollectPanel frame;
    private static SycmDataFetcher instance;
    /**
     * One session shared by every request in this class and by callers of getConversation, so
     * cookies set by one response are sent with the next.
     */
    private WebConversation conversation;
    /**
     * Formats both ends of each dateRange parameter as yyyy-MM-dd; the two ends are joined by "|".
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Only read and written through getInitialized and setInitialized; nothing in this class sets
     * it to true.
     */
    private boolean initialized = false;
    /**
     * Empty until fetchToken succeeds, so queries sent before that carry an empty sycmToken
     * parameter.
     */
    private String token = "";
    /**
     * Holds the text of the most recent failure; a later success does not clear it, so check the
     * return value before reading it.
     */
    private String errorMessage = null;

    private SycmDataFetcher(ItemCollectPanel frame) {
        this.frame = frame;
        conversation = new WebConversation();
        // This is a global HttpUnit option, so page scripts are not run for any conversation in
        // the JVM and only the static HTML, such as the meta tags read by fetchToken, is
        // available.
        HttpUnitOptions.setScriptingEnabled(false);
    }
    
    /**
     * @return 获取接口实例
     */
    public static SycmDataFetcher getInstance(ItemCollectPanel frame){
        // Only the first call's frame is kept; on later calls the argument is ignored and the
        // existing instance is returned.
        if(instance == null){
            instance = new SycmDataFetcher(frame);
        }
        return instance;
    }
    
    /**
     * 用于获取生意参谋上的令牌
     * @param url 生意参谋的URL
     * @return 是否成功获取令牌
     */
    public final boolean fetchToken(String url) {
        // Any exception, including getDOM failing on a non-HTML reply, is logged and gives false.
        try {
            //请求生意参谋页面
            WebResponse response = conversation.getResponse(url);
            //从网页中查找令牌信息
            NodeList nodeList = response.getDOM().getElementsByTagName("meta");
            NamedNodeMap namedNodeMap;
            Node node;
            // Scans every meta tag; the first one named microdata that has a content attribute
            // decides the result.
            for (int i = 0; i < nodeList.getLength(); i++) {
                //获取一个节点
                node = nodeList.item(i);
                namedNodeMap = node.getAttributes();
                //检查节点中的属性
                if (namedNodeMap.getNamedItem("name") == null) {
                    continue;
                }
                if (namedNodeMap.getNamedItem("name").getNodeValue().equals("microdata")) {
                    if (namedNodeMap.getNamedItem("content") != null) {
                        //获取令牌在网页中位置
                        String text = namedNodeMap.getNamedItem("content").getNodeValue();
                        // Example: content "a=1;token=abc123;b=2" leaves "abc123;b=2" after
                        // skipping the six characters of "token=", and cutting at the next ";"
                        // gives "abc123". If no ";" follows, substring(0, -1) throws and the catch
                        // returns false.
                        int index = text.indexOf("token=");
                        text = text.substring(index + 6);
                        index = text.indexOf(";");
                        //获取令牌
                        this.token = text.substring(0, index);
                        return true;
                    }
                }
            }
            // No matching tag leaves the previous token unchanged.
            return false;
        } catch (Exception ex) {
            //直接输出错误日志
            Logger.getLogger(SycmDataFetcher.class.getName()).log(Level.SEVERE, null, ex);
            return false;
        }
    }

    /**
     * 通过Json接口获取商品基础信息
     */
    public final ItemBaseInfoBean fetchItemInfo(String itemID){
        // The item ID is sent as both itemId and keyword, and the trailing "_" timestamp gives
        // each call a distinct URL.
        String link = Utils.serverURL("https://bda.sycm.taobao.com/toolbox/predict/itemSearch.json?itemId=")
                + itemID + "&keyword=" + itemID + "&sycmToken=" + token + "&_=" + new Date().getTime();
        try {
            //获取Json文本
            WebResponse response = conversation.getResponse(link);
            JSONObject jsonObject = new JSONObject(response.getText());
            jsonObject = jsonObject.getJSONObject("content");
            jsonObject = jsonObject.getJSONObject("data");
            JSONArray jsonArray = jsonObject.getJSONArray("list");
            // Only the first list entry is used; an empty list throws, and the catch stores a
            // message and returns null.
            jsonObject = jsonArray.getJSONObject(0);
            //解析Json文本获取商品信息
            ItemBaseInfoBean bean = new ItemBaseInfoBean();
            bean.setId(jsonObject.getString("id"));
            bean.setTitle(jsonObject.getString("title"));
            bean.setUrl(jsonObject.getString("url"));
            bean.setPicUrl(jsonObject.getString("picUrl"));
            // loadImage may return null; the bean then has no image and the remaining steps still
            // run.
            bean.setImage(loadImage(bean.getPicUrl()));
            //调用搜索接口解析商品关键词
            String strs[] = searchItemTitleParts(bean.getId(), bean.getTitle());
            bean.setKeyWord(strs);
            //查询商品下架时间
            bean.setEndTime(fetchEndTime(bean));
            return bean;
        } catch (Exception ex) {
            // The exception text is appended to the message so the caller can show why the step
            // failed.
            this.setErrorMessage("采集数据失败！"+ex.getMessage());
            return null;
        }
    }
    
    /**
     * 下载并初始化图像
     * @param urlString 图像的下载链接
     * @return 初始化的图像
     */
    private static ImageIcon loadImage(String urlString) {
        // Fetches the image outside the shared session, so no session cookies are sent. It checks
        // the status first, then builds the icon from the same URL, which makes a second request.
        ImageIcon icon;
        try {
            URL url = new URL(urlString);
            HttpURLConnection connection = (HttpURLConnection)url.openConnection();
            // Any status other than 200, or any exception below, yields null rather than an error.
            if(connection.getResponseCode() != 200){
                return null;
            }
            icon = new ImageIcon(url);
            // Scales to exactly 100 by 100 pixels, so a non-square picture is stretched.
            icon = new ImageIcon(icon.getImage().getScaledInstance(100, 100, Image.SCALE_DEFAULT));
            return icon;
        } catch (Exception e) {
            return null;
        }
    }
    
    /**
     * 根据淘宝搜索接口解析商品标题
     * @param itemID 商品ID
     * @param keyword 关键词
     * @return 商品标题
     */
    private String[] searchItemTitleParts(String itemID,String keyword){
        // The single %s is filled below with the encoded keyword.
        String url = Utils.serverURL("https://s.taobao.com/search?data-key=s&data-value=0&q=%s&style=grid&ie=utf8&sort=default&ajax=true");
        // The title goes into the query encoded, so spaces, "&" and Chinese reach the search whole.
        url = String.format(url, URLEncoder.encode(keyword, StandardCharsets.UTF_8));
        try {
            //获取搜索结果的Json文本
            WebResponse response = conversation.getResponse(url);
            JSONObject jsonObject = new JSONObject(response.getText());
            jsonObject = jsonObject.getJSONObject("mods");
            jsonObject = jsonObject.getJSONObject("itemlist");
            jsonObject = jsonObject.getJSONObject("data");
            // Search hits are read from mods.itemlist.data.auctions; a missing level throws and
            // falls through to the fallback.
            JSONArray jsonArray = jsonObject.getJSONArray("auctions");
            //解析搜索结果
            for(int i = 0 ; i < jsonArray.length() ; i++){
                jsonObject = jsonArray.getJSONObject(i);
                //判断该元素中是否存在商品ID标签
                if(jsonObject.has("nid") && jsonObject.getString("nid").equals(itemID)){
                    //存在，进一步解析
                    String title = jsonObject.getString("title");
                    // The matching hit's title carries highlight markup, which splitTitle turns
                    // into parts.
                    return splitTitle(title);
                }
            }
            
        } catch (Exception ex) {
            //记录异常日志
            Logger.getLogger(SycmDataFetcher.class.getName()).log(Level.SEVERE, null, ex);
        }
        // Reached when no hit matches or any step failed; returns the keyword unsplit as a
        // one-element array.
        return new String[]{keyword};
    }

    /**
     * 获取商品的宝贝下架时间
     * @param bean 商品基本信息
     * @return 商品下架时间的Timestamp模式
     */
    private long fetchEndTime(ItemBaseInfoBean bean) {
        // Sends a form POST with pattern=1, goodid and page=1, and reads "end" from the first
        // element of the "data" array.
        try {
            WebRequest req = new PostMethodWebRequest(Utils.serverURL("http://www.taodaxiang.com/shelf/index/get"));
            req.setParameter("pattern", "1");
            req.setParameter("goodid", bean.getId());
            req.setParameter("page", "1");
            WebResponse response = conversation.getResponse(req);
            String text = response.getText();
            JSONObject jsonObject = new JSONObject(text);
            JSONArray array = jsonObject.getJSONArray("data");
            jsonObject = array.getJSONObject(0);
            // "end" is in seconds, so it is multiplied by 1000 for milliseconds; for example, 1500
            // becomes 1500000.
            return jsonObject.getLong("end") * 1000;
        } catch (Exception ex) {
            // The failure is only printed; control falls through to the current-time fallback.
            ex.printStackTrace();
        }

        //与开始采集时间相同
        return new Date().getTime();
    }
    
    /**
     * 解析商品标题
     * @param source 原始商品标题
     * @return 解析出来的商品标题
     */
    private static String[] splitTitle(String source) {
        // Example: "<span class=H>red</span> dress <span class=H>silk</span>" loses the opening
        // tags to become "red</span> dress silk</span>", and the split yields "red" and " dress
        // silk". The trailing empty string is dropped by String.split. The pattern has no regex
        // metacharacters, so replaceAll matches it literally.
        source = source.replaceAll("<span class=H>", "");
        return source.split("</span>");
    }

    /**
     * 查询宝贝指标双轴折线图的内容
     * 
     * @param start 开始日期
     * @param end 截止日期
     * @param itemID 宝贝ID
     * @param device 设备类型
     * @return 趋势分析信息
     */
    public final QuShiFenXiBean fetchTrend(Date start, Date end, String itemID, int device){
        //生成查询采集接口的Json地址
        String dateRange = dateFormat.format(start)+"|"+dateFormat.format(end);
        // Every metric named in the index list is read below under the same key, so adding a
        // metric needs a change in both places.
        String url = Utils.serverURL("https://bda.sycm.taobao.com/items/itemanaly/itemtrend/getTrend.json?dateRange=") + dateRange + "&dateType=range&device=" + device +
                     "&index=itemPv,itemUv,avgStayTime,avgBounceUvRate,orderRate,payAmt,"+
                            "payPct,orderItemQty,payItemQty,uvAvgPayAmt,orderAmt,payBuyerCnt,orderBuyerCnt,favBuyerCnt,payRate,"+
                            "orderToPayRate,addCartItemCnt,expose,clickCnt,clickRate,sePayRate,uvSe,payBuyerCntSe&itemId="
                      +itemID+"&sycmToken="+token+"&_="+new Date().getTime();
        // Declared outside the try so that the catch can put the reply body into the error
        // message.
        WebResponse response = null;
        try {
            response = conversation.getResponse(url);
            // Verification is handled before parsing; if it gives up, the unverified body reaches
            // the parser and the catch records it.
            response = handleVerification(response, url);
            //采集Json文件
            JSONObject jsonObject = new JSONObject(response.getText());
            jsonObject = jsonObject.getJSONObject("content");
            jsonObject = jsonObject.getJSONObject("data");
            JSONArray jsonArray = jsonObject.getJSONArray("list");
            jsonObject = jsonArray.getJSONObject(0);
            // Data for each device sits under the device number as a string key, for example
            // device 2 under "2".
            jsonObject = jsonObject.getJSONObject(device+"");
            //解析趋势分析信息
            QuShiFenXiBean bean = new QuShiFenXiBean();
            bean.setItemId(itemID);
            bean.setDevice(device);
            bean.setDateStart(start);
            bean.setDateEnd(end);
            bean.setItemPv(toIntArray(jsonObject.getJSONArray("itemPv")));
            bean.setItemUv(toIntArray(jsonObject.getJSONArray("itemUv")));
            bean.setAvgStayTime(toDoubleArray(jsonObject.getJSONArray("avgStayTime")));
            bean.setAvgBounceUvRate(toDoubleArray(jsonObject.getJSONArray("avgBounceUvRate")));
            bean.setOrderRate(toDoubleArray(jsonObject.getJSONArray("orderRate")));
            bean.setPayAmt(toDoubleArray(jsonObject.getJSONArray("payAmt")));
            bean.setPayPct(toDoubleArray(jsonObject.getJSONArray("payPct")));
            bean.setOrderItemQty(toIntArray(jsonObject.getJSONArray("orderItemQty")));
            bean.setPayItemQty(toIntArray(jsonObject.getJSONArray("payItemQty")));
            bean.setUvAvgPayAmt(toDoubleArray(jsonObject.getJSONArray("uvAvgPayAmt")));
            bean.setOrderAmt(toDoubleArray(jsonObject.getJSONArray("orderAmt")));
            bean.setPayBuyerCnt(toIntArray(jsonObject.getJSONArray("payBuyerCnt")));
            bean.setOrderBuyerCnt(toIntArray(jsonObject.getJSONArray("orderBuyerCnt")));
            bean.setFavBuyerCnt(toIntArray(jsonObject.getJSONArray("favBuyerCnt")));
            bean.setPayRate(toDoubleArray(jsonObject.getJSONArray("payRate")));
            bean.setOrderToPayRate(toDoubleArray(jsonObject.getJSONArray("orderToPayRate")));
            bean.setAddCartItemCnt(toIntArray(jsonObject.getJSONArray("addCartItemCnt")));
            bean.setExpose(toDoubleArray(jsonObject.getJSONArray("expose")));
            bean.setClickCnt(toIntArray(jsonObject.getJSONArray("clickCnt")));
            bean.setClickRate(toDoubleArray(jsonObject.getJSONArray("clickRate")));
            bean.setSePayRate(toDoubleArray(jsonObject.getJSONArray("sePayRate")));
            bean.setUvSe(toIntArray(jsonObject.getJSONArray("uvSe")));
            bean.setPayBuyerCntSe(toIntArray(jsonObject.getJSONArray("payBuyerCntSe")));
            return bean;
        } catch (Exception ex) {
            // If the request itself threw, response is null, and the previous error message is
            // left in place.
            try {
                //记录错误信息
                if (response != null) {
                    this.setErrorMessage("查询趋势分析信息失败！" + response.getText());
                }
            } catch (IOException ex1) {
            }

            return null;
        }
    }
    
    /**
     * 查询宝贝相关的关键词效果表
     * 
     * @param date 查询时间
     * @param itemID 宝贝ID
     * @param device 设备类型
     * @param page 分页
     * @param totalPage 全部页数
     * @return 宝贝关键词效果表清单
     */
    public final List fetchKeywords(Date date, String itemID,int device,int page,int[] totalPage) {
        // A raw list holding GuanJianCiXiaoGuoBean items, one per keyword row.
        List list = new ArrayList();
        // The placeholders take, in order, page, date range, device, item ID and search type. The
        // token and timestamp are concatenated before formatting.
        String url = Utils.serverURL("https://bda.sycm.taobao.com/items/itemanaly/itemformto/findItemKeywords.json?currentPage=%s&dateRange=%s&")
                   + "dateType=day&device=%s&itemId=%s&order=uv&orderType=desc&search=&searchType=%s&sycmToken="
                   + token + "&_=" + new Date().getTime();
        // The same date on both ends asks for a single day.
        String dataRange = dateFormat.format(date)+"|"+dateFormat.format(date);
        url = String.format(url, page, dataRange, device, itemID,"taobao");
        WebResponse response = null;
        try {
            response = conversation.getResponse(url);
            response = handleVerification(response, url);
            JSONObject jsonObject = new JSONObject(response.getText());
            //判断Json文件是否有效
            if(!jsonObject.has("content")){
                this.setErrorMessage("采集关键词效果数据失败！"+response.getText());
                return null;
            }
            jsonObject = jsonObject.getJSONObject("content");
            jsonObject = jsonObject.getJSONObject("data");
            JSONArray jsonArray = jsonObject.getJSONArray("list");
            //解析总页数
            totalPage[0] = jsonObject.getInt("totalPage");
            for (int index = 0; index < jsonArray.length(); index++) {
                jsonObject = jsonArray.getJSONObject(index);
                GuanJianCiXiaoGuoBean bean = new GuanJianCiXiaoGuoBean();
                bean.setItemID(itemID);
                bean.setDevice(device);
                bean.setTime(date);
                // keyword is required, and its absence fails the whole page; each field below is
                // optional and keeps the bean's default when missing.
                bean.setKeyword(jsonObject.getString("keyword"));
                if (jsonObject.has("pv")) {
                    bean.setPv(jsonObject.getInt("pv"));
                }
                if (jsonObject.has("uv")) {
                    bean.setUv(jsonObject.getInt("uv"));
                }
                if (jsonObject.has("avgPv")) {
                    bean.setAvgPv(jsonObject.getDouble("avgPv"));
                }
                if (jsonObject.has("bounceRate")) {
                    bean.setBounceRate(jsonObject.getDouble("bounceRate"));
                }
                if (jsonObject.has("payBuyerCnt")) {
                    bean.setPayBuyerCnt(jsonObject.getInt("payBuyerCnt"));
                }
                if (jsonObject.has("payItemQty")) {
                    bean.setPayItemQty(jsonObject.getInt("payItemQty"));
                }
                if (jsonObject.has("payAmt")) {
                    bean.setPayAmt(jsonObject.getDouble("payAmt"));
                }
                if (jsonObject.has("payRate")) {
                    bean.setPayRate(jsonObject.getDouble("payRate"));
                }
                if (jsonObject.has("clickCnt")) {
                    bean.setClickCnt(jsonObject.getInt("clickCnt"));
                }
                if (jsonObject.has("clickRate")) {
                    bean.setClickRate(jsonObject.getDouble("clickRate"));
                }
                if (jsonObject.has("avgSeRank")) {
                    bean.setAvgSeRank(jsonObject.getDouble("avgSeRank"));
                }
                if (jsonObject.has("expose")) {
                    bean.setExpose(jsonObject.getDouble("expose"));
                }
                list.add(bean);
            }
            
        } catch (Exception ex) {
            try {
                if (response != null) {
                    this.setErrorMessage("采集关键词效果数据失败！"+response.getText());
                }
            } catch (IOException ex1) {
            }

            return null;
        }
        // An empty list means the page had no rows; null means failure.
        return list;
    }
    
    /**
     * 查询宝贝对应的访客分析信息
     * @param date 查询时间
     * @param itemID 宝贝ID
     * @param device 设备类型
     * @return 宝贝访客分析信息
     */
    public final FangKeFenXiBean fetchVisitorFeature(Date date, String itemID,int device){
        // Same single-day range as fetchKeywords.
        String dateRange = dateFormat.format(date)+"|"+dateFormat.format(date);
        String url = Utils.serverURL("https://bda.sycm.taobao.com/items/itemanaly/visitorFeature/getFeature.json?dateRange=") + dateRange + "&dateType=day&"
                   + "device=" + device + "&itemId=" + itemID + "&sycmToken=" + token + "&_=" + new Date().getTime();
        WebResponse response = null;
        try {
            response = conversation.getResponse(url);
            response = handleVerification(response, url);
            //采集Json内容
            JSONObject jsonRoot = new JSONObject(response.getText());
            JSONObject jsonObject = jsonRoot.getJSONObject("content");
            jsonObject = jsonObject.getJSONObject("data");
            //解析访客分析信息
            FangKeFenXiBean bean = new FangKeFenXiBean();
            bean.setItemID(itemID);
            bean.setDevice(device);
            bean.setTime(date);
            // The trend section is optional, but if it is present without "uv", the whole call
            // fails and the message holds the root JSON.
            if (jsonObject.has("trend")) {
                JSONObject jsonTrend = jsonObject.getJSONObject("trend");
                if(!jsonTrend.has("uv")){
                    this.setErrorMessage("采集访客分析数据失败！"+jsonRoot.toString());
                    return null;
                }
                bean.setUv(toIntArray(jsonTrend.getJSONArray("uv")));
                if(jsonTrend.has("payBuyerCnt")){
                    bean.setPayBuyerCnt(toIntArray(jsonTrend.getJSONArray("payBuyerCnt")));
                }
            }
            // Each section below is optional. Within a section, every element must carry all the
            // keys read, or the exception aborts the whole call with null.
            if (jsonObject.has("area")) {
                JSONArray jsonArray = jsonObject.getJSONArray("area");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                    AreaBean area = new AreaBean();
                    area.setProvince(jsonObject1.getString("province"));
                    area.setUv(jsonObject1.getInt("uv"));
                    area.setOrderRate(jsonObject1.getDouble("orderRate"));
                    bean.getAreaBeans().add(area);
                }
            }
            if (jsonObject.has("visitorType")) {
                JSONArray jsonArray = jsonObject.getJSONArray("visitorType");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                    VisitorTypeBean visitorTypeBean = new VisitorTypeBean();
                    visitorTypeBean.setType(jsonObject1.getString("type"));
                    visitorTypeBean.setUv(jsonObject1.getInt("uv"));
                    visitorTypeBean.setOrderRate(jsonObject1.getDouble("orderRate"));
                    bean.getVisitorTypeBeans().add(visitorTypeBean);
                }
            }
            if (jsonObject.has("sex")) {
                JSONArray jsonArray = jsonObject.getJSONArray("sex");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                    SexBean sexBean = new SexBean();
                    sexBean.setType(jsonObject1.getString("type"));
                    sexBean.setUv(jsonObject1.getInt("uv"));
                    sexBean.setOrderRate(jsonObject1.getDouble("orderRate"));
                    sexBean.setRate(jsonObject1.getDouble("rate"));
                    bean.getSexBeans().add(sexBean);
                }
            }
            if (jsonObject.has("member")) {
                JSONArray jsonArray = jsonObject.getJSONArray("member");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                    MemberBean memberBean = new MemberBean();
                    memberBean.setLevel(jsonObject1.getString("level"));
                    memberBean.setUv(jsonObject1.getInt("uv"));
                    memberBean.setOrderRate(jsonObject1.getDouble("orderRate"));
                    memberBean.setRate(jsonObject1.getDouble("rate"));
                    bean.getMemberBeans().add(memberBean);
                }
            }
            if (jsonObject.has("net")) {
                JSONArray jsonArray = jsonObject.getJSONArray("net");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                    NetBean netBean = new NetBean();
                    netBean.setType(jsonObject1.getString("type"));
                    netBean.setUv(jsonObject1.getInt("uv"));
                    netBean.setRate(jsonObject1.getDouble("rate"));
                    bean.getNetBeans().add(netBean);
                }
            }
            return bean;
        } catch (Exception ex) {
            try {
                if (response != null) {
                    this.setErrorMessage("采集访客分析数据失败！"+response.getText());
                }
            } catch (IOException ex1) {
            }

            return null;
        }
    }
    
    /**
     * 将JSONArray转换为int数组
     */
    private static int[] toIntArray(JSONArray array) {
        // Keeps the input length. Entries that getInt cannot convert stay 0, for example [3,
        // "n/a", 4] becomes [3, 0, 4].
        int[] data = new int[array.length()];
        for (int i = 0; i < array.length(); i++) {
            try {
                data[i] = array.getInt(i);
            } catch (JSONException ex) {
            }
        }
        return data;
    }

    /**
     * 将JSONArray转换为double数组
     */
    private static double[] toDoubleArray(JSONArray array) {
        // Same as toIntArray, with 0.0 for entries that getDouble cannot convert.
        double[] data = new double[array.length()];
        for (int i = 0; i < array.length(); i++) {
            try {
                data[i] = array.getDouble(i);
            } catch (JSONException ex) {
            }
        }
        return data;
    }
    
    /**
     * @return 是否已经初始化
     */
    public final boolean getInitialized(){
        return this.initialized;
    }
    
    /**
     * @param init 标志是否初始化完毕
     */
    public final void setInitialized(boolean init){
        this.initialized = init;
    }

    /**
     * @return 网页连接
     */
    public final WebConversation getConversation() {
        // Exposes the shared session so that callers can make requests with the same cookies.
        return conversation;
    }
    
    /**
     * @param conversation 设置网页连接
     */
    private void setConversation(WebConversation conversation){
        this.conversation = conversation;
    }

    /**
     * 滑块验证处理
     * @param response 原始网页
     * @param url 请求网页地址
     * @return 验证后的网页
     */
    private WebResponse handleVerification(WebResponse response,String url){
        // Retries recursively until the response no longer carries a "url" key, with no retry
        // limit. Each round waits for the user to pass verification. Any exception, including a
        // body that is not JSON, returns the last response, so the caller's parse fails and
        // records that body as the error message.
        try {
            JSONObject jsonObj = new JSONObject(response.getText());
            if(jsonObj.has("url")){
                // The first "url" leads to a JSON reply whose own "url" is the page shown to the
                // user in the dialog.
                response = this.getConversation().getResponse(jsonObj.getString("url"));
                jsonObj = new JSONObject(response.getText());
                LoginDialog dialog = LoginDialog.getInstance(null, true, jsonObj.getString("url"));
                DialogUtils.CenterDialog(dialog);
                //等待验证结果
                frame.waitForCaptcha();
                // The original request is sent again, and the recursive call checks the new reply
                // for another "url".
                response = this.getConversation().getResponse(url);
                return handleVerification(response, url);
            }
            return response;
        } catch (Exception ex) {
            Logger.getLogger(SycmDataFetcher.class.getName()).log(Level.SEVERE, null, ex);
            return response;
        }
    }

    /**
     * @return 返回错误信息
     */
    public final String getErrorMessage() {
        // Returns the message from the last failed fetch, or null if none has failed yet.
        return errorMessage;
    }

    /**
     * @param errorMessage 设置错误信息
     */
    private void setErrorMessage(String errorMessage){
        this.errorMessage = errorMessage;
    }
}
