/*
 * Picks server sites by probing them. It loads comma-separated address lists from three config
 * keys and probes either all of them or a random subset. It then waits until every probe answers
 * or a 5-second timeout fires, and returns every loaded address, sorted by latency, as one
 * comma-separated string. Results arrive through SiteResultListener, which updates pendingSites
 * and responseCount, while TimeoutTask sets timedOut. The ConnectionManager app id is saved before
 * probing and restored afterwards. The class also stores the trade session id under "site_current"
 * until it is locked or disabled.
 */
package com.wellebex.winner.crash;

import android.os.Handler;
import android.os.Looper;

import com.wellebex.sdk.net.api.connection.ProbeResultListener;
import com.wellebex.net.connection.ConnectionManager;
import com.wellebex.net.connection.ServerAddress;
import com.wellebex.sdk.util.NetworkUtil;
import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.connection.TradeConnection;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.Properties;
import java.util.Random;

public final class SiteSelector {

    private static SiteSelector instance;

    /**
     * Bound to the main looper, so TimeoutTask runs on the UI thread.
     */
    Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Every loaded site. Probe results update latencies in place, and selectSite empties the list
     * while building its result.
     */
    LinkedList<SiteEntry> pendingSites = new LinkedList<SiteEntry>();

    /**
     * The number of probes still outstanding: set to the count of probed addresses and decremented
     * by SiteResultListener.
     */
    int responseCount = 0;

    /**
     * One of the two exit conditions of selectSite's wait loop.
     */
    boolean allResponded = false;

    /**
     * Set by TimeoutTask; the other exit condition of the wait loop.
     */
    boolean timedOut = false;

    /**
     * Once lock or disable sets this, saveCurrentSite stops writing.
     */
    private boolean locked;

    private boolean disabled = false;

    /**
     * The addresses actually probed in the current run.
     */
    ArrayList<ServerAddress> siteList;

    private PrefStore fileReader;

    private AccountDbHelper dbReader;

    private Properties config;
    
    private String savedSite = null;

    private Runnable timeoutTask = new TimeoutTask(this);
    
    private ProbeResultListener resultListener = new SiteResultListener(this);

    private SiteSelector() {
        super();
    }

    public static SiteSelector getInstance() {
        if (instance == null) {
            instance = new SiteSelector();
        }
        return instance;
    }

    /**
     * Appends to pendingSites without clearing it. Entries whose ServerAddress constructor throws
     * are silently skipped.
     */
    private void loadSites(String key) {
        String sites = readConfig(key);

        if (sites != null) {
            String[] arr = sites.split(",");
            for (String site : arr) {
                try {
                    SiteEntry entry = new SiteEntry(this, new ServerAddress(site));
                    pendingSites.add(entry);
                } catch (Exception ex) {
                }
            }
        }
    }

    /**
     * Lookup order is config store, then database, then preferences, then the bundled
     * winner_config properties. The first non-null value wins.
     */
    private String readConfig(String key) {
        WinnerApplication instance = WinnerApplication.getInstance();
        String value = instance.getConfigStore().getString(key);
        if (value == null) {
            if (this.dbReader == null) {
                this.dbReader = AccountDbHelper.getInstance(instance);
            }

            value = this.dbReader.getValue(key);
        }

        if (value == null) {
            if (this.fileReader == null) {
                this.fileReader = PrefStore.getInstance(instance);
            }

            value = this.fileReader.get(key);
        }

        if (value == null) {
            // The bundled properties are loaded once and cached, even if loading failed and left
            // them empty.
            if (this.config == null) {
                InputStream in = null;
                this.config = new Properties();
                try {
                    in = ResourceUtils.openRawResource(instance, R.raw.winner_config);
                    this.config.load(in);
                } catch (Exception ex) {
                    ex.printStackTrace();
                } finally {
                    if (in != null) {
                        try {
                            in.close();
                        } catch (IOException ex) {
                            ex.printStackTrace();
                        }
                    }
                }
            }

            String property = this.config.getProperty(key);
            if (property != null) {
                try {
                    // Properties.load decodes as ISO-8859-1, so re-encoding to those bytes and
                    // decoding them as UTF-8 recovers text stored in the file as raw UTF-8.
                    value = new String(property.getBytes("ISO8859-1"), "UTF-8");
                } catch (Exception ex) {
                }
            }
        }

        return value;
    }

