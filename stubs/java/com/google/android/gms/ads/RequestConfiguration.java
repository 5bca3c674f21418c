// Stand-in for RequestConfiguration of the Google Mobile Ads SDK (play-services-ads): no request
// reaches an ad service, so it carries nothing.
package com.google.android.gms.ads;

import java.util.List;

public class RequestConfiguration {

    public static class Builder {
        public Builder setTestDeviceIds(List<String> testDeviceIds) {
            return this;
        }

        public RequestConfiguration build() {
            return new RequestConfiguration();
        }
    }
}
