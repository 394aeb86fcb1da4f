/*
 * Base for requests that produce a URL. Subclasses add name/value pairs through addParam, then
 * buildUrl joins getBaseUrl with the encoded query.
 */
package com.amoad.response;

import android.text.TextUtils;

import com.amoad.UrlCodec;

import java.util.ArrayList;
import java.util.List;

public abstract class UrlRequest {
    /**
     * Created lazily on the first addParam, so null means no parameter was ever added.
     */
    private List<QueryParam> params;

    protected UrlRequest() {
    }

    protected abstract String getBaseUrl();

    protected void addParam(final String name, final String value) {
        if (this.params == null) {
            this.params = new ArrayList<QueryParam>();
        }
        this.params.add(new QueryParam(name, value));
    }

    public String buildUrl() {
        return getBaseUrl() + buildQuery();
    }

    protected String buildQuery() {
        // With no parameters the base URL is returned without any '?'.
        if (this.params == null) {
            return "";
        }

        StringBuilder sb = new StringBuilder();
        sb.append('?');
        for (int i = 0; i < this.params.size(); i++) {
            if (i > 0) {
                sb.append('&');
            }
            final QueryParam qp = this.params.get(i);
            // Values are percent-encoded as UTF-8, and a null or empty value writes no name or
            // value. For example, sid=a then uid=b gives ?sid=a&uid=b.
            if (!TextUtils.isEmpty(qp.getValue())) {
                sb.append(qp.getName()).append('=').append(UrlCodec.encode(qp.getValue(), "UTF-8"));
            }
        }
        return sb.toString();
    }
}
