package app.audio;

/** Used to represent the states that the player can be in */
public enum PlaybackState {
	/** State indicating the player is playing */
	PLAYING,
	/** State indicating the player is paused */
	PAUSED;
}
