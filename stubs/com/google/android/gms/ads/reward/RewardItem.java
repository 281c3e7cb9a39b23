// Stand-in for the ad network (not the real SDK): only the members this app calls, so its ad paths run.
package com.google.android.gms.ads.reward;

/** What a watched video grants. */
public class RewardItem {
}
