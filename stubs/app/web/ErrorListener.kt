// Stand-in for the Vungle SDK's web-view error listener (type only; the SDK cannot be had).
package app.web

interface ErrorListener
