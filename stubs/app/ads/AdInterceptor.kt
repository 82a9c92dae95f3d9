// Stand-in for the Vungle SDK's web-view request interceptor (type only; the SDK cannot be had).
package app.ads

interface AdInterceptor
