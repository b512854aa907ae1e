/*
 * Hands this audio list and the clicked index to the app controller's playAudio, without filtering
 * or changing either.
 */
package app.coroutine.helper

import app.audio.AudioItem
import landatro.device.manager.application.AppController

internal suspend fun ArrayList<AudioItem>.startPlayerAtIndexCoroutine(currentAudioClickedPosition: Int){
    AppController.getInstance()
        .playAudio(this,currentAudioClickedPosition)
}
