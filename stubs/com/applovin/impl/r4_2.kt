// Stand-in for an AppLovin SDK internal type (the SDK cannot be had); type only.
package com.applovin.impl

class r4_2
