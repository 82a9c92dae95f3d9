// Stand-in for the AppLovin SDK's signal provider interface (the SDK cannot be had); type only.
package com.applovin.mediation.adapter

interface MaxSignalProvider