    public final String selectSite(int count) {
        SiteEntry target;

        savedSite = ConnectionManager.getInstance().getAppId();

        // Load order matters, because the first loaded site is always probed when a count is
        // given.
        loadSites("site_cm");

        loadSites("site_ct");

        loadSites("site_un");

        timedOut = false;

        allResponded = false;

        // The timeout is posted before branching and removed again when no probing is needed.
        handler.postDelayed(this.timeoutTask, 5000);

        // With at most one site there is nothing to compare, so probing and the timeout are
        // skipped.
        if (pendingSites.size() <= 1) {
            handler.removeCallbacks(timeoutTask);

            allResponded = true;
        } else {
            siteList = new ArrayList<ServerAddress>();

            int index = 0;

            // A count of 0 probes every loaded site.
            if (count == 0) {
                while (index < pendingSites.size()) {
                    target = pendingSites.get(index);
                    siteList.add(target.getSite());
                    ++index;
                }
            } else {
                // Otherwise site 0 is always probed, plus count-1 distinct random picks from
                // indices 1 and up, with count capped at size-1. With 5 sites and count 3, for
                // example, the cap leaves 3, so site 0 plus two picks are probed. With count 1,
                // only site 0 is probed.
                this.siteList.add(pendingSites.get(0).getSite());
                Random rand = new Random(System.currentTimeMillis());

                count = Math.min(count, this.pendingSites.size() - 1);

                index = 0;
                while (index < count - 1) {
                    int pick = rand.nextInt(this.pendingSites.size() - 1) + 1;
                    ServerAddress site = this.pendingSites.get(pick).getSite();
                    // A duplicate undoes the increment below, so the loop retries until it has
                    // enough distinct sites; duplicates are found through ServerAddress equality.
                    if (this.siteList.contains(site)) {
                        --index;
                    } else {
                        this.siteList.add(this.pendingSites.get(pick).getSite());
                    }
                    ++index;
                }

            }

            responseCount = siteList.size();
            NetworkUtil.checkAll(siteList, resultListener);
        }

        // Polls every 100 ms, blocking the calling thread until every probe has answered or
        // timedOut is set.
        while (!allResponded && !timedOut) {
            Logger2.info("siteOffer", "get in！");
            try {
                Thread.sleep(100L);
            } catch (InterruptedException ex) {
                ex.printStackTrace();
            }
        }

        // Collections.sort is stable, so sites with equal latency, including unprobed ones, keep
        // their load order.
        Collections.sort(this.pendingSites);
        ConnectionManager.getInstance().setAppId(savedSite);
        SiteEntry entry;
        StringBuilder builder = new StringBuilder();
        // poll empties pendingSites, so the next call starts from a fresh load.
        while ((entry = pendingSites.poll()) != null) {
            builder.append(entry.getSite().getAddress() + ",");
        }
        if (builder.length() > 0) {
            // Drops the trailing comma, as in "a,b,c"; returns an empty string when no site was
            // loaded.
            return builder.substring(0, builder.length() - 1);
        }
        return "";
    }

    public final void saveCurrentSite() {
        if (!locked) {
            // Stores nothing when there is no session id.
            String sid = TradeConnection.getSessionId();
            if (sid != null) {
                WinnerApplication.getInstance().getCacheStore()
                        .put("site_current", sid);
            }
        }
    }

    public final void lock() {
        locked = true;
    }

    public final void disable() {
        // Disabling also locks and clears the stored "site_current" value.
        locked = true;
        disabled = true;

        WinnerApplication.getInstance().getCacheStore()
                .put("site_current", null);
    }

    public final boolean isDisabled() {
        return disabled;
    }

}
