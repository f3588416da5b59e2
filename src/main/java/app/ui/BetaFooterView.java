/*
 * Row view that inflates the beta footer layout and can turn its label into text that carries a
 * FAQ link.
 */
package app.ui;

import android.content.Context;
import android.widget.LinearLayout;

import com.yo.R;
import com.yo.TextEmojiLabel;

public class BetaFooterView extends BaseRowView {
    public FaqLinkHelper faqLinkHelper;
    public TextEmojiLabel betaText;

    public BetaFooterView(Context context) {
        super(context);
        LinearLayout.inflate(context, R.layout.beta_footer_row, this);
        this.betaText = (TextEmojiLabel) ViewUtils.findView(this, R.id.beta_text);
    }

    /**
     * faqLinkHelper is not assigned anywhere in this class, so it must be set before this method
     * is called.
     */
    public void setFAQLink(String faqId) {
        String text = getContext().getString(R.string.biz_dir_beta_footer_text);
        this.faqLinkHelper.applyLink(getContext(), this.betaText, text, "account-and-profile", faqId);
    }
}
