// Stands in for ExoPlayer's ExtractorsFactory (held by the media-source factory loader).
package l6;

public interface TipEditorPresenter {
}
