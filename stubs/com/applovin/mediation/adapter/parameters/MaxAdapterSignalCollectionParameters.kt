// Stand-in for the AppLovin SDK's signal collection parameters (the SDK cannot be had); type only.
package com.applovin.mediation.adapter.parameters

interface MaxAdapterSignalCollectionParameters
