/*
 * Serializable response model holding a url and a filename; validate passes each field with its
 * own message to b2_2.F, and toString prints both between quotes.
 */
package co.sylavik.shared.feature.fileupload.data.model.json;

import androidx.compose.ui.platform.b2_2;

import co.sylavik.shared.data.Validatable;

import java.io.Serializable;

public class FileUploadResponseJson implements Serializable, Validatable {

    public String url;
    public String filename;

    @Override
    public String toString() {
        return "FileUploadResponseJson{" +
                "url='" + url + '\'' +
                ", fileName='" + filename + '\'' +
                '}';
    }

    @Override
    public void validate() {
        b2_2.F(url, "url==null");
        b2_2.F(filename, "filename==null");
    }
}
