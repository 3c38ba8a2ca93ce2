/*
 * Holds one preview item, keeping its binding and owning adapter. A tap on the image goes to
 * SharedClickListener mode 22 with this holder.
 */
package gallery;

import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.ViewHolderBase;

import views.PhotosPreviewItemBinding;

public final class PreviewHolder extends ViewHolderBase {
    public static final int DEFAULT_VIEW_TYPE = 0;

    public final PhotosPreviewItemBinding binding;

    public final PreviewAdapter adapter;

    public PreviewHolder(PreviewAdapter adapter, ConstraintLayout root) {
        super(root);

        this.adapter = adapter;
        binding = PhotosPreviewItemBinding.bind(root);
        ((ImageView) binding.image).setOnClickListener(new com.galvator.tipcalculator.ui.SharedClickListener(22, this));
    }
}
