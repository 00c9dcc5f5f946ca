package com.wellebex.winner.application.hsactivity.sites;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.wellebex.stockwinner.hazq.R;
import com.wellebex.net.connection.ConnectionManager;
import com.wellebex.stub.QuoteServer;
import com.wellebex.winner.connection.TradeConnection;
import com.wellebex.winner.AppHarness;

import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The site list (menu "1-1"): the sites of the app's config, the connected one checked. */
@RunWith(RobolectricTestRunner.class)
public class SiteSelectActivityTest {
    @Rule
    public AppHarness h = new AppHarness();

    /** the rows shown: site name, and "*" after the checked one */
    private static List<String> rows(SiteSelectActivity sites) {
        List<String> rows = new ArrayList<String>();
        for (int i = 0; i < sites.siteListLayout.getChildCount(); i++) {
            View row = sites.siteListLayout.getChildAt(i);
            rows.add(((TextView) row.findViewById(R.id.site_name)).getText()
                    + (((RadioButton) row.findViewById(R.id.site_radiobtn)).isChecked() ? "*" : ""));
        }
        return rows;
    }

    /**
     * The sites of site_cm, site_ct, site_un in order (entries ServerAddress rejects left out), the
     * connected one checked; the site the user picks is kept in site_current and the next connect
     * goes to it.
     */
    @Test
    public void theChosenSiteIsKeptAndTheNextConnectUsesIt() throws Exception {
        h.behindLicence();
        assertTrue(h.connect());
        QuoteServer other = new QuoteServer(h.standIns.market, h.standIns.trade.getPort());
        other.start(0);
        try {
            String telecom = "127.0.0.1:" + other.getPort() + ":" + h.standIns.trade.getPort() + ":0:0:电信";
            h.app.getConfigStore().setValue("site_ct", "127.0.0.1:40000:40001:0:0:端口超界,badhost:80,"
                    + "127.0.0.3:x:1:0:0:坏," + telecom);
            SiteSelectActivity sites = (SiteSelectActivity) h.open("1-1");
            assertEquals("[本机*, 电信]", rows(sites).toString());
            sites.siteListLayout.getChildAt(1).performClick();
            sites.confirmButton.performClick();
            assertTrue(ShadowToast.showedToast("重启软件后生效."));
            assertEquals(telecom + "," + h.site, h.app.getCacheStore().getValue("site_current"));

            // the app started again, as the screen's hint asks: its connection keeps no servers
            TradeConnection.disconnect();
            ConnectionManager.getInstance().getServers().clear();
            assertTrue(h.connect());
            assertTrue(h.priceTable());
            assertTrue(other.served.containsKey(5006));
            assertEquals("[本机, 电信*]", rows((SiteSelectActivity) h.open("1-1")).toString());
        } finally {
            other.stop();
        }
    }
}
