// Stand-in for InitializationStatus of the Google Mobile Ads SDK (play-services-ads): carries nothing.
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
