// Stand-in for Flutterwave Rave Android (com.flutterwave.raveandroid, card payment, not served): answers unpaid.
package com.flutterwave.raveandroid.rave_java_commons;

public class Meta {
    public String metaname;
    public String metavalue;

    public Meta(String metaname, String metavalue) {
        this.metaname = metaname;
        this.metavalue = metavalue;
    }
}
