/*
 * Holds the activity whose resources themes read, and createTheme always returns a SkinHomeTheme
 * built from it.
 */
package com.wellebex.winner.application.hsactivity.home.components;

import android.app.Activity;

public final class HomeThemeFactory {

    Activity activity;

    public HomeThemeFactory(Activity act)
    {
        activity = act;
    }


    public final HomeTheme createTheme()
    {
        return new SkinHomeTheme( this );
    }

}
