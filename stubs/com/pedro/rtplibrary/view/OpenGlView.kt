// Stand-in for OpenGlView of the RTMP camera library (com.pedro.rtplibrary), which is not served on
// Maven Central. A plain SurfaceView; the (Context, AttributeSet) constructor lets layout XML
// inflate it.
package com.pedro.rtplibrary.view

import android.content.Context
import android.util.AttributeSet
import android.view.SurfaceView

class OpenGlView : SurfaceView {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
}
