// Stand-in for ConnectCheckerRtmp of the RTMP camera library (com.pedro.rtmp / rtplibrary), which is
// not served on Maven Central. Holds only the callbacks the app implements.
package com.pedro.rtmp.utils

interface ConnectCheckerRtmp {
    fun onConnectionStartedRtmp(rtmpUrl: String)
    fun onConnectionSuccessRtmp()
    fun onConnectionFailedRtmp(reason: String)
    fun onNewBitrateRtmp(bitrate: Long)
    fun onDisconnectRtmp()
    fun onAuthErrorRtmp()
    fun onAuthSuccessRtmp()
}
