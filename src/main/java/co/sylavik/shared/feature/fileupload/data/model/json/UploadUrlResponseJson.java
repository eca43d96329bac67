/*
 * Serializable response model carrying one url, which validate passes with its message to b2_2.F.
 */
package co.sylavik.shared.feature.fileupload.data.model.json;

import androidx.compose.ui.platform.b2_2;

import co.sylavik.shared.data.Validatable;

import java.io.Serializable;

public class UploadUrlResponseJson implements Serializable, Validatable {
    public String url;

    @Override
    public void validate() {
        b2_2.F(url, "url==null");
    }
}
