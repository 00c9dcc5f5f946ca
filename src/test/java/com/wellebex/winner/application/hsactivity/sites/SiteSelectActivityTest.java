package com.wellebex.winner.application.hsactivity.sites;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.AppHarness;

import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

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
     * The sites of site_cm, site_ct, site_un in order, the current one (first of the session's site
     * list) checked; entries ServerAddress rejects (host:port:sslPort[:httpsPort:httpPort:name],
     * ports that fit a short) are left out.
     */
    @Test
    public void listsTheConfiguredSitesLeavingOutMalformedOnes() {
        h.behindLicence();
        assertTrue(h.connect());
        h.app.getConfigStore().setValue("site_ct", "127.0.0.1:40000:40001:0:0:端口超界,badhost:80,"
                + "127.0.0.3:x:1:0:0:坏,127.0.0.2:8201:8202:0:0:电信");
        SiteSelectActivity sites = (SiteSelectActivity) h.open("1-1");
        assertEquals("[本机*, 电信]", rows(sites).toString());
        assertEquals(h.site, sites.selectedSiteCode);
    }
}
