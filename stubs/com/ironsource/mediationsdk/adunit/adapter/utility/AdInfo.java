// Stand-in for ironSource's AdInfo (the SDK ships as an AAR): what is known of one ad.
package com.ironsource.mediationsdk.adunit.adapter.utility;

public class AdInfo {
}
