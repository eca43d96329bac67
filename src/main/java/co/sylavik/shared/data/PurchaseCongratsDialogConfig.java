/*
 * Holds the title, content and CTA text of a purchase dialog. validate() passes each of them to
 * b2_2.F with a message naming that field.
 */
package co.sylavik.shared.data;

import androidx.compose.ui.platform.b2_2;

import java.io.Serializable;

public class PurchaseCongratsDialogConfig implements Serializable, Validatable {

    String title;
    String content;
    String ctaText;

    @Override
    public void validate() throws RuntimeException {
        b2_2.F(title, "title==null");
        b2_2.F(content, "content==null");
        b2_2.F(ctaText, "ctaText==null");
    }
}
