/*
 * Carries two URL strings, one for a QR code and one for the paper, as a serializable bean; both
 * stay null under the no-argument constructor and are never checked or parsed.
 */
package message.tpspapper.msg;

import java.io.Serializable;

public class RESTpsPapperDetail implements Serializable{
    private String qrCodeUrl;
    private String papperUrl;

    public RESTpsPapperDetail() {
    }

    public RESTpsPapperDetail(String qrCodeUrl, String papperUrl) {
        this.qrCodeUrl = qrCodeUrl;
        this.papperUrl = papperUrl;
    }

    public String getQrCodeUrl() {
        return qrCodeUrl;
    }

    public void setQrCodeUrl(String qrCodeUrl) {
        this.qrCodeUrl = qrCodeUrl;
    }

    public String getPapperUrl() {
        return papperUrl;
    }

    public void setPapperUrl(String papperUrl) {
        this.papperUrl = papperUrl;
    }
}
