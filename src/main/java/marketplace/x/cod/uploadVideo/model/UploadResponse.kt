/*
 * Carries an upload result: a success flag, message and a Video defaulting to Video().
 */
package marketplace.x.cod.uploadVideo.model

import marketplace.x.cod.reels.model.Video

data class UploadResponse(
    val success: Boolean,
    val data: Video = Video(),
    val message: String
)
