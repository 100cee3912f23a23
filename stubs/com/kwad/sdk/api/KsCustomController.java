// Stand-in for Kuaishou's privacy controller, com.kwad.sdk.api.KsCustomController (the app only
// passes it on).
package com.kwad.sdk.api;

public class KsCustomController {
}
