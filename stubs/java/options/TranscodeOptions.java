package options;

/** Stand-in for Glide's Options: the settings a load or transcode runs with. */
public final class TranscodeOptions {
}
