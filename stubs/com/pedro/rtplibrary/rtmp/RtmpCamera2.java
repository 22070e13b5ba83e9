// Stand-in for RtmpCamera2 of the RTMP camera library (com.pedro.rtplibrary), which is not served on
// Maven Central. Java, like the library, so Kotlin callers see platform types. It opens no camera
// and sends nothing: it keeps the preview and stream flags and reports a started stream as
// connected, so the app's code runs.
package com.pedro.rtplibrary.rtmp;

import com.pedro.rtmp.utils.ConnectCheckerRtmp;
import com.pedro.rtplibrary.view.OpenGlView;

public class RtmpCamera2 {
  private final OpenGlView openGlView;
  private final ConnectCheckerRtmp connectChecker;
  private boolean streaming = false;
  private boolean onPreview = false;

  public RtmpCamera2(OpenGlView openGlView, ConnectCheckerRtmp connectChecker) {
    this.openGlView = openGlView;
    this.connectChecker = connectChecker;
  }

  public boolean isStreaming() {
    return streaming;
  }

  public boolean isOnPreview() {
    return onPreview;
  }

  public void startPreview() {
    onPreview = true;
  }

  public void stopPreview() {
    onPreview = false;
  }

  public boolean prepareAudio() {
    return true;
  }

  public boolean prepareVideo() {
    return true;
  }

  public void startStream(String url) {
    streaming = true;
    connectChecker.onConnectionStartedRtmp(url);
    connectChecker.onConnectionSuccessRtmp();
  }

  // Only a running stream reports a disconnect.
  public void stopStream() {
    if (streaming) {
      streaming = false;
      connectChecker.onDisconnectRtmp();
    }
  }
}
