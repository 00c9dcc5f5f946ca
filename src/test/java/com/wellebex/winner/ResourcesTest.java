package com.wellebex.winner;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.Xml;

import com.wellebex.stockwinner.hazq.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The widgets read their styled attributes by index (HsTabView, HListView, NumberSpinner). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ResourcesTest {

    @Test
    public void styleableIndexesMatchTheWidgetsReads() {
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.tab_height, "30px")
                .addAttribute(R.attr.tab_textcolor, "#ff112233")
                .addAttribute(R.attr.title_size, "13.5")
                .addAttribute(R.attr.content_size, "18.0")
                .build();
        TypedArray tab = RuntimeEnvironment.getApplication().obtainStyledAttributes(attrs, R.styleable.HsTabView);
        assertEquals(30, tab.getDimensionPixelOffset(0, -1));
        assertEquals(0xff112233, tab.getColor(4, 0));
        TypedArray list = RuntimeEnvironment.getApplication().obtainStyledAttributes(attrs, R.styleable.HListView);
        assertEquals(13.5f, list.getFloat(0, 0), 0f);
        assertEquals(18f, list.getFloat(2, 0), 0f);
    }
}
