// Stand-in for the Verizon Ads SDK (ad network, Millennial Media).
package com.verizon.ads;

public class RequestMetadata {
    private RequestMetadata() { }

    public static class Builder {
        public RequestMetadata build() { return new RequestMetadata(); }
    }
}
