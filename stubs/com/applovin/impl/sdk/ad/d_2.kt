// Stand-in for an AppLovin SDK internal ad type (the SDK cannot be had); type only.
package com.applovin.impl.sdk.ad

class d_2
