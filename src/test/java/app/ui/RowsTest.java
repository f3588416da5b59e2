/*
 * Robolectric tests for two rows. One checks a BetaFooterView whose FAQ link text and URL come
 * from an article id. The other checks the SharedFilePreviewRow from SharedFilePreviewActivity,
 * whose preview height follows the orientation.
 */
package app.ui;

import static org.junit.Assert.assertEquals;

import android.content.res.Configuration;
import android.text.Spanned;
import android.text.style.URLSpan;

import com.yo.R;
import com.yo.contact.picker.SharedFilePreviewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RowsTest {
    @Test
    public void betaFooterLinksToFaqArticle() {
        BetaFooterView row = new BetaFooterView(RuntimeEnvironment.getApplication());
        // setFAQLink needs a FaqLinkHelper on the row, so one is set first.
        row.faqLinkHelper = new FaqLinkHelper();
        row.setFAQLink("123");
        Spanned text = (Spanned) row.betaText.getText();
        assertEquals("The business directory is in beta. Learn more", text.toString());
        // The span at the start of the text carries the URL, which ends in the article id passed
        // in.
        assertEquals("https://faq.localhost/account-and-profile/123", text.getSpans(0, 1, URLSpan.class)[0].getURL());
    }

    @Test
    public void previewHeightFollowsOrientation() {
        // Reaches the row through the activity's public fragment field after full setup, when
        // onCreateView has already built it.
        SharedFilePreviewRow row = Robolectric.buildActivity(SharedFilePreviewActivity.class).setup().get().fragment.row;
        Configuration config = new Configuration();
        config.orientation = Configuration.ORIENTATION_LANDSCAPE;
        row.dispatchConfigurationChanged(config);
        // -1 is ViewGroup.LayoutParams.MATCH_PARENT, so in landscape the preview fills its
        // parent's height; portrait uses the fixed dimension.
        assertEquals(-1, row.previewContainer.getLayoutParams().height);
        config.orientation = Configuration.ORIENTATION_PORTRAIT;
        row.dispatchConfigurationChanged(config);
        assertEquals(row.getResources().getDimensionPixelSize(R.dimen.file_preview_display_height), row.previewContainer.getLayoutParams().height);
    }
}
