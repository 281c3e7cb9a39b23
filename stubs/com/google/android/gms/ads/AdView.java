// Stand-in for the ad network (not the real SDK): only the members this app calls, so its ad paths run.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** Banner view; keeps the last request it was asked to load. */
public class AdView extends View {
    private AdRequest lastRequest;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest request) {
        lastRequest = request;
    }

    public AdRequest getLastRequest() {
        return lastRequest;
    }
}
