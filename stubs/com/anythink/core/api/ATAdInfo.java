// Stand-in for TopOn's com.anythink.core.api.ATAdInfo: the shown ad's ecpm and publisher revenue
// (the stand-in ads carry zero).
package com.anythink.core.api;

public class ATAdInfo {
    private final double ecpm;
    private final Double publisherRevenue;

    public ATAdInfo(double ecpm, Double publisherRevenue) {
        this.ecpm = ecpm;
        this.publisherRevenue = publisherRevenue;
    }

    public double getEcpm() {
        return ecpm;
    }

    public Double getPublisherRevenue() {
        return publisherRevenue;
    }
}
