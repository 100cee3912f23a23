// Stand-in for TopOn's com.anythink.core.api.AdError (a failed load; the app reads none of it).
package com.anythink.core.api;

public class AdError {
}
