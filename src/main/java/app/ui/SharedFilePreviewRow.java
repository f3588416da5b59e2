/*
 * Row view for a shared file preview that resizes its preview container when the device
 * orientation changes.
 */
package app.ui;

import android.content.Context;
import android.content.res.Configuration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.yo.R;
import com.yo.contact.picker.SharedFilePreviewDialogFragment;

public class SharedFilePreviewRow extends BaseRowView {
    public FrameLayout previewFrame;
    public ImageView previewImage;
    public ImageView overlayImage;
    public ImageView fileTypeImage;
    public LinearLayout previewContainer;
    public SharedFilePreviewDialogFragment dialogFragment;
    public MediaHelper mediaHelper;
    public ChatFilter chatFilter;
    public SharedFileHelper sharedFileHelper;
    public FileHelper fileHelper;

    public SharedFilePreviewRow(Context context) {
        // Only the 3 is passed to BaseRowView. Nothing else is set up here, so previewContainer
        // and dialogFragment must be assigned before a configuration change reaches this view.
        super(context, 3);
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        // A container without layout params is left unchanged.
        ViewGroup.LayoutParams layoutParams = this.previewContainer.getLayoutParams();
        if (layoutParams != null) {
            // Portrait uses the fixed preview height, landscape MATCH_PARENT. This needs
            // dialogFragment to be attached for requireContext.
            layoutParams.height = configuration.orientation == Configuration.ORIENTATION_PORTRAIT ? this.dialogFragment.requireContext().getResources().getDimensionPixelSize(R.dimen.file_preview_display_height) : ViewGroup.LayoutParams.MATCH_PARENT;
            // Setting the params again is what applies the new height; changing the height field
            // alone does not request a new layout.
            this.previewContainer.setLayoutParams(layoutParams);
        }
    }
}
