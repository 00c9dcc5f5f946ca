/*
 * Decides whether to pop up a home-page notice and shows it in a popup window holding a web view.
 * The mode is fixed at construction. A non-blank "homeaffiche_ex" config selects the extended
 * notice, which is gated by a cached switch and a begin/end date range. Otherwise "homeaffiche" is
 * used, along with a map of per-notice show flags kept as JSON in the cache store.
 * checkAndShowNotice must run first because it supplies the activity the popup is inflated from.
 * The popup appears only once NoticeWebViewClient sees the page finish, and the package's
 * listeners read and write this object's package-visible fields.
 */
package com.wellebex.winner.application.base;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.PopupWindow;

import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.crash.StringUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用于处理首页公告信息的弹出，状态控制
 */
public final class HomeNoticeManager {

    /**
     * Id of the notice last shown in plain mode. NoticeCheckListener stores its show flag under
     * this key, so it is null until showNotice has taken that branch.
     */
    String currentNoticeId;

    // 公告Id对应是否需要显示
    HashMap<String, Boolean> noticeIndexes = new HashMap<String, Boolean>();

    /**
     * Activity from the latest checkAndShowNotice call. It is used to inflate the popup and, in
     * NoticeWebViewClient, to find the view whose window the popup is shown over.
     */
    Activity activity;

    /**
     * Built by the first showNotice and reused afterwards, so later calls only load new content
     * into the same web view.
     */
    PopupWindow popupWindow;

    private CheckBox displayNextTimeBox;

    private Button closeButton;

    /**
     * Set by NoticeWebViewClient after the first display, which keeps this manager from popping
     * the window up a second time.
     */
    boolean shown;

    private WebView webView;

    /**
     * Fixed by the constructor. It selects the config key, the meaning of the check box, and
     * whether the flag map is loaded and saved at all.
     */
    boolean useExtendedNotice = false;

    /**
     * Reads config through WinnerApplication.getInstance, so the application's stores must already
     * exist. In extended mode the flag map is never loaded and stays empty.
     */
    public HomeNoticeManager() {
        String homeaffficheEx = WinnerApplication.getInstance().getConfigStore().getValue("homeaffiche_ex");
        if (homeaffficheEx != null && !StringUtils.isEmpty(homeaffficheEx.trim())) {
            useExtendedNotice = true;
        }
        if (!useExtendedNotice) {
            loadNoticeIndexes();
        }
    }

    /**
     * Builds the popup on first use, then loads content. With isExtendedDate true it shows the
     * first homeaffiche_ex entry, either as a URL or as inline HTML. Otherwise it loads the
     * homeaffiche URL, marks that notice's id as showable, and records its date as
     * previous_notice_day for the next check.
     */
    private void showNotice(boolean isExtendedDate) {
        if (popupWindow == null) {
            View noticeContentView = LayoutInflater.from(activity).inflate(R.layout.home_notice_view, null);
            webView = ((WebView) noticeContentView.findViewById(R.id.notice_web_view));
            displayNextTimeBox = ((CheckBox) noticeContentView.findViewById(R.id.CB_display_next_time));
            closeButton = ((Button) noticeContentView.findViewById(R.id.BTN_close));
            webView.setWebViewClient(new NoticeWebViewClient(this));
            webView.setDownloadListener(downloadListener);
            if (useExtendedNotice) {
                // In extended mode the box is the common notice switch, so its starting state
                // mirrors the cached value. In plain mode the layout's default state is kept.
                displayNextTimeBox.setText(R.string.pref_common_notice_summary);
                if (WinnerApplication.getInstance().getCacheStore().getBoolean("is_common_notice_switch_open")) {
                    displayNextTimeBox.setChecked(true);
                } else {
                    displayNextTimeBox.setChecked(false);
                }

            }

            closeButton.setOnClickListener(new NoticeCloseListener(this));
            displayNextTimeBox.setOnCheckedChangeListener(new NoticeCheckListener(this));
            popupWindow = new PopupWindow(noticeContentView);
            popupWindow.setWidth(StringUtils.dp2px(300));
            popupWindow.setHeight(StringUtils.dp2px(300));
        }
        if (isExtendedDate) {
            String noticeInfo = getCurrentNoticeInfo();
            String url = StringUtils.getContent(noticeInfo);
            if (url.startsWith("http://")) {
                webView.loadUrl(url);
            } else {
                // Newlines would collapse when rendered as HTML, so each becomes a <br/> tag to
                // keep the line breaks.
                url = url.replace("\n", "<br/>");
                webView.getSettings().setJavaScriptEnabled(true);
                webView.getSettings().setDefaultTextEncodingName("utf-8");
                webView.loadDataWithBaseURL(null, url, "text/html", "utf-8", null);

            }
        } else {
            String noticeInfo = WinnerApplication.getInstance().getConfigStore()
                    .getValue("homeaffiche");
            String showDate = StringUtils.getField(noticeInfo, 0);
            currentNoticeId = StringUtils.getNoticeId(noticeInfo);
            String url = StringUtils.getContent(noticeInfo);
            // Marked showable now. Ticking the box later flips it to false through
            // NoticeCheckListener, and saveNoticeIndexes writes that out during
            // WinnerApplication.shutdown.
            noticeIndexes.put(currentNoticeId, true);
            // Storing this date makes the next check treat the same notice as old unless
            // homeaffiche carries a later date.
            WinnerApplication.getInstance().getCacheStore()
                    .setValue("previous_notice_day", showDate);
            webView.loadUrl(url);
        }
    }

