// Stands in for ExoPlayer's ExtractorInput (only passed as a parameter type here).
package media;

public interface ExtractorInput {
}
