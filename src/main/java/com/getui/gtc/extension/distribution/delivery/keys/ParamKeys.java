/*
 * Holds short string constants, one per named parameter; being interface fields, they are
 * implicitly public static final and can be read directly or inherited by implementing classes.
 */
package com.getui.gtc.extension.distribution.delivery.keys;

public interface ParamKeys {

    String allianceTag = "al";

    /**
     * The alliance keys all start with the "al" prefix.
     */
    String allianceCampaign = "al-c";

    String allianceRewardTarget = "al-r-t";

    String allianceRewardPlacement = "al-r-p";

    String slotRewardRule = "sl-r";

    String refreshFlag = "rf";

    String pageImpression = "pi";

    String networkInfo = "ni";

    String mediaInfo = "mi";

    String wifiInfo = "wi";

    String wifiDetail = "wi-d";

    String serviceMode = "sm";

    String landingPage = "lp";

    String installApp = "ia";

    String imeiInfo = "im";

    String blacklist = "bl";

    /**
     * The three ipMapping variants below extend this "i-m" key with a suffix.
     */
    String ipMapping = "i-m";

    String ipMappingAnchor = "i-m-an";

    String ipMappingApp = "i-m-ap";

    String ipMappingNetLocal = "i-m-nl";

    String location = "loc";

    String socketIp = "soc-ip";

    String cnetHttp = "cnet-http";

    String ipBroadcast = "ip-255";

    String overTheTop = "ott";
}
