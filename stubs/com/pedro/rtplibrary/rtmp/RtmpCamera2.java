// Stand-in for RtmpCamera2 of the RTMP camera library (com.pedro.rtplibrary), which is not served on
// Maven Central. Java, like the library, so Kotlin callers see platform types. It opens no camera
// and sends no media: it keeps the preview and stream flags, and a started stream opens a TCP
// connection to the URL's host and port (1935 when none is given) off the main thread, reporting
// success or failure on the main thread.
package com.pedro.rtplibrary.rtmp;

import android.os.Handler;
import android.os.Looper;
import android.net.Uri;
import com.pedro.rtmp.utils.ConnectCheckerRtmp;
import com.pedro.rtplibrary.view.OpenGlView;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;

public class RtmpCamera2 {
  private final OpenGlView openGlView;
  private final ConnectCheckerRtmp connectChecker;
  private final Handler main = new Handler(Looper.getMainLooper());
  private volatile boolean streaming = false;
  private volatile Socket socket;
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

  // As in the library, a failed connection leaves the stream flag set until stopStream.
  public void startStream(String url) {
    streaming = true;
    connectChecker.onConnectionStartedRtmp(url);
    Uri uri = Uri.parse(url);
    Socket s = new Socket();
    socket = s;
    new Thread(() -> {
      try {
        s.connect(new InetSocketAddress(uri.getHost(), uri.getPort() == -1 ? 1935 : uri.getPort()), 5000);
        main.post(connectChecker::onConnectionSuccessRtmp);
      } catch (IOException e) {
        // A socket closed by stopStream is no failure of the current stream.
        if (socket == s) main.post(() -> connectChecker.onConnectionFailedRtmp(String.valueOf(e.getMessage())));
      }
    }).start();
  }

  // Only a running stream reports a disconnect.
  public void stopStream() {
    if (streaming) {
      streaming = false;
      try {
        socket.close();
      } catch (IOException ignored) {
      }
      socket = null;
      connectChecker.onDisconnectRtmp();
    }
  }
}
