// Stand-in for the Fyber Marketplace (Inneractive) SDK (ad network).
package com.fyber.inneractive.sdk.external;

public class InneractiveFullscreenVideoContentController {
}
