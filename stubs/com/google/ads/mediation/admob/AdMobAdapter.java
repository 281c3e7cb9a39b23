// Stand-in for the ad network (not the real SDK): only the members this app calls, so its ad paths run.
package com.google.ads.mediation.admob;

/** Marks the network whose extras bundle an AdRequest carries. */
public class AdMobAdapter {
}
