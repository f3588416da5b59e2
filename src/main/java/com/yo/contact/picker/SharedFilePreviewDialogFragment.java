/*
 * Builds a SharedFilePreviewRow as the fragment's view. It links the row back to this fragment,
 * inflates shared_file_preview_row into the row, and then copies five child views from that layout
 * into the row's fields.
 */
package com.yo.contact.picker;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.yo.R;

import app.ui.Fragment;
import app.ui.SharedFilePreviewRow;

/** Shows the preview of a file being shared, in a SharedFilePreviewRow. */
public class SharedFilePreviewDialogFragment extends Fragment {
    /**
     * Null until onCreateView runs.
     */
    public SharedFilePreviewRow row;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        row = new SharedFilePreviewRow(requireContext());
        row.dialogFragment = this;
        inflater.inflate(R.layout.shared_file_preview_row, row);
        // These lookups only work after the inflate above, which attaches the layout's children to
        // row because row is passed as the parent.
        row.previewContainer = row.findViewById(R.id.preview_container);
        row.previewFrame = row.findViewById(R.id.preview_frame);
        row.previewImage = row.findViewById(R.id.preview_image);
        row.overlayImage = row.findViewById(R.id.overlay_image);
        row.fileTypeImage = row.findViewById(R.id.file_type_image);
        return row;
    }
}
