/*
 * Keeps a single shared view of a fund list held as "shBankFund.xml" in the app's private files
 * directory. requestUpdate either hands a download to TradeRequests when the config store holds a
 * "url_qyh_shbank_fund" URL, or parses the existing file and sends message 1 to the handler.
 * saveResponse writes the body of a function-303 response to that file, clears the stored URL and
 * re-parses it. The query methods share the cached root element and return null or false until a
 * parse has succeeded.
 */
package com.wellebex.winner.config2;

import android.os.Handler;
import android.text.TextUtils;

import com.wellebex.fund.request.FileContent;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.connection.TradeRequests;
import com.wellebex.winner.crash.AccountDbHelper;
import com.wellebex.winner.crash.Logger2;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public final class ShBankFundStore {
    private static ShBankFundStore instance;
    private File fundFile = null;
    /**
     * Null until a parse succeeds; saveResponse resets it so loadDocument reads the new file.
     */
    private Element rootElement = null;

    public static ShBankFundStore getInstance(){
        if(instance == null){
            instance = new ShBankFundStore();
        }
        return instance;
    }

    private void loadDocument(){
        // Parses only when nothing is cached and the file exists; a parse failure is logged and
        // leaves the root null.
        if (rootElement == null) {
            File file = getFundFile();
            if (file.exists()) {
                DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
                // 禁止解析外部实体
                try {
                    // Turns off general and parameter external entities; a parser that rejects
                    // either feature still parses with its defaults.
                    factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
                    factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
                } catch (Exception ignored) {
                }
                try {
                    rootElement = factory.newDocumentBuilder().parse(file).getDocumentElement();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private File getFundFile() {
        // The path is looked up once and cached; a failed lookup leaves it null and is retried on
        // the next call.
        if(fundFile == null){
            try {
                fundFile = WinnerApplication.getInstance().getFileStreamPath("shBankFund.xml");
            }catch(Exception ignored){
            }
        }
        return fundFile;
    }

    public void requestUpdate(Handler handler){
        String url = WinnerApplication.getInstance().getConfigStore().getValue("url_qyh_shbank_fund");
        // Without a URL the handler is notified only when a local file exists; with one, the
        // request goes to TradeRequests with the same handler.
        if(TextUtils.isEmpty(url)){
            if(getFundFile().exists()){
                loadDocument();
                handler.sendEmptyMessage(1);
            }
        }else{
            TradeRequests.requestFile(url, handler);
        }
    }

    public void saveResponse(ResponseMessage response) {
        // Only function id 303 is handled, and empty content leaves the existing file alone.
        if(response.getFunctionId() == 303){
            String content = new FileContent(response.getBody()).getFileContent();
            if(!TextUtils.isEmpty(content)) {
                File file = getFundFile();
                if (!file.exists())
                    try {
                        file.createNewFile();
                    } catch (IOException e) {
                        // A failed create sets file to null, which skips the write below.
                        file = null;
                    }
                if (file != null){
                    try {
                        FileWriter writer = new FileWriter(file);
                        writer.write(content);
                        writer.flush();
                        writer.close();
                    } catch (Exception e) {
                        Logger2.log("shBankFund.xml", "save failed");
                        // Returning here keeps the URL stored, so the next requestUpdate downloads
                        // again.
                        return; // 防止执行下文保存操作
                    }
                    // Clearing the URL in both the config store and AccountDbHelper makes later
                    // requestUpdate calls use the local file.
                    WinnerApplication.getInstance().getConfigStore().setValue("url_qyh_shbank_fund", null);
                    AccountDbHelper.getInstance(WinnerApplication.getInstance()).remove("url_qyh_shbank_fund");
                    rootElement = null;
                    loadDocument();
                }
            }
        }
    }

    public boolean hasFundCompany(String companyId) {
        // 与根节点的 fund_company 属性比较
        if (rootElement == null
                || companyId == null
                || rootElement == null) {
            return false;
        } else {
            // DOM getAttribute returns "" for a missing attribute, which matches no non-empty
            // company id.
            String str = rootElement.getAttribute("fund_company");
            return companyId.equals(str);
        }
    }

    public Map<String, String> getCompanyInfo() {
        if(rootElement == null)
            return null;
        Map<String, String> map = new HashMap<String, String>();
        map.put("company_name", rootElement.getAttribute("company_name"));
        // The "fund_company" entry holds the root's company_code attribute, and fund_count counts
        // fund elements at any depth.
        map.put("fund_company", rootElement.getAttribute("company_code"));
        map.put("fund_count", ""+rootElement.getElementsByTagName("fund").getLength());

        return map;
    }

    /**
     * 取基金公司代码 company_code
     * @return
     */
    public String getCompanyCode() {
        if(rootElement == null)
            return null;
        return rootElement.getAttribute("company_code");
    }

    /**
     * 取所有基金情况
     * @return
     */
    public List<Map<String, String>> getFunds(){
        if(rootElement == null)
            return null;
        List<Map<String, String>> list = new ArrayList<Map<String, String>>();
        // getElementsByTagName finds fund elements at any depth in document order. Each becomes a
        // map of seven attributes, with missing ones as "".
        NodeList elements = rootElement.getElementsByTagName("fund");
        for (int i = 0; i < elements.getLength(); i++) {
            Node node = elements.item(i);
            Element element = (Element) node;
            Map<String, String> map = new HashMap<String, String>();
            map.put("fund_name", element.getAttribute("fund_name"));
            map.put("fund_code", element.getAttribute("fund_code"));
            map.put("status_name", element.getAttribute("status_name"));
            map.put("nav", element.getAttribute("nav"));
            map.put("total_nav", element.getAttribute("total_nav"));
            map.put("fund_risklevel", element.getAttribute("fund_risklevel"));
            map.put("fund_risklevel_name", element.getAttribute("fund_risklevel_name"));
            list.add(map);
        }

        return list;
    }
}