    /**
     * 从本地加载公告Id索引信息
     */
    private void loadNoticeIndexes() {
        String noticeIndexesStr = WinnerApplication.getInstance().getCacheStore()
                .getValue("key_home_notice_indexs");
        if (!StringUtils.isEmpty(noticeIndexesStr)) {
            try {
                JSONObject jsonObject = new JSONObject(noticeIndexesStr);
                Iterator<String> iterator = jsonObject.keys();
                // Cleared only after the stored string has parsed, so a malformed value keeps the
                // current flags. For example, {"n1":false} leaves just n1 mapped to false.
                noticeIndexes.clear();
                while (iterator.hasNext()) {
                    String key = iterator.next();
                    Boolean value = (Boolean) jsonObject.get(key);
                    noticeIndexes.put(key, value);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 将公告Id索引信息从本地保存。
     */
    public final void saveNoticeIndexes() {
        // Only plain mode keeps flags; in extended mode nothing is written.
        if (!useExtendedNotice) {
            String noticeIndexsStr = new JSONObject(noticeIndexes).toString();
            WinnerApplication.getInstance().getCacheStore()
                    .setValue("key_home_notice_indexs", noticeIndexsStr);
        }
    }

    /**
     * Returns the first "|"-separated entry of homeaffiche_ex when it has at least four
     * comma-separated fields, else null. For example, "a,b,y,c|d" gives "a,b,y,c". A null config
     * value makes the split throw.
     */
    private static String getCurrentNoticeInfo() {
        String homeaffficheEx = WinnerApplication.getInstance().getConfigStore()
                .getValue("homeaffiche_ex");
        String[] infos = homeaffficheEx.split("\\|");
        if (infos.length > 0) {
            String[] info = infos[0].split("\\,");
            if (info.length >= 4) {
                return infos[0];
            }
        }
        return null;
    }

    /**
     * True only when both dates parse as yyyy-MM-dd, the begin date is not after now, and the end
     * date is not before the begin date. Now must also be no more than 86400000 ms (one day) past
     * the end date's midnight, so the whole end day still counts. An unparsable date is printed
     * and yields false.
     */
    private static boolean isNoticeInDateRange() {
        boolean result = false;
        String noticeInfo = getCurrentNoticeInfo();
        if (noticeInfo != null) {
            String dateBegin = StringUtils.getField(noticeInfo, 0);
            String dateEnd = StringUtils.getField(noticeInfo, 1);

            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
            Date beginDate = null;
            Date endDate = null;
            try {
                beginDate = df.parse(dateBegin);
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                endDate = df.parse(dateEnd);
            } catch (Exception e) {
                e.printStackTrace();
            }
            Date today = new Date(System.currentTimeMillis());
            if (endDate != null && beginDate != null) {
                if (endDate.getTime() + 86400000L >= today.getTime()) {
                    if (beginDate.getTime() <= today.getTime()) {
                        if (endDate.getTime() >= beginDate.getTime()) {
                            result = true;
                        }
                    }
                }
            }
        }
        return result;
    }

    /**
     * Acts only when the config store reports an update. A notice whose flag field is "y" (any
     * case) is shown at once. Otherwise the cached common-notice switch must be on. Then the
     * extended notice needs its date range, while the plain one must be dated today and be either
     * newer than previous_notice_day or not flagged hidden.
     */
    public final void checkAndShowNotice(Activity activity) {
        this.activity = activity;
        // 当配置更新时，需要读取配置，展示公告。
        if (WinnerApplication.getInstance().getConfigStore().isConfigUpdated()) {
            boolean isNoticeValid = true;

            // 判断新版本中的新公告展示,读取homeaffiche_ex 首页公告新版本/可直接展示HTML代码
            String homeaffficheEx = WinnerApplication.getInstance().getConfigStore()
                    .getValue("homeaffiche_ex");
            // Position of the flag among the four comma fields: third for the extended value,
            // second for the plain one.
            int indexExist = 2;
            if (homeaffficheEx == null || StringUtils.isEmpty(homeaffficheEx.trim())) {
                homeaffficheEx = WinnerApplication.getInstance().getConfigStore().getValue("homeaffiche");
                indexExist = 1;
            }
            if (isNoticeValid) {
                if (homeaffficheEx != null) {
                    // The whole trimmed value is split, so it must have exactly four fields. For
                    // example, "a,b,Y,c" in extended mode is valid, while three or five fields
                    // never pass here.
                    String[] status = homeaffficheEx.trim().split("\\,");
                    if (status.length == 4) {
                        if ("y".equals(status[indexExist].toLowerCase())) {
                            isNoticeValid = true;
                        } else {
                            isNoticeValid = false;
                        }
                    } else {
                        isNoticeValid = false;
                    }
                } else {
                    // 无有效公告
                    isNoticeValid = false;
                }
            }

            if (isNoticeValid) {
                showNotice(useExtendedNotice);

            } else {
                boolean isNoticeDayValid = true;
                // compatible with old config
                boolean isCommonSwitchOpen = WinnerApplication.getInstance().getCacheStore()
                        .getBoolean("is_common_notice_switch_open");
                // With the switch off, a notice whose flag is not "y" is never shown.
                if (isCommonSwitchOpen) {
                    if (useExtendedNotice) {
                        if (isNoticeInDateRange()) {
                            showNotice(useExtendedNotice);
                        }
                    } else {
                        // common notice

                        if (isNoticeDayValid) {
                            String noticeInfo = WinnerApplication.getInstance().getConfigStore()
                                    .getValue("homeaffiche");
                            boolean dayValid = false;
                            if (noticeInfo != null) {
                                String showDate = StringUtils.getField(noticeInfo, 0);
                                if (showDate != null) {
                                    String[] showDates = showDate.split("\\-");
                                    Calendar calendar = Calendar.getInstance();
                                    if (showDates.length == 3) {
                                        if (calendar.get(Calendar.YEAR) == Integer.parseInt(showDates[0])) {
                                            // Calendar months start at 0, hence the +1 before
                                            // comparing with the configured month.
                                            if (calendar.get(Calendar.MONTH) + 1 == Integer.parseInt(showDates[1])) {

                                                if (calendar.get(Calendar.DAY_OF_MONTH) == Integer
                                                        .parseInt(showDates[2])) {
                                                    dayValid = true;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            isNoticeDayValid = dayValid;
                        }
                        if (isNoticeDayValid) {
                            String noticeInfo = WinnerApplication.getInstance().getConfigStore()
                                    .getValue("homeaffiche");
                            String previousNoticeDate = WinnerApplication.getInstance().getCacheStore()
                                    .getValue("previous_notice_day");
                            boolean isNewNotice = false;
                            if (noticeInfo != null) {
                                String currNoticeDate = StringUtils.getField(noticeInfo, 0);
                                String noticeId = StringUtils.getNoticeId(noticeInfo);
                                // Years, then months, then days are compared, and only a strictly
                                // later date counts as new. With no previous_notice_day stored,
                                // the id flag decides.
                                if (currNoticeDate != null && previousNoticeDate != null) {
                                    String[] currDates = currNoticeDate.split("\\-");
                                    String[] previousDates = previousNoticeDate.split("\\-");
                                    if (currDates.length == 3 && previousDates.length == 3) {
                                        if (Integer.parseInt(currDates[0]) > Integer.parseInt(previousDates[0])) {
                                            isNewNotice = true;
                                        } else if (Integer.parseInt(currDates[0]) == Integer.parseInt(previousDates[0])) {
                                            if (Integer.parseInt(currDates[1]) > Integer.parseInt(previousDates[1])) {
                                                isNewNotice = true;
                                            } else if (Integer.parseInt(currDates[1]) == Integer
                                                    .parseInt(previousDates[1])) {
                                                if (Integer.parseInt(currDates[2]) > Integer.parseInt(previousDates[2])) {
                                                    isNewNotice = true;
                                                }
                                            }
                                        }
                                    }
                                }
                                if (isNewNotice) {
                                    // A new notice drops every stored flag, so an earlier hide
                                    // choice does not carry over.
                                    noticeIndexes.clear();
                                    isNoticeDayValid = true;
                                } else {
                                    // An id with no stored flag is shown, a stored false (set when
                                    // the box was ticked) hides it, and a null id is never shown.
                                    boolean isNoticeIndexValid = false;
                                    if (noticeId != null) {
                                        isNoticeIndexValid = true;
                                        for (String id : noticeIndexes.keySet()) {
                                            if (noticeId.equals(id)) {
                                                isNoticeIndexValid = noticeIndexes.get(id);
                                            }
                                        }
                                    }
                                    isNoticeDayValid = isNoticeIndexValid;
                                }
                            } else {
                                isNoticeDayValid = false;
                            }
                        }
                        if (isNoticeDayValid) {
                            showNotice(useExtendedNotice);
                        }
                    }
                }
            }
        }
    }

    /**
     * Field initializers run before the constructor body, so this listener exists by the time
     * showNotice attaches it.
     */
    private DownloadListener downloadListener = new NoticeDownloadListener(this);
}
