// Stand-in for the AppLovin SDK's adapter parameters (the SDK cannot be had); type only.
package com.applovin.impl.mediation

class MaxAdapterParametersImpl
