// Stand-in for TopOn's com.anythink.splashad.api.ATSplashAdExtraInfo (how a splash was dismissed;
// the app reads none of it).
package com.anythink.splashad.api;

public class ATSplashAdExtraInfo {
}
