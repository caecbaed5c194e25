// Stand-in for the MobFox SDK's ad (no ad server can be had here, so none is ever delivered).
package com.adsdk.sdk;

public interface Ad {
}
